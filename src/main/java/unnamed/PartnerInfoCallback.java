/*
 * Parses a successful JSON reply, through its string form, into the signalling info model with
 * Gson and hands the result to the fragment.
 */
package unnamed;

import com.google.gson.Gson;
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo;

import org.json.JSONObject;

/** The room's partner and room as the server reads them, for the call page that asked. */
public final class PartnerInfoCallback extends JsonCallback {
    public final ConnectedFragment fragment;

    public PartnerInfoCallback(ConnectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject rawResult) {
        // A fragment that is no longer added drops the reply, so bindSignalingInfo never runs on a
        // detached page.
        if (fragment.isAdded()) {
            fragment.bindSignalingInfo(new Gson().fromJson(rawResult.toString(), FaceTalkSignalingInfo.class));
        }
    }
}
