/*
 * Pairs a TokenType label with a string value; toString joins them around the result of a decrypt
 * call.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LabeledValue2 {
   public final TokenType label;
   public final String value;

   public LabeledValue2(TokenType label2, String value2) {
      label = label2;
      value = value2;
   }

   @Override
   public final String toString() {
      return label + StringFog.decrypt("", "") + value;
   }
}
