package unnamed;

public abstract class AwsSdkConstants {
    public static final ContextKey APPLICATION_ID = new ContextKey("aws.sdk.kotlin#ApplicationId");
}
