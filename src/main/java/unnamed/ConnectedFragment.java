/*
 * Shows a call's connected screen: a loading layer while waiting, then a top bar with a
 * five-second close countdown once connected. onViewCreated takes the host FaceTalkActivity, wires
 * the buttons and calls bindSignalingInfo. bindSignalingInfo reads the activity's isConnected,
 * connectType and analyticsTag to choose views and analytics events, loads the partner's name and
 * photo, and requests partner info when it is missing. Leaving goes through leaveRoom, which picks
 * an exit path by connectType, logs an exit event and hands disconnection to the activity. The
 * countdown is a task posted on a main-thread handler and is cancelled when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import com.quaranex.meeff.GlideApp;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo;
import com.quaranex.meeff.kr.R;

public class ConnectedFragment extends BaseFragment2 {
    /**
     * Set in onViewCreated; the exit and binding methods read its fields, so they must not run
     * before the view is created.
     */
    public FaceTalkActivity activity;
    /**
     * Assigned in onCreateView only when all nine required child views are found.
     */
    public FragmentFaceTalkConnectedBinding binding;
    /**
     * Null until bindSignalingInfo stores info; sendReport makes no request while it is null.
     */
    public FaceTalkSignalingInfo signalingInfo;
    /**
     * Tied to the main looper so the countdown task runs on the UI thread, where it may touch
     * views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CallCountdownTick countdownTask = new CallCountdownTick(this);
    /**
     * Seconds left on the close countdown; each startCountdown resets it to 5.
     */
    public int countdown = 5;

    /**
     * Random-match calls leave through exitVideoCall, and every other connect type, null included,
     * through exitChatroom; failures are only printed.
     */
    public final void leaveRoom() {
        try {
            if ("random".equals(this.activity.connectType)) {
                exitVideoCall();
            } else {
                exitChatroom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void exitChatroom() {
        // The connected state is read once before disconnectCall and passed to CallExitAction with
        // mode 0, so the action gets the value from the moment of leaving.
        boolean isConnected = this.activity.isConnected;
        // Nothing is logged when leaving before the call connected.
        if (isConnected) {
            if ("vibe_meet".equals(this.activity.connectType)) {
                logEvent(new Bundle(), "vibemeet_exit");
            } else {
                logEvent(new Bundle(), "videocall_chatroom_exit");
            }
        }
        this.activity.disconnectCall("normal", new CallExitAction(this, isConnected, (byte) 0));
    }

    public final void exitVideoCall() {
        final boolean isConnected = this.activity.isConnected;
        // Unlike exitChatroom, an event is logged either way: calling_exit when connected,
        // wait_exit while still waiting.
        if (isConnected) {
            logEvent(new Bundle(), "videocall_calling_exit");
        } else {
            logEvent(new Bundle(), "videocall_wait_exit");
        }
        // Same disconnect as exitChatroom, but with CallExitAction mode 1.
        this.activity.disconnectCall("normal", new CallExitAction(this, isConnected, (byte) 1));
    }

    public final void sendReport(String reason) {
        try {
            // Both the partner id and the room id come from signalingInfo, so with none bound the
            // user gets a long toast instead of a request.
            if (this.signalingInfo != null) {
                // The progress indicator is shown before the request starts; the outcome arrives
                // in PartnerReportCallback.
                showProgress();
                RestClient.reportUser(reason, this.signalingInfo.partner.id, null, this.signalingInfo.room.roomId, new PartnerReportCallback(this));
            } else {
                Toast.makeText(getActivity(), R.string.ids_renewal_00981, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** An analytics event without parameters (the report dialog's choices). */
    public final void logEvent(String eventName) {
        logEvent(new Bundle(), eventName);
    }

    /** The report dialog's choice: the event with its reason, then the report itself. */
    public final void submitReport(Bundle params, String eventName) {
        logEvent(params, eventName);
        // The reason is the bundle's "report_call" string, which is null when that key is absent.
        sendReport(params.getString("report_call"));
    }

    public final void bindSignalingInfo(FaceTalkSignalingInfo signalingInfo) {
        try {
            // Stored even when null, which clears earlier info. Visibility 8 is View.GONE and 0 is
            // View.VISIBLE: when connected, the top bar shows and the loading layer hides, and
            // while waiting it is the other way round.
            this.signalingInfo = signalingInfo;
            ((FrameLayout) binding.loadingLayout).setVisibility(this.activity.isConnected ? 8 : 0);
            ((LinearLayout) binding.topLayout).setVisibility(this.activity.isConnected ? 0 : 8);
            // Only a connected call starts the countdown and logs a match event. The event depends
            // on connectType, and vibe_meet logs a second event chosen by analyticsTag, with none
            // for an empty or unlisted tag.
            if (this.activity.isConnected) {
                startCountdown();
                Bundle bundle;
                if ("vibe_meet".equals(this.activity.connectType)) {
                    bundle = new Bundle();
                    logEvent(bundle, "vibemeet_match");
                    if (!TextUtils.isEmpty(this.activity.analyticsTag)) {
                        if ("free_match".equals(this.activity.analyticsTag)) {
                            logEvent(new Bundle(), "vibemeet_free_match");
                        } else if ("missed_match".equals(this.activity.analyticsTag)) {
                            logEvent(new Bundle(), "vibemeet_missed_match");
                        } else if ("ruby_match".equals(this.activity.analyticsTag)) {
                            logEvent(new Bundle(), "vibemeet_ruby_match");
                        } else if ("swipe_free_match".equals(this.activity.analyticsTag)) {
                            logEvent(new Bundle(), "vibemeet_swipe_free_match");
                        } else if ("swipe_ruby_match".equals(this.activity.analyticsTag)) {
                            logEvent(new Bundle(), "vibemeet_swipe_ruby_match");
                        }
                    }
                } else if ("random".equals(this.activity.connectType)) {
                    logEvent(new Bundle(), "videocall_match");
                } else {
                    logEvent(new Bundle(), "videocall_chatroom_match");
                }
            }
            // Loads the partner's first photo into the loading background and the profile view
            FaceTalkSignalingInfo info = this.signalingInfo;
            // The side that answers has no partner in its info until the room's info is fetched.
            if (info != null && info.partner != null) {
                // The photo url stays null when the partner's list is null or empty; Glide then
                // shows the fallback drawable in the profile view.
                this.binding.nameTextview.setText(info.partner.name);
                String url = null;
                if (!(info.partner.photoUrls == null || this.signalingInfo.partner.photoUrls.size() <= 0)) {
                    url = this.signalingInfo.partner.photoUrls.get(0);

                    GlideRequestOptions dontAnimate = (GlideRequestOptions) new GlideRequestOptions().dontAnimate();
                    ((GlideRequestBuilder) GlideApp.with(this).load(url).centerCrop()).into(this.binding.loadingPhotoImageview);
                    GlideApp.with(this).load(url).apply(dontAnimate).placeholder(R.drawable.card_img_fallback_blur_black).error(R.drawable.card_img_fallback).fallback(R.drawable.card_img_fallback).into(this.binding.profileImageview);
                }

                ((GlideRequestBuilder) GlideApp.with(this).load(url).centerCrop()).into(this.binding.loadingPhotoImageview);

                GlideApp.with(this).load(url).dontAnimate().placeholder(R.drawable.card_img_fallback_blur_black).error(R.drawable.card_img_fallback).fallback(R.drawable.card_img_fallback).into(this.binding.profileImageview);
            }
            // Prefer the room id from the activity's current signaling info
            String roomId = this.activity.roomId;
            // Otherwise the activity's roomId field is used, including when the signaling info
            // carries an empty room id.
            if (!(this.activity.signalingInfo == null || TextUtils.isEmpty(this.activity.signalingInfo.room.roomId))) {
                roomId = this.activity.signalingInfo.room.roomId;
            }
            // A fetch is made when no info, or none with the partner, was passed in; the result
            // comes back through the request's callback.
            if (this.signalingInfo == null || this.signalingInfo.partner == null) {
                RestClient.getPartnerInfo(roomId, new PartnerInfoCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Binding errors are printed and also sent to ErrorReporter5, whereas the other
            // methods here only print.
            ErrorReporter5.getInstance().recordException(e);
        }
    }

    public final void startCountdown() {
        CallCountdownTick actionRunnable = this.countdownTask;
        Exception e;
        try {
            // The close icon stays hidden and the timer text starts at 5; any failure here, such
            // as an unset binding, returns before a tick is posted.
            this.binding.closeImageview.setVisibility(View.GONE);
            this.binding.closeTimeTextview.setVisibility(View.VISIBLE);
            this.countdown = 5;
            this.binding.closeTimeTextview.setText(String.valueOf(5));
        } catch (Exception ex) {
            e = ex;
            e.printStackTrace();
            return;
        }
        Handler handler = this.handler;
        if (handler != null) {
            try {
                // Removing the task first leaves only one tick pending, so a repeated call
                // restarts the count instead of queuing a second tick.
                handler.removeCallbacks(actionRunnable);
                // The first tick runs 1000 ms later.
                handler.postDelayed(actionRunnable, 1000);
                return;
            } catch (Exception ex) {
                e = ex;
            }
        } else {
            return;
        }
        e.printStackTrace();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered with this fragment as lifecycle owner, so the back handler is removed once
        // the fragment is destroyed.
        getActivity().getOnBackPressedDispatcher().addCallback(this, new ConnectedBackPressedCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face_talk_connected, container, false);
        // id always holds the view id looked up last, so a failed lookup names that view; for
        // example, a missing report_imageview leaves id at R.id.report_imageview for the message.
        int id = R.id.close_imageview;
        ImageView closeImageview = (ImageView) ViewFinder.findChildViewById(R.id.close_imageview, view);
        if (closeImageview != null) {
            id = R.id.close_time_textview;
            TextView closeTimeTextview = (TextView) ViewFinder.findChildViewById(R.id.close_time_textview, view);
            if (closeTimeTextview != null) {
                id = R.id.loading_layout;
                FrameLayout loadingLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.loading_layout, view);
                if (loadingLayout != null) {
                    id = R.id.loading_photo_imageview;
                    ImageView loadingPhotoImageview = (ImageView) ViewFinder.findChildViewById(R.id.loading_photo_imageview, view);
                    if (loadingPhotoImageview != null) {
                        id = R.id.loading_top_left_imageview;
                        ImageView loadingTopLeftImageview = (ImageView) ViewFinder.findChildViewById(R.id.loading_top_left_imageview, view);
                        if (loadingTopLeftImageview != null) {
                            id = R.id.name_textview;
                            TextView nameTextview = (TextView) ViewFinder.findChildViewById(R.id.name_textview, view);
                            if (nameTextview != null) {
                                id = R.id.profile_imageview;
                                ImageView profileImageview = (ImageView) ViewFinder.findChildViewById(R.id.profile_imageview, view);
                                if (profileImageview != null) {
                                    id = R.id.report_imageview;
                                    ImageView reportImageview = (ImageView) ViewFinder.findChildViewById(R.id.report_imageview, view);
                                    if (reportImageview != null) {
                                        id = R.id.top_layout;
                                        LinearLayout topLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.top_layout, view);
                                        if (topLayout != null) {
                                            // The inflated root must be a FrameLayout, or this
                                            // cast throws.
                                            FrameLayout root = (FrameLayout) view;
                                            binding = new FragmentFaceTalkConnectedBinding(root, closeImageview, closeTimeTextview, loadingLayout,
                                                    loadingPhotoImageview, loadingTopLeftImageview, nameTextview, profileImageview, reportImageview,
                                                    topLayout);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        try {
            if (this.handler != null) {
                // Cancels any pending tick so it cannot run against views that are gone.
                this.handler.removeCallbacks(this.countdownTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a FaceTalkActivity, or the cast throws. It is set before
        // bindSignalingInfo, which reads it.
        this.activity = (FaceTalkActivity) this.getActivity();

        // Each listener gets this fragment and a mode byte: 0 for the loading layer's top-left
        // button, 2 for close, 3 for report.
        this.binding.loadingTopLeftImageview.setOnClickListener(new FaceTalkClickListener2(this, (byte) 0));
        this.binding.closeImageview.setOnClickListener(new FaceTalkClickListener2(this, (byte) 2));
        this.binding.reportImageview.setOnClickListener(new FaceTalkClickListener2(this, (byte) 3));

        // Called with null, so the partner block is skipped and partner info is always requested
        // through RestClient for the current room id.
        this.bindSignalingInfo(null);
    }
}
