/*
 * Builds and shows one top-of-screen Snackbar for a push, run as a coroutine body. invoke calls
 * create to make a fresh copy and runs its invokeSuspend once with Unit. invokeSuspend reads the
 * title and message from pushMeta and the cmd and data from jsonObject. It returns early on
 * excluded screens, on an empty message and on chat status words. Otherwise it fills the inflated
 * banner's text, icon and tap listener by cmd. It then swaps the banner held in the activity's
 * currentBanner for the new one. Nothing in the body suspends, so it runs to the end in one step.
 */
package unnamed;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.Snackbar.SnackbarLayout;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.DirectLoginActivity;
import com.quaranex.meeff.activity.LoginBranchActivity;
import com.quaranex.meeff.activity.SplashActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity;
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.PushMeta;
import com.quaranex.meeff.model.WaitingRoom;
import com.quaranex.meeff.util.SizeUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/**
 * BaseActivity's banner for a push shown at the top of the screen (split out of
 * ProfileImageUploadJob's kind 0): the push's text and icon, a tap opens what the push is about,
 * the close button or 3 seconds dismiss it; one banner at a time.
 */
public final class PushBannerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final PushMeta pushMeta;
    public final JSONObject jsonObject;
    public final BaseActivity activity;

    /**
     * Arity 2 matches invoke's two arguments, the receiver and the continuation.
     */
    public PushBannerJob(PushMeta pushMeta, JSONObject jsonObject, BaseActivity activity, Continuation continuation) {
        super(2, continuation);
        this.pushMeta = pushMeta;
        this.jsonObject = jsonObject;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call works on a new instance from create. invokeSuspend always returns
        // Unit.INSTANCE, so invoke does too.
        return ((PushBannerJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy shares this instance's pushMeta, jsonObject and activity; only the receiver and
        // continuation differ.
        PushBannerJob job = new PushBannerJob(pushMeta, jsonObject, activity, continuation);
        job.receiver = obj;
        return (Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this resume carries a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        PushMeta pushMeta = this.pushMeta;
        JSONObject mJsonRoot = this.jsonObject;
        BaseActivity activity = this.activity;
        try {
            // Empty defaults keep the length check and the HTML building below free of nulls when
            // pushMeta or its fields are missing.
            String title = "";
            String message = "";
            if (pushMeta != null && pushMeta.title != null) {
                title = pushMeta.title;
            }
            if (pushMeta != null && pushMeta.message != null) {
                message = pushMeta.message;
            }
            // A missing cmd gives an empty string. It matches no branch below and ends in the
            // text-only banner.
            String cmd = mJsonRoot.optString("cmd");
            JSONObject data = mJsonRoot.optJSONObject("data");
            // No banner on the splash, login, blind-match or hot-pick screens, or when the
            // push has no message text.
            if ((activity instanceof SplashActivity) || (activity instanceof LoginBranchActivity) || (activity instanceof DirectLoginActivity) || (activity instanceof BlindMatchActivity) || (activity instanceof HotPickMainActivity) || message.length() == 0) {
                return Unit.INSTANCE;
            }
            // Chat pushes whose message is one of these status words are not shown as
            // banners.
            if (Intrinsics.areEqual(cmd, "chatNew") && java.util.Arrays.asList("open", "close", "noresponse").contains(message)) {
                return Unit.INSTANCE;
            }
            // The banner is inflated only after both early returns, so a dropped push creates no
            // views.
            NotificationBannerBinding binding = NotificationBannerBinding.inflate(activity.getLayoutInflater());
            View root = binding.layoutContent;
            TextView textView = binding.bodyText;
            ImageView imageView = binding.imgIcon;
            // This one navigation helper is shared by every click listener built below.
            PageLeaveConfirm pageInBase = new PageLeaveConfirm(activity);
            // The cmd picks the text form, the icon and the listener kind: 1 for
            // oneWaitingRoomAdded, 0 for bothWaitingRoomAdded, and 2 for both chat cmds.
            if (Intrinsics.areEqual(cmd, "oneWaitingRoomAdded")) {
                WaitingRoom waitingRoom = new WaitingRoom(data.optJSONObject("waitingRoom"));
                // The icon depends on whether the waiting-room entry is a special like.
                int i = waitingRoom.isSpecialLike() ? 2131231910 : 2131231909;
                textView.setText(message);
                imageView.setImageResource(i);
                // The chat room id is null for kinds 1 and 0, because the listener reads it only
                // for kind 2.
                root.setOnClickListener(new PushBannerClickListener(pageInBase, activity, null, data, (byte) 1));
            } else if (Intrinsics.areEqual(cmd, "bothWaitingRoomAdded")) {
                textView.setText(message);
                imageView.setImageResource(2131231908);
                root.setOnClickListener(new PushBannerClickListener(pageInBase, activity, null, data, (byte) 0));
            } else if (Intrinsics.areEqual(cmd, "chatNew")) {
                String chatRoomId = "";
                // The title goes in bold on the first line and the message below it. Both
                // are placed into the HTML markup as they are.
                textView.setText(Html.fromHtml("<b>" + title + "</b><br>" + message, Html.FROM_HTML_MODE_LEGACY));
                imageView.setBackgroundResource(2131231906);
                if (data != null) {
                    String roomIdValue = data.optString("chatRoomId");
                    if (roomIdValue != null) {
                        chatRoomId = roomIdValue;
                    }
                }
                // chatRoomId stays empty when data is null or has no chatRoomId. The listener puts
                // it into the intent unchanged.
                root.setOnClickListener(new PushBannerClickListener(pageInBase, activity, chatRoomId, data, (byte) 2));
            } else if (Intrinsics.areEqual(cmd, "chatRoomAdded")) {
                textView.setText(message);
                imageView.setBackgroundResource(2131231907);
                String chatRoomJson = null;
                // If data or its chatRoom entry is missing, an empty JSON object is parsed
                // instead. The listener then gets an empty id, because optString returns
                // an empty string for a missing key, rather than the parse throwing.
                if (data != null) {
                    chatRoomJson = data.optString("chatRoom");
                }
                if (chatRoomJson == null) {
                    chatRoomJson = "{}";
                }
                String roomId = new JSONObject(chatRoomJson).optString("_id");
                root.setOnClickListener(new PushBannerClickListener(pageInBase, activity, roomId, data, (byte) 2));
            } else {
                textView.setText(message);
                // With an unknown cmd the banner shows only text.
                imageView.setVisibility(View.GONE);
            }
            // Only one banner is shown at a time. The one stored on the activity is
            // dismissed before the new one is made.
            Snackbar previous = activity.currentBanner;
            if (previous != null) {
                previous.dismiss();
            }
            // The Snackbar is attached from the window's root view. Its own text is empty because
            // its content is replaced below. The 3000 ms custom duration gives the banner's
            // lifetime.
            Snackbar banner = Snackbar.make(activity.getWindow().getDecorView().getRootView(), "", 3000);
            Snackbar.SnackbarLayout barView = (Snackbar.SnackbarLayout) banner.getView();
            SnackbarLayout layout = barView;
            // The bar's own content is removed so that only the inflated banner layout is
            // shown.
            layout.removeAllViews();
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            // This cast needs the bar's parent to hand out FrameLayout.LayoutParams, which is
            // where the gravity field comes from. If the cast fails, the banner is dropped in the
            // catch below.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            // Show the banner at the top of the screen
            params.gravity = Gravity.TOP;
            layout.setLayoutParams(params);
            // The 30 dp top padding is converted to pixels for this activity's density, and it
            // moves the banner content down from the top edge.
            layout.setPadding(0, SizeUtil.getPxFromDp(30, activity), 0, 0);
            // A transparent bar background lets the inflated layout's own background show in place
            // of the default bar colour.
            layout.setBackgroundColor(activity.getColor(R.color.transparent));
            layout.addView(binding.root);
            // The close button dismisses only this banner. currentBanner still points at it
            // afterwards, so the next push calls dismiss on it once more before showing its own.
            binding.btnClose.setOnClickListener(v -> banner.dismiss());
            banner.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);
            banner.show();
            // Kept so that the next push can dismiss this banner.
            activity.currentBanner = banner;
        } catch (Throwable th) {
            // Any failure while building the banner, such as a missing data object, is
            // caught here and the banner is simply not shown.
            ResultKt.createFailure(th);
        }
        // Unit is returned on every path, including after a caught failure, so an error building
        // the banner never reaches the caller.
        return Unit.INSTANCE;
    }
}
