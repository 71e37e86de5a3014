/*
 * Runs one of two static helpers on a CreatePublicKeyCredentialController, chosen by kind: 0 runs
 * the first helper and any other value runs the second.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class ControllerRunnable implements Runnable {

    /**
     * Only whether this is zero or nonzero matters to run.
     */
    public final byte kind;
    public final CreatePublicKeyCredentialController controller;

    public ControllerRunnable(CreatePublicKeyCredentialController controller, byte mode) {
        kind = mode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        byte kind = this.kind;

        if (kind == 0) {
            CreatePublicKeyCredentialController.$r8$lambda$RI_yp9D8O45MTQNTh9uwcvGFNWk(controller);
        } else {
            CreatePublicKeyCredentialController.$r8$lambda$6BTjUpmKVr3y_fTTYfRsim6m_5w(controller);
        }
    }
}
