/*
 * When the activity holds signalling info with a room, closes the current dialog, refreshes the
 * session and requests the room's partner info. It passes the activity and the same choice task to
 * the callback so the answer can carry the flow on. Any exception on that path, including from
 * starting the request, falls back to running choiceTask itself.
 */
package unnamed;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo;

/**
 * Asks the server for the matched FaceTalk partner so the partner dialog can show them
 * (DispatchRunnable's FaceTalk partner kind); the answer goes to FaceTalkPartnerInfoCallback (ResponseHandler2's partner kind).
 */
public final class PartnerChoiceTask implements Runnable {
    public final FaceTalkActivity activity;
    public final ChoiceTask choiceTask;

    public PartnerChoiceTask(FaceTalkActivity activity, ChoiceTask choiceTask) {
        this.activity = activity;
        this.choiceTask = choiceTask;
    }

    @Override
    public void run() {
        try {
            FaceTalkSignalingInfo signalingInfo = activity.signalingInfo;
            // Nothing happens without signalling info and a room; only an exception runs the
            // choice task directly.
            if (signalingInfo != null && signalingInfo.room != null) {
                activity.dismissDialog();
                activity.refreshSession();
                // The room id is read again from the activity field rather than from the local
                // copy checked above.
                RestClient.getPartnerInfo(activity.signalingInfo.room.roomId, new FaceTalkPartnerInfoCallback(activity, choiceTask));
            }
        } catch (Exception e) {
            choiceTask.execute();
        }
    }
}
