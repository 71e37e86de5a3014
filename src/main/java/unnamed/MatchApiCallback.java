/*
 * Handles the response to a match request, with kind 0 meaning an opened chat and any other value
 * meaning a like. Every outcome first reloads the activity state. Failures are emitted to the
 * holder's failEvents tagged with the request name. Success logs an analytics event and launches a
 * coroutine on the holder's scope.
 */
package unnamed;

import android.os.Bundle;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.model.ApiFailEventData;
import com.quaranex.meeff.model.User;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class MatchApiCallback extends JsonCallback {
    /**
     * 0 selects the opened-chat request. Any other value selects the like request.
     */
    public final byte kind;
    public final BaseActivity activity;
    public final ChatRoomHolder holder;
    public final User user;

    public MatchApiCallback(BaseActivity activity, ChatRoomHolder holder, User user, byte kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.holder = holder;
        this.user = user;
    }

    @Override
    public final void onError(int errorCode, JSONObject response) {
        switch (this.kind) {
            case 0: {
                this.activity.reloadState();
                // The event carries the request name, the error code, the user and the raw
                // response, so subscribers can tell the two requests apart.
                this.holder.failEvents.emit(new ApiFailEventData("addOpenedChat", errorCode, this.user, response));
                return;
            }
            default: {
                this.activity.reloadState();
                this.holder.failEvents.emit(new ApiFailEventData("addUserToLiked", errorCode, this.user, response));
            }
        }
    }

    @Override
    public final void onSuccess(final JSONObject jsonObject) {
        switch (this.kind) {
            case 0: {
                this.activity.reloadState();
                this.activity.logAnalyticsEvent(new Bundle(), "verified_match_chatnow");
                // The chat coroutine gets the response JSON, so it starts only when a body exists.
                // The like branch starts its coroutine regardless of the body.
                if (jsonObject != null) {
                    final ChatRoomHolder holder = this.holder;
                    final CoroutineScope scope = NavigationHelper.scopeOf(holder);
                    final SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    CoroutineLauncher.launch(scope, DefaultDispatchers.dispatcher, null, new CoroutineLambda(jsonObject, holder, this.user, null, (byte) 3), 2);
                }
                return;
            }
            default: {
                this.activity.reloadState();
                this.activity.logAnalyticsEvent(new Bundle(), "verified_match_like");
                final ChatRoomHolder holder = this.holder;
                final CoroutineScope scope = NavigationHelper.scopeOf(holder);
                final SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                CoroutineLauncher.launch(scope, DefaultDispatchers.dispatcher, null, new CoroutineDispatchLambda(holder, this.user, null, (byte) 18), 2);
            }
        }
    }
}
