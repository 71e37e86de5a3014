/*
 * A Runnable posted on the owner's handler that sends one ping per round and then reposts itself,
 * forming a repeating loop. Each round reads the current user again, so a null user or a missing
 * token skips only that round's post.
 */
package unnamed;

import android.text.TextUtils;

import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.util.DeviceInfo;

import okhttp3.MediaType;

/**
 * StartupHandler's keep-alive (split out of TaskRunner's kind 1): while the user is signed in it
 * pings /chat/ping/v1 with the user and device ids, then schedules itself again.
 */
public final class KeepAliveTask implements Runnable {
    /**
     * Supplies the application's data handler, the handler to post on and delaySeconds.
     */
    public final StartupHandler pingOwner;

    public KeepAliveTask(StartupHandler pingOwner) {
        this.pingOwner = pingOwner;
    }

    @Override
    public final void run() {
        // An exception thrown before postDelayed is printed and skips the repost, so the loop
        // stops until something posts this task again.
        try {
            final BaseData me = pingOwner.application.dataHandler.getMe();
            if (me != null) {
                final String id = me.getId();
                final String deviceUniqueId = DeviceInfo.deviceUniqueId();
                final MediaType mediaType = RestClient.jsonMediaType;
                // Pings only when the user id, device id and login token are all
                // non-empty. Otherwise this round sends nothing, but the next round is
                // still scheduled.
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(deviceUniqueId) && !TextUtils.isEmpty(RestClient.authHandler.getLoginToken())) {
                    final JsonParams requestParams = new JsonParams();
                    requestParams.put("uid", id);
                    requestParams.put("did", deviceUniqueId);
                    // The body holds only uid and did; the login token is only checked here.
                    RestClient.post("/chat/ping/v1", requestParams, null, true);
                }
            }
            // Reschedules itself, so pinging repeats every delaySeconds. For
            // example, 30 seconds becomes 30000 ms, and the 1000L keeps the product in
            // long.
            pingOwner.handler.postDelayed(this, pingOwner.delaySeconds * 1000L);
            return;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }
}
