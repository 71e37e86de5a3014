/*
 * Supplies one of two log messages about a login session on demand: kind 0 gives the cached-token
 * message and any other kind gives the refresh message. The session id is read when invoke runs,
 * not when the object is built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TokenLogMessage implements Function0 {
    public final byte kind;
    public final CredentialsResolver session;

    public TokenLogMessage(CredentialsResolver resolver, byte kind) {
        this.kind = kind;
        this.session = resolver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        CredentialsResolver resolver = this.session;
        switch (kind) {
            case 0:
                return "using cached token for login-session: " + resolver.sessionId;
            default:
                return "attempting to refresh token for login-session: " + resolver.sessionId;
        }
    }
}
