/*
 * Runnable that passes its controller and callback to one of three static lambda bodies on
 * CredentialProviderBeginSignInController, chosen by mode. All three fields are final, so every
 * run makes the same call.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

public final class BeginSignInRunnable implements Runnable {
    public final byte mode;

    public BeginSignInRunnable(CredentialProviderBeginSignInController controller, SignInCallback callback, byte mode) {
        this.mode = mode;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CredentialProviderBeginSignInController.$r8$lambda$hxvlTH6p_6Q13m2wUQfJXWRStzQ(this.controller, this.callback);
                return;
            case 1:
                CredentialProviderBeginSignInController.$r8$lambda$_b_lnp2JJ6BeraMH13F3mUAieEk(this.controller, this.callback);
                return;
            // Any mode other than 0 or 1, negative bytes included, takes this branch.
            default:
                CredentialProviderBeginSignInController.$r8$lambda$FSqmH0toWBBnlIPbA1fgpx8SLdQ(this.controller, this.callback);
                return;

        }
    }

    public final CredentialProviderBeginSignInController controller;

    public final SignInCallback callback;
}
