package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.time.Duration;

public final class S3RequestOptions {
    public String host;

    public String region;

    /** Default: false */
    public boolean forcePathStyle;

    public TokenProvider tokenProvider;

    /** Default: null */
    public CredentialsResult retryPolicy;

    public Duration timeout;

    public boolean debugLogging;

    public Function1 requestDecorator = new ProfileConfig((byte) 4);

    /** Default: SigningAlgorithm.SIGV4 */
    public SigningAlgorithm signingVersion = SigningAlgorithm.SIGV4;

    /** Default: SigningMode.HTTP_REQUEST_VIA_HEADERS */
    public SigningMode signingMode = SigningMode.HTTP_REQUEST_VIA_HEADERS;

    /** Default: true */
    public boolean chunkedEncoding = true;

    public ExpirationTime credentials;

    /** Default: true */
    public boolean followRedirects = true;

    /** Default: AclMode.NONE */
    public AclMode aclMode = AclMode.NONE;
}
