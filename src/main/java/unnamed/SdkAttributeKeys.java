/*
 * Defines five attribute keys, each wrapping a fixed namespaced name, all created once in the
 * static initializer.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class SdkAttributeKeys
 {
  public static final Key2 clientNameKey;
  public static final Key2 idempotencyTokenProviderKey;
  public static final Key2 logModeKey;
  public static final Key2 operationNameKey;
  public static final Key2 serviceNameKey;
  
  static
   {
    // Static initialization runs on first use of the class, so every key field is assigned before
    // any code can read it; each name keeps the same prefix before the hash.
    operationNameKey=new Key2("aws.smithy.kotlin#OperationName"); 
    serviceNameKey=new Key2("aws.smithy.kotlin#ServiceName"); 
    clientNameKey=new Key2("aws.smithy.kotlin#ClientName"); 
    idempotencyTokenProviderKey=new Key2("aws.smithy.kotlin#IdempotencyTokenProvider");
    logModeKey=new Key2("aws.smithy.kotlin#LogMode");
    if(StringsKt.isBlank("aws.smithy.kotlin#EndpointDiscoveryEnabled")) {
      ExceptionHelper.throwIllegalArgument("AttributeKey name must not be blank");
    }
   }
}
