/*
 * Firebase auth operation for an email-link credential, where the mode byte picks the flow: mode 0
 * reauthenticates the current user, and any other value takes the send-sign-in-link path. dispatch
 * stores a result callback and sends the request through the client. execute turns the returned
 * account info into a user, passes the token response and that user to the result callback, and
 * completes with the user or fails.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzy;

public final class EmailLinkTask extends AuthOperation {
    public final EmailLinkRequest request;
    public final byte mode;

    public EmailLinkTask(EmailAuthCredential emailAuthCredential, String value, byte mode) {
        super(2);
        this.mode = mode;
        // The request carries the credential and the given string, with null as its middle
        // argument.
        this.request = new EmailLinkRequest(emailAuthCredential, null, value);
    }

    @Override // unnamed.AuthOperation
    public final String getOperationName() {
        switch (this.mode) {
            case 0:
                return "reauthenticateWithEmailLinkWithData";
            default:
                return "sendSignInLinkToEmail";
        }
    }

    @Override // unnamed.AuthOperation
    public final void execute() {
        zzae user;
        switch (this.mode) {
            case 0:
                user = UserFactory.createUser(this.firebaseApp, this.accountInfo);
                // Reauthentication must resolve to the same account as the current user
                if (((zzae) this.currentUser).b.a.equalsIgnoreCase(user.b.a)) {
                    ((UserUpdateCallback) this.resultCallback).onUserUpdated(this.tokenResponse, user);
                    complete(new zzy(user));
                    break;
                } else {
                    // A different account ends the operation with status code 17024, and the
                    // callback is not notified.
                    fail(new Status(17024, null, null, null));
                    break;
                }
            default:
                user = UserFactory.createUser(this.firebaseApp, this.accountInfo);
                ((UserUpdateCallback) this.resultCallback).onUserUpdated(this.tokenResponse, user);
                complete(new zzy(user));
                break;
        }
    }

    @Override // unnamed.AuthOperation
    public final void dispatch(TaskCompletionSource taskCompletionSource, AuthApiClient client) {
        byte mode = this.mode;
        ControllerHolder controllerHolder = this.controllerHolder;
        EmailLinkRequest request = this.request;
        switch (mode) {
            case 0:
                // The callback is stored before send is called. Both modes use the same callback
                // tag 26 and the same request.
                this.pendingCallback = new TaskResultCallback(this, taskCompletionSource, (byte) 26);
                client.send(request, controllerHolder);
                break;
            default:
                this.pendingCallback = new TaskResultCallback(this, taskCompletionSource, (byte) 26);
                client.send(request, controllerHolder);
                break;
        }
    }
}
