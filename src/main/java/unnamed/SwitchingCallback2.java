/*
 * One adapter class that implements many callback interfaces. Each instance holds a target object
 * and a tag byte, and each interface method casts the target to the type it needs and forwards to
 * it. Methods shared by several uses (accept, invoke, getComponents and onPaidEvent) switch on the
 * tag to pick the target type and action. The tag given at construction must therefore match the
 * target's real type, or a ClassCastException follows. The other methods ignore the tag and assume
 * one fixed target type. Both fields are final.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.fragment.app.Fragment;

import com.talralin.ads.common.OnPaidEventListener;
import com.amplifyframework.devmenu.DeveloperMenu;
import com.amplifyframework.devmenu.DeveloperMenuActivity;
import com.amplifyframework.ui.liveness.camera.FrameAnalyzer;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesResponseListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.AFAdRevenueData;
import com.appsflyer.share.MediationNetwork;
import com.canhub.cropper.CropImageView;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.google.protobuf.Internal;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.EditImageActivity;
import com.quaranex.meeff.activity.ExploreFilterActivity;
import com.quaranex.meeff.activity.FootageReportActivity;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.Logg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class SwitchingCallback2 implements FailureHandler, DeveloperMenu.HideAction, CropImageView.OnCropImageCompleteListener, Listener4, PurchasesResponseListener, ProductDetailsListener, OnPaidEventListener, ComponentFactory, Listener1, ValueConsumer, DialogActionListener, OnSuccessListener, Listener5, Continuation, ValueProvider, ClientCall {
    /**
     * The selector read by the switching methods. Values with no case fall into each switch's
     * default branch.
     */
    public final byte tag;
    public final Object target;

    public SwitchingCallback2(Object obj, byte kind) {
        this.tag = kind;
        this.target = obj;
    }

    /**
     * The marker argument is not stored. It only tells this overload apart from the two-argument
     * one.
     */
    public SwitchingCallback2(CallbackMarker marker, Object obj, byte kind) {
        this.tag = kind;
        this.target = obj;
    }

    @Override
    public final long toFrameIndex(long timeUs) {
        FrameTimeline timeline = (FrameTimeline) this.target;
        // Converts microseconds to a frame index with integer division, then calls constrainValue
        // with bounds 0 and frameCount − 1. For example, 2,500,000 µs at 30 fps gives 75, and
        // 1,999,999 µs gives 59 because the fraction is truncated.
        return ClassCompat.constrainValue((timeUs * timeline.frameRate) / 1000000L, 0L, timeline.frameCount - 1L);
    }

    @Override
    public final void accept(Object obj) {
        byte kind = this.tag;
        Object target = this.target;
        // Tag 14 hands a triggered in-app message to the display listener. Tag 25 updates the
        // analytics trigger names. Every other tag runs the fresh-install and test-device
        // bookkeeping.
        switch (kind) {
            case 14:
                MessageDisplayController controller = (MessageDisplayController) target;
                TriggeredMessage triggeredMessage = (TriggeredMessage) obj;
                MultiplexListener multiplexListener = controller.displayListener;
                // With no display listener registered, the triggered message is dropped without
                // any notice.
                if (multiplexListener != null) {
                    InAppMessage inAppMessage = triggeredMessage.message;
                    UserMessagingPlatform userMessagingPlatform = controller.dependencies;
                    String eventName = triggeredMessage.eventName;
                    // The seven dependency slots of controller.dependencies are unpacked in order,
                    // then the message and its event name are added to build the dispatch state.
                    multiplexListener.displayMessage(inAppMessage, new DispatchState((ImpressionStore) userMessagingPlatform.first, (TaggedValue) userMessagingPlatform.second, (ItemPair) userMessagingPlatform.third, (DisplayDependency) userMessagingPlatform.fourth, (DefaultSettings) userMessagingPlatform.fifth, (ActionDispatcher2) userMessagingPlatform.sixth, (LanguageBinding) userMessagingPlatform.seventh, inAppMessage, eventName));
                    return;
                }
                return;
            case 25:
                ConfigHolder configHolder = (ConfigHolder) target;
                FetchRequest fetchRequest = (FetchRequest) obj;
                configHolder.getClass();
                // The set removes duplicate event names across all counters, and empty names are
                // skipped.
                HashSet hashSet = new HashSet();
                Iterator counterIterator = fetchRequest.getCountersList().iterator();
                while (counterIterator.hasNext()) {
                    Internal.ProtobufList protobufList = ((Selectable) counterIterator.next()).getAnalyticsEvents();
                    Iterator eventIterator = protobufList.iterator();
                    while (eventIterator.hasNext()) {
                        EventEntry eventEntry = (EventEntry) eventIterator.next();
                        if (!TextUtils.isEmpty(eventEntry.getValue().getName())) {
                            hashSet.add(eventEntry.getValue().getName());
                        }
                    }
                }
                // More than 50 distinct names only produces a log line. The set is passed on
                // exactly as built.
                if (hashSet.size() > 50) {
                    CoroutineUtils.logInfo("Too many contextual triggers defined - limiting to 50");
                }
                CoroutineUtils.logDebug("Updating contextual triggers for the following analytics events: " + hashSet);
                configHolder.triggerListener.onTriggersUpdated(hashSet);
                return;
            default:
                ErrorHolder errorHolder = (ErrorHolder) target;
                FetchRequest fetchRequest2 = (FetchRequest) obj;
                ActivityRef activityRef = (ActivityRef) errorHolder.preferences;
                // Once the device is marked as a test device, later fetches return here and skip
                // all bookkeeping.
                if (!errorHolder.testDevice) {
                    if (errorHolder.freshInstall) {
                        // Each fetch adds one to the launch count. When it reaches 5 (for example
                        // 4 becomes 5), the fresh-install flag is cleared in memory and in the
                        // preferences.
                        int launchCount = errorHolder.launchCount + 1;
                        errorHolder.launchCount = launchCount;
                        if (launchCount >= 5) {
                            errorHolder.freshInstall = false;
                            activityRef.putBoolean("fresh_install", false);
                        }
                    }
                    // The first counter that reports a test device marks and stores the flag, then
                    // stops the scan. If none does, the method returns unchanged.
                    Iterator testIterator = fetchRequest2.getCountersList().iterator();
                    while (true) {
                        if (!testIterator.hasNext()) {
                            return;
                        }
                        Selectable selectable = (Selectable) testIterator.next();
                        if (selectable.isTestDevice()) {
                            errorHolder.testDevice = true;
                            activityRef.putBoolean("test_device", true);
                            CoroutineUtils.logInfo("Setting this device as a test device");
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Forwards each frame unchanged to the target FrameAnalyzer.
     */
    @Override
    public final void analyze(ImageFrame frame) {
        ((FrameAnalyzer) this.target).analyze(frame);
    }

    @Override
    public final void onProductDetailsReady(ProductDetails productDetails) {
        // Does nothing when productDetails is null or the shared billing client is not set.
        // Otherwise it launches a billing flow for this single product from the activity.
        FaceTalkUserActivity faceTalkUserActivity = ((FaceTalkPurchaseHandler) this.target).activity;
        if (productDetails != null) {
            BillingFlowParams.ProductDetailsParams build = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
            ImmutableList paramsList = ListFactory.of(build);
            BillingFlowParams build2 = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
            BillingClient billingClient = GlobalApplication.instance.billingClient;
            if (billingClient != null) {
                billingClient.launchBillingFlow(faceTalkUserActivity, build2);
            }
        }
    }

    @Override
    public final void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult croppedImage) {
        // Tells the activity that cropping finished, returns RESULT_OK (-1) with the cropped
        // content URI under "croppedImageUri", and then closes the activity.
        EditImageActivity editImageActivity = (EditImageActivity) this.target;
        int defaultIndex = EditImageActivity.DEFAULT_INDEX;
        editImageActivity.onCropFinished();
        Intent intent = new Intent();
        intent.putExtra("croppedImageUri", croppedImage.getUriContent());
        Unit unit = Unit.INSTANCE;
        editImageActivity.setResult(-1, intent);
        editImageActivity.finish();
    }

    /**
     * Turns content committed by an input method into a receive-content call on the target view.
     * It returns true only when the view consumes all of it.
     */
    public final boolean commitInputContent(TaggedHolder2 holder, int flags, Bundle bundle) {
        ContentReceivingView view = (ContentReceivingView) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 or later with flag bit 1 set, read permission for the URI is requested first.
        // If that request throws, the content is rejected.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentWrapper) holder.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentWrapper) holder.value).getInputContentInfo();
            // The caller's bundle is copied rather than changed, and then the input content info
            // is added to the copy.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentWrapper contentInfo = (InputContentWrapper) holder.value;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use the platform builder. Older versions fill the compat builder's
        // fields directly, with the same clip and source.
        if (sdkInt >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part the view did not consume. Null means everything
        // was taken, so the result is true.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * Any button in the dialog closes the report activity.
     */
    @Override
    public final void onDialogAction(DialogWindow dialog, DialogButton button) {
        ((FootageReportActivity) this.target).finish();
    }

    @Override
    public final Object get() {
        // Each call returns a new factory wrapping the same target.
        com.bumptech.glide.a glide = (com.bumptech.glide.a) this.target;
        return new GlideRequestFactory(glide);
    }

    /**
     * Hiding the developer menu closes its activity.
     */
    @Override
    public final void hideDeveloperMenu() {
        ((DeveloperMenuActivity) this.target).finish();
    }

    @Override
    public final void invoke(Object obj) {
        byte kind = this.tag;
        Object target = this.target;
        // Tags 0 and 1 update a ProtoMessageBuilder. Tags 5 to 8 pass player state to a Visitor2.
        // Any other tag treats the target as Metadata.
        switch (kind) {
            case 0:
                SizeIncrement sizeIncrement = (SizeIncrement) target;
                ProtoMessageBuilder protoMessageBuilder = (ProtoMessageBuilder) obj;
                // Increments add up across calls. For example, totalWidth 100 with a
                // widthIncrement of 20 becomes 120.
                protoMessageBuilder.totalWidth += sizeIncrement.widthIncrement;
                protoMessageBuilder.totalHeight += sizeIncrement.heightIncrement;
                return;
            case 1:
                LayerConfig layerConfig = (LayerConfig) target;
                ProtoMessageBuilder protoMessageBuilder2 = (ProtoMessageBuilder) obj;
                protoMessageBuilder2.layerConfig = layerConfig;
                return;
            case 5:
                PlayerInfo playerInfo = (PlayerInfo) target;
                Visitor2 visitor2 = (Visitor2) obj;
                visitor2.onPlayerInfoChanged(playerInfo);
                return;
            case 6:
                TrackInfo trackInfo = (TrackInfo) target;
                Visitor2 visitor22 = (Visitor2) obj;
                visitor22.onTrackInfoChanged(trackInfo);
                return;
            case 7:
                CueSet cueSet = (CueSet) target;
                Visitor2 visitor23 = (Visitor2) obj;
                visitor23.onCues(cueSet);
                return;
            case 8:
                PlayerStateHolder playerStateHolder = (PlayerStateHolder) target;
                Visitor2 visitor24 = (Visitor2) obj;
                // The player info is read from the holder when the call runs, not when this
                // callback was created.
                visitor24.onPlayerInfoChanged(playerStateHolder.state.playerInfo);
                return;
            default:
                Metadata metadata = (Metadata) target;
                Visitor2 visitor25 = (Visitor2) obj;
                visitor25.onMetadata(metadata);
                return;
        }
    }

    @Override
    public final Object getComponents(Continuation2 container) {
        byte kind = this.tag;
        Object obj = this.target;
        // Tag 15 delegates to the display registrar's static helper. Every other tag uses the core
        // registrar's helper.
        switch (kind) {
            case 15:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) obj, container);
            default:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) obj, container);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result contents are ignored, and any returned result triggers loadPassPrices.
        ExploreFilterActivity exploreFilterActivity = (ExploreFilterActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultValue = ExploreFilterActivity.defaultValue;
        exploreFilterActivity.loadPassPrices();
    }

    @Override
    public final void onConfigureTab(TabViewState tabViewState, int position) {
        Fragment fragment = (ExploreFragment2) this.target;
        // Position 0 inflates one tab layout and every other position inflates a second one. Both
        // must contain title_textview, and the root is cast to FrameLayout.
        if (position == 0) {
            View view = fragment.getLayoutInflater().inflate(R.layout.item_lounge_dashboard_like_tab, null, false);
            if ((TextView) ViewFinder.findChildViewById(R.id.title_textview, view) != null) {
                tabViewState.setCustomView((FrameLayout) view);
                return;
            }
            // If the title view is missing, FailureUtils.raise is called and no custom view is set
            // for this tab.
            FailureUtils.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_textview)));
            return;
        }
        View view = fragment.getLayoutInflater().inflate(R.layout.item_lounge_dashboard_special_like_tab, null, false);
        if ((TextView) ViewFinder.findChildViewById(R.id.title_textview, view) != null) {
            tabViewState.setCustomView((FrameLayout) view);
            return;
        }
        FailureUtils.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_textview)));
    }

    @Override
    public final void onPaidEvent(double revenue) {
        byte kind = this.tag;
        Object obj = this.target;
        // Tag 13 uses an AdxNativeAdListener target and any other tag uses a LoungeAdapter. Both
        // log the same revenue to AppsFlyer and Firebase, and they differ only in the map type and
        // in the context given to Firebase.
        switch (kind) {
            case 13:
                AdxNativeAdListener adxNativeAdListener = (AdxNativeAdListener) obj;
                Logg.d("adx-meeff", "onPaidEvent : " + revenue);
                // The reported revenue is divided by 1000 before logging. For example, 2500.0
                // becomes 2.5.
                double value = revenue / 1000.0d;
                HashMap adUnitMap = StringHelper.hashMapOf("ad_unit", "");
                AFAdRevenueData aFAdRevenueData = new AFAdRevenueData("", MediationNetwork.CUSTOM_MEDIATION, "", value);
                AppsFlyerLib instance = AppsFlyerLib.getInstance();
                instance.logAdRevenue(aFAdRevenueData, adUnitMap);
                Bundle bundle = new Bundle();
                bundle.putString("ad_platform", "");
                bundle.putString("ad_format", "");
                bundle.putDouble("value", value);
                bundle.putString("currency", "");
                FirebaseAnalytics.getInstance((FaceTalkUserActivity) adxNativeAdListener.owner.getActivity()).logEvent("ad_impression", bundle);
                return;
            default:
                LoungeAdapter loungeAdapter = (LoungeAdapter) obj;
                Logg.d("adx-meeff", "onPaidEvent : " + revenue);
                double value2 = revenue / 1000.0d;
                Map mapOf = MapsKt.mapOf(TuplesKt.to("ad_unit", ""));
                AFAdRevenueData aFAdRevenueData2 = new AFAdRevenueData("", MediationNetwork.CUSTOM_MEDIATION, "", value2);
                AppsFlyerLib instance2 = AppsFlyerLib.getInstance();
                instance2.logAdRevenue(aFAdRevenueData2, mapOf);
                Bundle bundle2 = new Bundle();
                bundle2.putString("ad_platform", "");
                bundle2.putString("ad_format", "");
                bundle2.putDouble("value", value2);
                bundle2.putString("currency", "");
                FirebaseAnalytics.getInstance(loungeAdapter.context).logEvent("ad_impression", bundle2);
                return;
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        FaceTalkUserActivity faceTalkUserActivity = (FaceTalkUserActivity) this.target;
        int defaultIndex = FaceTalkUserActivity.DEFAULT_INDEX;
        // The billing result is ignored. The purchase list is passed as it arrived to a task
        // posted on the UI thread.
        faceTalkUserActivity.runOnUiThread(new PurchaseTask(faceTalkUserActivity, list, (byte) 1));
    }

    @Override
    public final void onSuccess(Object obj) {
        // Passes the success value, together with the target cast to Listener2, to the credential
        // controller's static handler.
        GetCredentialController.$r8$lambda$VpJuJ2CUiiSK4UYrH3k6NDY1DmI((Listener2) this.target, obj);
    }

    @Override
    public final Object then(Task task) {
        ExtendTimeBinding extendTimeBinding = (ExtendTimeBinding) this.target;
        extendTimeBinding.getClass();
        // Only a failed task whose message contains "FID_ALREADY_USED:" is retried. Every other
        // task, successful or failed, is returned unchanged.
        if (!task.isSuccessful()) {
            Throwable exception = task.getException();
            if (exception != null && !TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("FID_ALREADY_USED:")) {
                // Deleting the installation store's file clears the cached ID before the new
                // fetchToken(), and its task replaces the failed one. No further retry happens in
                // this method.
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((ClientHolder2) extendTimeBinding.installations).store.getFile().delete();
                return extendTimeBinding.fetchToken();
            }
        }
        return task;
    }
}
