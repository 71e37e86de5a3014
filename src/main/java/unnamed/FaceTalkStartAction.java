/*
 * A no-argument callback that acts on a face-talk choice. Kind 0 skips: it cancels the ChoiceTask
 * and logs a skip event. Any other kind starts the match: it shows the connected screen, stops the
 * choice timer, starts the connect timer, and creates an offer or answer through the activity's
 * peer connection manager, then logs a start event. Both paths cast host.context to
 * FaceTalkActivity, so the host must be built over that activity.
 */
package unnamed;

import android.os.Bundle;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaceTalkStartAction implements Function0 {
    public final byte kind;

    public final FaceTalkPartnerInfoCallback host; // ResponseHandler2, whose partner kind this is

    public final ChoiceTask session;

    public FaceTalkStartAction(FaceTalkPartnerInfoCallback uploadHandler, ChoiceTask choiceTask, byte type) {
        this.kind = type;
        this.host = uploadHandler;
        this.session = choiceTask;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects the skip path; every other kind value falls to default and starts the
        // call.
        switch (this.kind) {
            case 0:
                this.session.cancel();
                ((FaceTalkActivity) this.host.context).logAnalyticsEvent(new Bundle(), "videocall_skip");
                return Unit.INSTANCE;
            default:
                ((FaceTalkActivity) this.host.context).showConnectedFragment();
                final ChoiceTask choiceTask = this.session;
                // Mode 0 creates an offer and any other mode creates an answer. The timers are
                // switched before that call, so the connect timer is already running when
                // negotiation begins.
                switch (choiceTask.mode) {
                    case 0:
                        FaceTalkActivity faceTalkActivity;
                        faceTalkActivity = choiceTask.activity;
                        try {
                            faceTalkActivity.stopChoiceTimer();
                            faceTalkActivity.startConnectTimer();
                            faceTalkActivity.peerConnectionManager.createOffer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        faceTalkActivity = choiceTask.activity;
                        try {
                            faceTalkActivity.stopChoiceTimer();
                            faceTalkActivity.startConnectTimer();
                            faceTalkActivity.peerConnectionManager.createAnswer();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        break;
                }

                ((FaceTalkActivity) this.host.context).logAnalyticsEvent(new Bundle(), "videocall_start_match");
                return Unit.INSTANCE;
        }
    }
}
