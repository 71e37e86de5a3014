package unnamed;

public abstract class AuthApis {
    public static final ChildContext GOOGLE_SIGN_IN_API;

    static {
        WebViewBridge clientKey = new WebViewBridge((byte) 10);
        ClientFactory clientFactory = new ClientFactory((byte) 9);
        GOOGLE_SIGN_IN_API = new ChildContext("Auth.GOOGLE_SIGN_IN_API", clientFactory, clientKey);
    }
}
