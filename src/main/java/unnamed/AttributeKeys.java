/*
 * Shared AttributeKey constants, each named with the "aws.smithy.kotlin#" prefix, covering attempt
 * and call durations, clock skew, host prefix, HTTP calls, operation input, attributes and
 * metrics, and the SDK invocation id.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class AttributeKeys {
   public static final AttributeKey attemptDurationKey = new AttributeKey("aws.smithy.kotlin#AttemptDuration");
   public static final AttributeKey callDurationKey = new AttributeKey("aws.smithy.kotlin#CallDuration");
   public static final AttributeKey clockSkewApproximateSigningTimeKey = new AttributeKey("aws.smithy.kotlin#ClockSkewApproximateSigningTime");
   public static final AttributeKey clockSkewKey = new AttributeKey("aws.smithy.kotlin#ClockSkew");
   public static final AttributeKey hostPrefixKey = new AttributeKey("aws.smithy.kotlin#HostPrefix");
   public static final AttributeKey httpCallListKey = new AttributeKey("aws.smithy.kotlin#HttpCallList");
   public static final AttributeKey operationAttributesKey = new AttributeKey("aws.smithy.kotlin#OperationAttributes");
   public static final AttributeKey operationInputKey = new AttributeKey("aws.smithy.kotlin#OperationInput");
   public static final AttributeKey operationMetricsKey = new AttributeKey("aws.smithy.kotlin#OperationMetrics");
   public static final AttributeKey sdkInvocationIdKey = new AttributeKey("aws.smithy.kotlin#SdkInvocationId");

   static {
      // Applies the non-blank name rule to the default-checksum-algorithm name during class
      // initialisation; that literal is non-blank, so Checks.fail is not reached.
      if (StringsKt.isBlank("aws.smithy.kotlin#DefaultChecksumAlgorithm")) {
         Checks.fail("AttributeKey name must not be blank");
      }
   }
}
