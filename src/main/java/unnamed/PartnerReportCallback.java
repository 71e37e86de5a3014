/*
 * Both outcomes hide the fragment's progress indicator, and only success goes on to leave the
 * room.
 */
package unnamed;

import org.json.JSONObject;

/** The server took the report of the call's partner: the call page leaves the room. */
public final class PartnerReportCallback extends JsonCallback {
    public final ConnectedFragment fragment;

    public PartnerReportCallback(ConnectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject rawResult) {
        fragment.hideProgress();
        fragment.leaveRoom();
    }

    @Override
    public void onError(int responseCode, JSONObject rawResult) {
        // An error keeps the user in the room, and this callback shows nothing beyond hiding the
        // progress.
        fragment.hideProgress();
    }
}
