/*
 * Click handler for lounge list items and banners; the kind byte picks the behaviour, and all
 * state comes from the owning adapter. Kinds 0 and 1 read a WaitingRoom from the clicked view's
 * tag and open that user's detail screen with the room id, validity, special-like flag and
 * message. They differ only in which analytics events they log. Kind 2 invokes the adapter's
 * optional item listener, and any other kind opens the shop screen; both log a banner event.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.activity.ShopActivity;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.WaitingRoom;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class LoungeClickListener2 implements View.OnClickListener {
    public final byte kind;
    public final LoungeAdapter owner;

    public LoungeClickListener2(LoungeAdapter loungeAdapter, byte kind) {
        this.kind = kind;
        this.owner = loungeAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoungeAdapter loungeAdapter = this.owner;
        switch (this.kind) {
            case 0:
                Object tag = view.getTag();
                // The tag must be a non-null WaitingRoom: null fails here with
                // NullPointerException, and any other type fails on the cast.
                tag.getClass();
                WaitingRoom data = (WaitingRoom) tag;
                BaseActivity activity = loungeAdapter.activity;
                activity.getClass();
                User user = data.getUser();
                // A room without a user fails here, before the detail screen opens.
                user.getClass();
                Pair pair = TuplesKt.to("waitingRoomId", data.getId());
                Pair pair2 = TuplesKt.to("validUntil", data.validUntil());
                Pair pair3 = TuplesKt.to("isSpecialLike", data.isSpecialLike());
                activity.openUserDetail(user, "UserActivity.LoungeOne", pair, pair2, pair3, TuplesKt.to("specialLikeMessage", data.getSpecialLikeMessage()));
                // Kind 0 logs two events, like_detail and profile_detail_like, while kind 1 logs
                // only profile_detail_like.
                activity.logAnalyticsEvent(new Bundle(), "like_detail");
                activity.logAnalyticsEvent(new Bundle(), "profile_detail_like");
                break;
            case 1:
                Object tag2 = view.getTag();
                tag2.getClass();
                WaitingRoom data2 = (WaitingRoom) tag2;
                BaseActivity activity2 = loungeAdapter.activity;
                activity2.getClass();
                User user2 = data2.getUser();
                user2.getClass();
                Pair pair4 = TuplesKt.to("waitingRoomId", data2.getId());
                Pair pair5 = TuplesKt.to("validUntil", data2.validUntil());
                Pair pair6 = TuplesKt.to("isSpecialLike", data2.isSpecialLike());
                activity2.openUserDetail(user2, "UserActivity.LoungeOne", pair4, pair5, pair6, TuplesKt.to("specialLikeMessage", data2.getSpecialLikeMessage()));
                activity2.logAnalyticsEvent(new Bundle(), "profile_detail_like");
                break;
            case 2:
                MainActivityFetcher mainActivityFetcher = loungeAdapter.itemListener;
                // The listener is optional; when it is null, only the analytics event is logged.
                if (mainActivityFetcher != null) {
                    mainActivityFetcher.invoke();
                }
                loungeAdapter.activity.logAnalyticsEvent(new Bundle(), "chat_like_boost_banner");
                break;
            default:
                MainActivity mainActivity = loungeAdapter.activity;
                // Starts ShopActivity with the activity as context, then logs the shop banner
                // event.
                mainActivity.startActivity(new Intent(mainActivity, ShopActivity.class));
                mainActivity.logAnalyticsEvent(new Bundle(), "lounge_shopbanner");
                break;
        }
    }
}
