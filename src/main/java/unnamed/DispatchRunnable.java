/*
 * Defers a fixed set of small actions behind one Runnable type, each one picked by a byte code and
 * applied to two captured objects whose types depend on that code. A caller builds an instance
 * with both objects and the code, then hands it to an executor, handler or view queue. When it
 * runs, run() switches on the code, casts both objects to the types that branch expects and does
 * its work. The actions cover task completion, DNS failure reporting, GL surface setup, playback
 * state merging, view layout and animation, screen navigation and signaling callbacks. Instances
 * are immutable once built.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mbridge.msdk.config.component.load.LoadCpt;
import com.quaranex.meeff.activity.ChatActivity;
import com.quaranex.meeff.activity.ExploreFilterActivity;
import com.quaranex.meeff.activity.FaqActivity;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo;
import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.model.ChatRoom;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.util.ListenerSet;
import com.quaranex.meeff.util.apprtc.signaling.FaceTalkSignalingManager;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

import org.webrtc.EglRenderer;
import org.webrtc.IceCandidate;

/* Runs one of several small deferred actions, selected by kind, on the two captured objects. */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); codes 0 to 28 have their own case and any other value goes to
     * the default branch.
     */
    public final byte kind;

    /**
     * First captured object; its runtime type must match the cast used by the branch that kind
     * selects, or run() throws ClassCastException.
     */
    public final Object first;

    /**
     * Second captured object; it may be null only where the branch allows it, as in kind 25.
     */
    public final Object second;

    /**
     * Takes the two objects first and the selector last, so callers must pass them in the order
     * the chosen branch casts them.
     */
    public DispatchRunnable(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Every branch returns right after its work, so no case falls through into the next one.
        switch (this.kind) {
            case 0:
                Callable callable = (Callable) this.first;
                ResultCallback9 callback = (ResultSink) ((PopupConfig) this.second).sink;
                // The try also wraps onSuccess, so an exception thrown by the callback itself is
                // reported through onFailure as well.
                try {
                    callback.onSuccess(callable.call());
                    return;
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
            case 1:
                PerfPrefsHolder perfPrefsHolder = (PerfPrefsHolder) this.first;
                Context context = (Context) this.second;
                // Loads the preferences only once: a holder that already has prefs, or a null
                // context, leaves the holder unchanged.
                if (perfPrefsHolder.prefs == null && context != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    sharedPreferences.contains("");
                    perfPrefsHolder.prefs = sharedPreferences;
                    return;
                }
                return;
            case 2:
                ResolvedValue resolvedValue = (ResolvedValue) this.first;
                Runnable runnable = (Runnable) this.second;
                // Enqueues first and then drains, so the new runnable runs after any already
                // queued; a rejected offer goes to the illegal-state helper instead.
                if (((ArrayDeque) resolvedValue.queue).offer(runnable)) {
                    resolvedValue.drain();
                    return;
                } else {
                    CompatHelper.throwIllegalStateMessage("cannot enqueue any more runnables");
                    return;
                }
            case 3:
                ((ListUtils) ((ResolverHolder) this.first).results).accept((CallResult) this.second);
                return;
            case 4:
                ResolverHolder resolverHolder = (ResolverHolder) this.first;
                IOException iOException = (IOException) this.second;
                ListUtils listUtils = (ListUtils) resolverHolder.results;
                ResultBuilder resultBuilder = CallResult.newBuilder();
                // Builds an UNAVAILABLE status whose description names the configured host and
                // whose cause is the IOException. A host of "db.local" gives "Unable to resolve
                // host db.local".
                Status3 withCause = Status3.UNAVAILABLE.withDescription("Unable to resolve host " + ((RequestConfig2) resolverHolder.config).host).withCause(iOException);
                ResultWrapper2 resultWrapper2 = new ResultWrapper2(withCause, null);
                // The status is never OK here, so this check passes; it guards the rule that an
                // error result must carry a non-OK status.
                Checks2.checkArgument(withCause, "cannot use OK status: %s", !withCause.isOk());
                resultBuilder.result = resultWrapper2;
                // The listener gets a result holding only the error wrapper, plus whatever context
                // and config the builder carries by default.
                listUtils.accept(new CallResult(resultWrapper2, (CallContext) resultBuilder.context, (ConfigOrStatus) resultBuilder.configOrStatus));
                return;
            case 5:
                RequestQueueTaskHolder requestQueueTaskHolder = (RequestQueueTaskHolder) this.first;
                ColorConfig colorConfig = (ColorConfig) this.second;
                // Counts each surface request, whichever texture it targets.
                requestQueueTaskHolder.queuedCount++;
                RendererConfig rendererConfig = requestQueueTaskHolder.config;
                boolean useMainTexture = colorConfig.useMainTexture;
                Size size = colorConfig.size;
                // Prepares the GL context and releases the shared one before a texture id is read,
                // so the SurfaceTexture below is built on the configured context.
                RenderUtil.configureTexture(rendererConfig.glContext, true);
                RenderUtil.releaseTexture(rendererConfig.sharedContext);
                int textureId = useMainTexture ? rendererConfig.mainTextureId : rendererConfig.secondaryTextureId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                // Sizes the producer buffer to the requested size, e.g. 1280x720, so frames arrive
                // at that size whatever the texture's earlier use.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                colorConfig.attach(surface, requestQueueTaskHolder.eglContext, new SurfaceCallback(requestQueueTaskHolder, surfaceTexture, surface));
                // Only the secondary texture gets the frame-available listener; the main texture
                // is just stored for later use.
                if (useMainTexture) {
                    requestQueueTaskHolder.mainSurfaceTexture = surfaceTexture;
                    return;
                } else {
                    requestQueueTaskHolder.secondarySurfaceTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(requestQueueTaskHolder, requestQueueTaskHolder.frameListener);
                    return;
                }
            case 6:
                RequestQueueTaskHolder requestQueueTaskHolder2 = (RequestQueueTaskHolder) this.first;
                Closeable2 closeable2 = (Closeable2) this.second;
                // The listener adapter captures both the holder and the request, so later
                // callbacks can find this surface again.
                Surface createSurface = closeable2.createSurface(requestQueueTaskHolder2.eglContext, new SurfaceListenerAdapter(requestQueueTaskHolder2, closeable2, (byte) 2));
                requestQueueTaskHolder2.config.setSurface(createSurface);
                // Keyed by the request object, so a second surface for the same request replaces
                // the first in the map.
                requestQueueTaskHolder2.surfaces.put(closeable2, createSurface);
                return;
            case 7:
                EglRenderer.g((EglRenderer) this.first, (Runnable) this.second);
                return;
            case 8:
                EglRenderer.e((EglRenderer) this.first, (CountDownLatch) this.second);
                return;
            case 9:
                PlayerController playerController = (PlayerController) this.first;
                PlaybackUpdate playbackUpdate = (PlaybackUpdate) this.second;
                // Subtracts the update's count from the pending total. With 3 pending and a delta
                // of 2, one remains, so only position and speed are recorded and the update is not
                // yet applied.
                int remaining = playerController.pendingUpdates -= playbackUpdate.delta;
                // Position and speed are kept even while updates remain pending, so the latest
                // values survive until the count reaches zero.
                if (playbackUpdate.hasPosition) {
                    playerController.pendingPosition = playbackUpdate.position;
                    playerController.positionChanged = true;
                }
                if (playbackUpdate.hasSpeed) {
                    playerController.pendingSpeed = playbackUpdate.speed;
                }
                // Only when no updates remain is the new state merged into the controller.
                if (remaining == 0) {
                    BaseTimeline baseTimeline = playbackUpdate.playbackPosition.timeline;
                    // A change from a non-empty to an empty timeline resets the pending window
                    // index to -1 and the position to 0.
                    if (!playerController.currentState.timeline.isEmpty() && baseTimeline.isEmpty()) {
                        playerController.pendingWindowIndex = -1;
                        playerController.pendingPositionMs = 0L;
                    }
                    if (!baseTimeline.isEmpty()) {
                        List asList = Arrays.asList(((TimelineSnapshot) baseTimeline).timelines);
                        // The snapshot must hold exactly one timeline per playlist item, since
                        // they are paired by index below.
                        BundleUtils.checkFlag(asList.size() == playerController.playlist.size());
                        for (int index = 0; index < asList.size(); index++) {
                            ((PlaylistItem) playerController.playlist.get(index)).timeline = (BaseTimeline) asList.get(index);
                        }
                    }
                    boolean positionChanged = playerController.positionChanged;
                    boolean discontinuity = false;
                    long discontinuityPositionMs = -9223372036854775807L;
                    if (positionChanged) {
                        // A discontinuity is reported only if the period id or the position
                        // differs from the current state. The same period at the same position
                        // counts as no jump.
                        discontinuity = (playbackUpdate.playbackPosition.periodId.equals(playerController.currentState.periodId) && playbackUpdate.playbackPosition.positionMs == playerController.currentState.positionMs) ? false : true;
                        if (discontinuity) {
                            // For an empty timeline or an ad period the raw position is used;
                            // otherwise the period's offset in its window is added, which
                            // needs getPeriodByUid to fill the shared period first.
                            if (baseTimeline.isEmpty() || playbackUpdate.playbackPosition.periodId.isAd()) {
                                discontinuityPositionMs = playbackUpdate.playbackPosition.positionMs;
                            } else {
                                PlaybackPosition playbackPosition = playbackUpdate.playbackPosition;
                                MediaPeriodId mediaPeriodId = playbackPosition.periodId;
                                long positionMs = playbackPosition.positionMs;
                                Object periodUid = mediaPeriodId.periodUid;
                                Period period = playerController.period;
                                baseTimeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionMs = positionMs + period.positionInWindowUs;
                            }
                        }
                    } else {
                        // Keeps the same sentinel value as when no discontinuity position is
                        // computed.
                        discontinuityPositionMs = -9223372036854775807L;
                    }
                    // Clears the flag before applying, so the next batch starts without a pending
                    // position change.
                    playerController.positionChanged = false;
                    // Passes the pending speed and position stored while earlier updates were
                    // still outstanding.
                    playerController.applyUpdate(playbackUpdate.playbackPosition, 1, playerController.pendingSpeed, discontinuity, playerController.pendingPosition, discontinuityPositionMs, -1, false);
                    return;
                }
                return;
            case 10:
                View view = (View) this.first;
                ItemBinding itemBinding = (ItemBinding) this.second;
                // Reads a static value that is not used in this branch.
                int filterValue = ExploreFilterActivity.defaultValue;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int screenX = location[0];
                // Half the anchor view's width, used to find its horizontal center.
                int width = view.getWidth() / 2;
                View imageView = (ImageView) itemBinding.icon;
                // Centers the icon under the anchor using screen coordinates. An anchor at x=100
                // that is 200 wide, with a 40-wide icon, gives 100 + 100 - 20 = 180.
                int leftMargin = (width + screenX) - (imageView.getWidth() / 2);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Fails fast with a NullPointerException if the icon has no layout params; the
                // cast below also requires a LinearLayout parent.
                layoutParams.getClass();
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                linearParams.leftMargin = leftMargin;
                imageView.setLayoutParams(linearParams);
                return;
            case 11:
                Fragment exploreFragment = (ExploreFragment) this.first;
                BaseData chatRoom = (ChatRoom) this.second;
                FragmentActivity activity = exploreFragment.getActivity();
                Intent intent = new Intent(activity, ChatActivity.class);
                // The chat room is passed as the string form of its data under the "chatRoom"
                // extra, so the receiving screen must parse that string.
                intent.putExtra("chatRoom", chatRoom.data.toString());
                exploreFragment.startActivity(intent);
                return;
            case 12:
                MultiTypeAdapter2 multiTypeAdapter2 = (MultiTypeAdapter2) this.first;
                ArrayList arrayList = (ArrayList) multiTypeAdapter2.items;
                ArrayList users = (ArrayList) this.second;
                try {
                    // The list is cleared before copying, so an exception part-way leaves it
                    // partly filled and the adapter is not notified.
                    arrayList.clear();
                    Iterator it = users.iterator();
                    it.getClass();
                    while (it.hasNext()) {
                        Object next = it.next();
                        next.getClass();
                        // Each item is rebuilt from its data into a new User, so the adapter does
                        // not share User objects with the source list.
                        arrayList.add(new User(((User) next).data));
                    }
                    multiTypeAdapter2.notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 13:
                FaceTalkActivity faceTalkActivity = (FaceTalkActivity) this.first;
                String viewType = (String) this.second;
                String[] permissions = FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS;
                try {
                    faceTalkActivity.initCall();
                    androidx.fragment.app.FragmentManager supportFragmentManager = faceTalkActivity.getSupportFragmentManager();
                    // Looks up the idle screen by its "idle" tag to choose between creating it and
                    // updating the existing one.
                    IdleFragment idleFragment = (IdleFragment) supportFragmentManager.findFragmentByTag("idle");
                    if (idleFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("viewType", viewType);
                        // Arguments are set before the fragment is committed, so it can read the
                        // view type when created.
                        faceTalkActivity.idleFragment.setArguments(bundle);
                        FrameLayout frameLayout = (FrameLayout) faceTalkActivity.binding.root;
                        IdleFragment idleFragment2 = faceTalkActivity.idleFragment;
                        // commitAllowingStateLoss lets the swap go ahead even after the activity
                        // state has been saved.
                        supportFragmentManager.beginTransaction().replace(frameLayout.getId(), idleFragment2, "idle").commitAllowingStateLoss();
                    } else {
                        idleFragment.updateState(viewType);
                    }
                    // The explore-hide task is posted 100 ms later and only when the block above
                    // finishes without an exception.
                    faceTalkActivity.exploreHandler.postDelayed(faceTalkActivity.hideExploreTask, 100L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures are logged and sent to the exception reporter, not rethrown onto
                    // the calling thread.
                    ErrorReporter5.getInstance().recordException(e);
                    return;
                }
            case 14:
                FaceTalkActivity faceTalkActivity2 = (FaceTalkActivity) this.first;
                ChoiceTask choiceTask = (ChoiceTask) this.second;
                String[] callPermissions = FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS;
                try {
                    FaceTalkSignalingInfo faceTalkSignalingInfo = faceTalkActivity2.signalingInfo;
                    // Does nothing unless signaling info and its room exist, because the room id
                    // is needed for the partner lookup.
                    if (faceTalkSignalingInfo != null && faceTalkSignalingInfo.room != null) {
                        faceTalkActivity2.dismissDialog();
                        faceTalkActivity2.refreshSession();
                        // The response handler receives the activity and the choice task, so it
                        // can continue the flow after the partner info arrives.
                        RestClient.getPartnerInfo(faceTalkActivity2.signalingInfo.room.roomId, new ResponseHandler2((byte) 8, faceTalkActivity2, choiceTask, false));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // If the dialog, session or request steps throw, the choice task runs as the
                    // fallback.
                    choiceTask.execute();
                    return;
                }
            case 15:
                // Kinds 15 to 17 forward a signaling event to its static helper; run() adds
                // nothing to these calls.
                FaceTalkSignalingManager.notifyRemoteIceCandidate((FaceTalkSignalingManager.SignalingEvents) this.first, (IceCandidate) this.second);
                return;
            case 16:
                FaceTalkSignalingManager.notifyRemoteIceCandidatesRemoved((FaceTalkSignalingManager.SignalingEvents) this.first, (IceCandidate[]) this.second);
                return;
            case 17:
                FaceTalkSignalingManager.notifyChannelClose((FaceTalkSignalingManager.SignalingEvents) this.first, (String) this.second);
                return;
            case 18:
                String[] sectionTitles = (String[]) this.first;
                FaqActivity faqActivity = (FaqActivity) this.second;
                // Finds where the activity's sections value appears in the title array; -1 means
                // it is not there.
                int sectionIndex = ArraysKt.indexOf(sectionTitles, faqActivity.sections);
                // Only a positive index selects a tab, so a match at index 0 or no match leaves
                // the current tab as it is.
                if (sectionIndex > 0) {
                    TabEntry tabAt = faqActivity.getBinding().tabLayout.getTabAt(sectionIndex);
                    if (tabAt != null) {
                        faqActivity.getBinding().tabLayout.selectTab(tabAt, true);
                    }
                }
                return;
            case 19:
                ((IntentHandler) this.first).handle((Intent) this.second);
                return;
            case 20:
                // Passes the file and the map to the static helper on the given thread.
                FilePreferences.a((File) this.first, (HashMap) this.second);
                return;
            case 21:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                try {
                    // Runs the messaging call on the executor thread and completes the task with
                    // its result; a thrown exception fails the task instead of escaping the
                    // runnable.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 22:
                ((ResumableContinuation) this.first).resume((ChangeEvent) this.second, Unit.INSTANCE);
                return;
            case 23:
                View hiddenView = (ImageView) this.first;
                View shownView = (View) this.second;
                // Hides the first view at once and shows the second edge-on, turned 90 degrees,
                // then turns it flat over 300 ms, so the swap looks like a card flip.
                hiddenView.setAlpha(0.0f);
                shownView.setAlpha(1.0f);
                shownView.setRotationY(90.0f);
                shownView.animate().rotationY(0.0f).setDuration(300L).start();
                return;
            case 24:
                MultiTypeViewHolder multiTypeViewHolder = (MultiTypeViewHolder) this.first;
                AnimationEndListener3 animationEndListener3 = (AnimationEndListener3) this.second;
                AnimationViews animationViews = (AnimationViews) multiTypeViewHolder.binding;
                ((ImageView) animationViews.icon).setAlpha(0.0f);
                ((ConstraintLayout) ((RegisterEmailBinding) animationViews.emailBinding).root).setAlpha(1.0f);
                View constraintLayout = (ConstraintLayout) ((RegisterEmailBinding) animationViews.emailBinding).root;
                constraintLayout.setRotationY(90.0f);
                // Same flip as kind 23, but the end action runs the listener once the 300 ms turn
                // finishes.
                constraintLayout.animate().rotationY(0.0f).setDuration(300L).withEndAction(new ActionRunnable(animationEndListener3, (byte) 17)).start();
                return;
            case 25:
                LifecycleComponent lifecycleComponent = (LifecycleComponent) this.first;
                LifecycleComponent lifecycleComponent2 = (LifecycleComponent) this.second;
                // The first component is released without a null check, so it must be non-null;
                // the second is optional.
                lifecycleComponent.release();
                if (lifecycleComponent2 != null) {
                    lifecycleComponent2.release();
                    return;
                }
                return;
            case 26:
                TaskSource taskSource = (TaskSource) this.first;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.second;
                try {
                    // Same completion pattern as kind 21, with the value coming from the task
                    // source.
                    taskCompletionSource2.setResult(taskSource.compute());
                    return;
                } catch (Exception e) {
                    taskCompletionSource2.setException(e);
                    return;
                }
            case 27:
                JobService jobService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int schedulerValue = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler the work is done and should not be
                // rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            case 28:
                // Notifies every listener in the given set through the static helper.
                ListenerSet.callNotifyToAllSet((ListenerSet) this.first, (Set) this.second);
                return;
            default:
                // Any code outside 0 to 28 lands here, so an unknown kind still casts to these two
                // types.
                LoadCpt.s((LoadCpt) this.first, (String) this.second);
                return;
        }
    }
}
