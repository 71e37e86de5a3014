/*
 * Turns the partner dialog's choice into a FaceTalkStartAction and runs it at once, passing the
 * stored handler and task along.
 */
package unnamed;

/**
 * The partner dialog's answer for one random FaceTalk choice: 0 accepts (the call connects and
 * this side offers or answers), 1 skips the partner. It runs FaceTalkStartAction with the reply
 * handler that showed the dialog.
 */
public final class SignalingButtonListener implements PartnerActionCallback {
    public final FaceTalkPartnerInfoCallback handler; // ResponseHandler2, whose partner kind this is
    public final ChoiceTask task;
    public final byte kind;

    public SignalingButtonListener(FaceTalkPartnerInfoCallback handler, ChoiceTask task, byte kind) {
        this.handler = handler;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        // The kind is inverted here. Choice 0 passes 1 to FaceTalkStartAction, and any other
        // choice passes 0.
        new FaceTalkStartAction(handler, task, kind == 0 ? (byte) 1 : (byte) 0).invoke();
    }
}
