/*
 * Runs one of seven short coroutine bodies picked by the kind byte, each reading its inputs from
 * four untyped capture slots whose meaning depends on the kind. Kind 0 hands off to PushBannerJob.
 * The other kinds send a chat text to a blind-match room, choose between a plan-selection and a
 * renewal dialog after a discount check, upload a voice file to a URL taken from a server
 * response, write an encoded init response into a key-value cache and record the outcome, pass
 * UTF-8 bytes to a tracking handler, and restore a video player's source, position and play state.
 * Callers build a template instance; invoke copies it through create and runs invokeSuspend on the
 * copy.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.google.android.material.snackbar.Snackbar.SnackbarLayout;
import com.moloco.sdk.internal.MolocoLogger;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.BuySubscriptionActivity;
import com.quaranex.meeff.activity.DirectLoginActivity;
import com.quaranex.meeff.activity.LoginBranchActivity;
import com.quaranex.meeff.activity.SplashActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity;
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.PushMeta;
import com.quaranex.meeff.model.UploadVoiceData;
import com.quaranex.meeff.model.UploadVoiceInfo;
import com.quaranex.meeff.model.WaitingRoom;
import com.quaranex.meeff.util.IabVerifyReceiptHandler;
import com.quaranex.meeff.util.SizeUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import org.json.JSONObject;

/**
 * One type acts as template, as the copy made by create, and as runner, and every copy keeps a
 * kind that selects the same body as its template.
 */
public final class ProfileImageUploadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged coroutine bodies this instance runs
    public final byte kind;
    /**
     * Not final because create, for kind 0, stores its first argument here after construction; the
     * other three slots are set only in constructors.
     */
    public Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    /**
     * The parameter order differs from the slot order: the response JSON goes to capture2, the
     * file to capture0, the callback to capture1 and the request tag to capture3, which is where
     * create and the kind 3 body read them back.
     */
    public ProfileImageUploadJob(JSONObject jsonObject, File file, VoiceUploadCallback callback, String text, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 3;
        this.capture2 = jsonObject;
        this.capture0 = file;
        this.capture1 = callback;
        this.capture3 = text;
    }

    /**
     * Used by create for kinds 1, 2, 4, 5 and the default branch, with the four values in the same
     * slots so the copy's body sees what the template held; a default-branch copy is always given
     * kind 6.
     */
    public ProfileImageUploadJob(Object first, Object second, Object third, Object fourth, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.capture0 = first;
        this.capture1 = second;
        this.capture2 = third;
        this.capture3 = fourth;
    }

    /**
     * Leaves capture0 unset; create fills it on the copy with the argument it receives.
     */
    public ProfileImageUploadJob(PushMeta pushMeta, JSONObject jsonObject, BaseActivity activity, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 0;
        this.capture1 = pushMeta;
        this.capture2 = jsonObject;
        this.capture3 = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing: make a fresh copy through create and run it at once
        // with Unit as the resume value, so the template's captured references pass to the copy.
        Continuation continuation = (Continuation) obj2;
        return switch (kind) {
            case (byte) 0 -> ((ProfileImageUploadJob) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
            case (byte) 1 -> ((ProfileImageUploadJob) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
            case (byte) 2 -> ((ProfileImageUploadJob) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
            case (byte) 3 -> ((ProfileImageUploadJob) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
            case (byte) 4 -> ((ProfileImageUploadJob) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
            case (byte) 5 -> ((ProfileImageUploadJob) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
            default -> ((ProfileImageUploadJob) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only for kind 0 does the first argument survive, as the copy's capture0; the other kinds
        // drop it and carry over just the captured slots and the new continuation.
        return switch (kind) {
            case (byte) 0 -> {
                ProfileImageUploadJob job = new ProfileImageUploadJob((PushMeta) capture1, (JSONObject) capture2, (BaseActivity) capture3, continuation);
                job.capture0 = obj;
                yield job;
            }
            case (byte) 1 -> new ProfileImageUploadJob(capture0, capture1, capture2, capture3, continuation, (byte) 1);
            case (byte) 2 -> new ProfileImageUploadJob(capture0, capture1, capture2, capture3, continuation, (byte) 2);
            case (byte) 3 -> new ProfileImageUploadJob((JSONObject) capture2, (File) capture0, (VoiceUploadCallback) capture1, (String) capture3, continuation);
            case (byte) 4 -> new ProfileImageUploadJob(capture0, capture1, capture2, capture3, continuation, (byte) 4);
            case (byte) 5 -> new ProfileImageUploadJob(capture0, capture1, capture2, capture3, continuation, (byte) 5);
            default -> new ProfileImageUploadJob(capture0, capture1, capture2, capture3, continuation, (byte) 6);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            // Kind 0, BaseActivity's push banner, runs PushBannerJob's body.
            case (byte) 0 -> {
                return new PushBannerJob((PushMeta) capture1, (JSONObject) capture2, (BaseActivity) capture3, null).invokeSuspend(obj);
            }
            case (byte) 1 -> {
                // throwOnFailure rethrows when the resume value is a failed Result; otherwise this
                // body runs to its end in one call and the method returns Unit.
                ResultKt.throwOnFailure(obj);
                BlindMatchViewModel blindMatchHolder = (BlindMatchViewModel) capture0;
                // Nothing is sent unless the view model has a session and its room state currently
                // holds a room; either being null ends the body with Unit.
                if (blindMatchHolder.session != null) {
                    ChatRoom chatRoom = (ChatRoom) blindMatchHolder.roomState.current();
                    if (chatRoom != null) {
                        // A plain text message: capture1 is the text, capture2 the attachment list
                        // and capture3 the reference id, with no reply target or payload; the send
                        // callback is built around the same view model.
                        OutgoingMessage outgoingMessage = new OutgoingMessage();
                        outgoingMessage.room = chatRoom;
                        outgoingMessage.messageType = MessageType.TEXT;
                        outgoingMessage.contentType = ContentType.TEXT;
                        outgoingMessage.text = (String) capture1;
                        outgoingMessage.attachments = (ArrayList) capture2;
                        outgoingMessage.referenceId = (String) capture3;
                        outgoingMessage.replyTo = null;
                        outgoingMessage.payload = null;
                        ChatSender.send(outgoingMessage, new SendResultCallback(blindMatchHolder));
                    }
                }
            }
            case (byte) 2 -> {
                ResultKt.throwOnFailure(obj);
                BuySubscriptionActivity buySubscriptionActivity = (BuySubscriptionActivity) capture2;
                IabVerifyReceiptHandler iabVerifyReceiptHandler = (IabVerifyReceiptHandler) capture0;
                // Only the first four product id pairs are read, so productPairs must hold at
                // least four entries; each pair's first element is the id looked up.
                Pair[] productPairs = IabProductIds.productPairs;
                ProductDetails[] productDetailsArr = new ProductDetails[4];
                productDetailsArr[0] = iabVerifyReceiptHandler.getProductDetials((String) productPairs[0].getFirst());
                productDetailsArr[1] = iabVerifyReceiptHandler.getProductDetials((String) productPairs[1].getFirst());
                productDetailsArr[2] = iabVerifyReceiptHandler.getProductDetials((String) productPairs[2].getFirst());
                productDetailsArr[3] = iabVerifyReceiptHandler.getProductDetials((String) productPairs[3].getFirst());
                List mutableHotPick = CollectionUtils.listOf(productDetailsArr);
                // Stays true only if every product has an available discount; the scan stops at
                // the first one that lacks it, so for products A, B, C, D where only C lacks one,
                // A, B and C are checked.
                boolean allDiscounted = true;
                if (mutableHotPick == null || !mutableHotPick.isEmpty()) {
                    Iterator it = mutableHotPick.iterator();
                    while (it.hasNext()) {
                        if (!iabVerifyReceiptHandler.isDiscountAvailable((ProductDetails) it.next())) {
                            allDiscounted = false;
                            break;
                        }
                    }
                }
                // The plan-selection dialog appears only when every product is discounted and the
                // list in capture1 is empty; it is kept in the activity's planSelectionDialog
                // field and the early return skips the renewal dialog.
                if (allDiscounted && ((List) capture1).isEmpty()) {
                    PlanSelectionListener listener = new PlanSelectionListener(buySubscriptionActivity, (BillingClient) capture3);
                    PlanSelectionDialog planSelectionDialog = new PlanSelectionDialog(buySubscriptionActivity, listener);
                    planSelectionDialog.setOnCancelListener(new PurchaseCancelListener(buySubscriptionActivity, (byte) 1));
                    planSelectionDialog.show();
                    buySubscriptionActivity.planSelectionDialog = planSelectionDialog;
                    return Unit.INSTANCE;
                }
                // Every other combination lands here, so with one product lacking a discount the
                // renewal message is shown even when capture1 is empty.
                RenewalDialogBinding renewalBinding = RenewalDialogBinding.inflate(buySubscriptionActivity.getLayoutInflater());
                AlertDialogBuilder builder = new AlertDialogBuilder(buySubscriptionActivity);
                Dialog2 renewalDialog = DialogHelper.createWithView(builder, renewalBinding.root, builder);
                renewalBinding.txtMessage.setText(R.string.ids_renewal_01696);
                renewalBinding.btnConfirm.setOnClickListener(new RenewalButtonListener(buySubscriptionActivity, renewalDialog, (byte) 1));
                Window window = renewalDialog.getWindow();
                if (window != null) {
                    // Replaces the window's default background with a transparent one, so only the
                    // inflated layout is drawn.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Back press and outside touches do not dismiss it; the confirm button's listener
                // is the exit provided here.
                renewalDialog.setCancelable(false);
                renewalDialog.show();
            }
            case (byte) 3 -> {
                ResultKt.throwOnFailure(obj);
                // Only the first model from the response's data object is used; its upload URL and
                // post values drive a single upload of the captured file.
                UploadVoiceInfo uploadVoiceInfo = new UploadVoiceInfo(((JSONObject) capture2).optJSONObject("data"));
                UploadVoiceData model = uploadVoiceInfo.getModel(0);
                String uploadUrl = model.uploadUrl;
                Map<String, String> postValues = model.postValues;
                File file = (File) capture0;
                VoiceUploadCallback callback = (VoiceUploadCallback) capture1;
                String requestTag = (String) capture3;
                // The response callback receives the caller's callback, the upload model and the
                // request tag, with 9 as its kind byte.
                RestClient.upload(uploadUrl, postValues, file, new ResponseCallback(callback, model, requestTag, (byte) 9));
            }
            case (byte) 4 -> {
                ResultKt.throwOnFailure(obj);
                final com.moloco.sdk.acm.recorder.b metricsRecorder = (com.moloco.sdk.acm.recorder.b) capture0;
                final com.moloco.sdk.internal.services.init.a cacheKeyProvider = (com.moloco.sdk.internal.services.init.a) capture1;
                com.moloco.sdk.acm.recorder.c recorderImpl = (com.moloco.sdk.acm.recorder.c) metricsRecorder;
                // Starts true and is cleared only when Base64 produced a non-empty string, so a
                // null or empty result both count as an encoding failure.
                boolean encodingFailed = true;
                com.moloco.sdk.acm.h timerEvent = recorderImpl.c("SDKInitCacheWrite");
                try {
                    // Update the init cache with the new init response
                    MolocoLogger.info$default(MolocoLogger.INSTANCE, "InitCacheImpl", "Updating cache for cacheKey: ".concat(cacheKeyProvider.a()), null, false, 12, null);
                    // Flag 0 is Base64.DEFAULT, so long output is wrapped with line breaks.
                    String encoded = Base64.encodeToString(((com.moloco.sdk.t2) capture2).toByteArray(), 0);
                    if (encoded != null && encoded.length() != 0) {
                        encodingFailed = false;
                    } else {
                        MolocoLogger.warn$default(MolocoLogger.INSTANCE, "InitCacheImpl", "Failed to encode SDKInitResponse for cacheKey: ".concat(cacheKeyProvider.a()), null, false, 12, null);
                    }
                    // Thanks to the short-circuit, a failed encode never reaches the store;
                    // otherwise the boolean returned by commit picks the branch, and the string
                    // from cacheKeyProvider.a() serves as both key and log text.
                    if (!encodingFailed && ((com.moloco.sdk.internal.services.init.f) capture3).a.edit().putString(cacheKeyProvider.a(), encoded).commit()) {
                        MolocoLogger.info$default(MolocoLogger.INSTANCE, "InitCacheImpl", "Successfully updated cache for cacheKey: ".concat(cacheKeyProvider.a()), null, false, 12, null);
                        // Each outcome tags the object from recorderImpl.c with Result (plus
                        // Reason on failure), passes it to recorderImpl.b, then builds a second
                        // object under the same name with the same tags for recorderImpl.a.
                        timerEvent.a("Result", "success");
                        recorderImpl.b(timerEvent);
                        com.moloco.sdk.acm.d countEvent = new com.moloco.sdk.acm.d("SDKInitCacheWrite");
                        countEvent.a("Result", "success");
                        recorderImpl.a(countEvent);
                    } else {
                        // A non-empty encoding whose commit returns false yields commit_failure;
                        // no encoded string yields encoding_failure.
                        String error = encodingFailed ? "encoding_failure" : "commit_failure";
                        MolocoLogger.warn$default(MolocoLogger.INSTANCE, "InitCacheImpl", "Failed to update cache for cacheKey: " + cacheKeyProvider.a() + " with error: " + error, null, false, 12, null);
                        timerEvent.a("Result", "failure");
                        timerEvent.a("Reason", error);
                        recorderImpl.b(timerEvent);
                        com.moloco.sdk.acm.d countEvent = new com.moloco.sdk.acm.d("SDKInitCacheWrite");
                        countEvent.a("Result", "failure");
                        countEvent.a("Reason", error);
                        recorderImpl.a(countEvent);
                    }
                } catch (final Exception e) {
                    // Any exception from encoding, logging or the write lands here, and the reason
                    // becomes the exception's simple class name, such as IllegalStateException.
                    MolocoLogger.warn$default(MolocoLogger.INSTANCE, "InitCacheImpl", "Failed to update cache for cacheKey: " + cacheKeyProvider.a() + " with exception", e, false, 8, null);
                    timerEvent.a("Result", "failure");
                    timerEvent.a("Reason", e.getClass().getSimpleName());
                    recorderImpl.b(timerEvent);
                    com.moloco.sdk.acm.d countEvent = new com.moloco.sdk.acm.d("SDKInitCacheWrite");
                    countEvent.a("Result", "failure");
                    countEvent.a("Reason", e.getClass().getSimpleName());
                    recorderImpl.a(countEvent);
                }
                return Unit.INSTANCE;
            }
            case (byte) 5 -> {
                ResultKt.throwOnFailure(obj);
                // The capture0 string goes out as UTF-8 bytes together with the capture2 string
                // and the capture3 listener; the final argument is always null.
                byte[] bytes = ((String) capture0).getBytes(Charsets.UTF_8);
                ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d) capture1).a
                        .b((String) capture2, bytes, (TrackingListener) capture3, null);
            }
            default -> {
                ResultKt.throwOnFailure(obj);
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.n player = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.n) capture0;
                String source = (String) capture1;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x positionHolder = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x) capture2;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x playingHolder = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x) capture3;
                // The source is set first, then the saved position, then the saved play state.
                // positionHolder.a must hold a Number and playingHolder.a a Boolean, neither null:
                // true plays, false pauses.
                player.a(source);
                player.seekTo(((Number) positionHolder.a).longValue());
                if ((Boolean) playingHolder.a) {
                    player.play();
                } else {
                    player.pause();
                }
            }
        }
        // Kinds 1, 3, 5 and 6, and kind 2 on its renewal path, all reach this shared return.
        return Unit.INSTANCE;
    }
}
