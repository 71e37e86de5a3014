/*
 * Connects registration callbacks to a Task. A failure completes the task with its exception. A
 * registered, unexpired event that carries a token completes it with a TokenResult. Any other
 * event leaves the task pending.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationResultListener implements TokenListener {
    public final TokenCache tokenStore;
    public final TaskCompletionSource<TokenResult> taskSource;

    public RegistrationResultListener(TokenCache tokenStore, TaskCompletionSource<TokenResult> taskSource) {
        this.tokenStore = tokenStore;
        this.taskSource = taskSource;
    }

    @Override // unnamed.TokenListener
    public final boolean onFailure(Exception exc) {
        // trySetException does not throw if the task is already complete, and this method returns
        // true in either case.
        this.taskSource.trySetException(exc);
        return true;
    }

    @Override // unnamed.TokenListener
    public final boolean onStateReceived(RegistrationEvent registrationEvent) {
        RegistrationState registrationState = registrationEvent.status;
        // Only a REGISTERED status whose event the cache does not judge expired can complete the
        // task. Every other event returns false.
        if (registrationState == RegistrationState.REGISTERED && !this.tokenStore.isTokenExpired(registrationEvent)) {
            String str = registrationEvent.token;
            if (str != null) {
                this.taskSource.setResult(new TokenResult(str, registrationEvent.expiresInSecs, registrationEvent.tokenCreationEpochInSecs));
                return true;
            }
            // A registered event with no token is reported and returns false, leaving the task
            // incomplete.
            ErrorReporter3.reportError("Null token");
        }
        return false;
    }
}
