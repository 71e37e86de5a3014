/*
 * Carries one partner choice for a face talk activity. show hands this object to
 * PartnerChoiceTask, and the user's decision comes back through execute, cancel or fail. On
 * accept, mode decides whether this side starts signalling with an offer or replies with an
 * answer.
 */
package unnamed;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;

/**
 * The user's choice of a random FaceTalk partner. mode 0: this side found the partner and makes
 * the offer; mode 1: the partner's offer came in and this side answers. The partner dialog is shown
 * through PartnerChoiceTask; accepting runs execute(), skipping runs cancel(), and a partner that
 * can't be shown runs fail().
 */
public final class ChoiceTask {
    public final FaceTalkActivity activity;
    public final int mode;

    public ChoiceTask(FaceTalkActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /** Shows the partner and waits for the user's choice. */
    public void show() {
        new PartnerChoiceTask(activity, this).run();
    }

    /** Accepted: the connected screen, then the offer or the answer. */
    public void execute() {
        activity.showConnectedFragment();
        activity.stopChoiceTimer();
        activity.startConnectTimer();
        // Any mode other than 0 answers; only mode 0 creates the offer.
        if (mode == 0) {
            activity.peerConnectionManager.createOffer();
        } else {
            activity.peerConnectionManager.createAnswer();
        }
    }

    /** Skipped: this partner is rejected and the search goes on. */
    public void cancel() {
        // The flag passed to handleChoiceExpired is true for a user's skip and false for a
        // failure, so the activity can tell the two apart.
        activity.handleChoiceExpired(true);
    }

    /** The partner could not be shown: it counts as an expired choice. */
    public void fail() {
        activity.handleChoiceExpired(false);
    }
}
