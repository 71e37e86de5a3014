/*
 * Runs one deferred action against a stored target, choosing the action from a byte kind. Most
 * cases cast the target and make a single call, such as stop, pause, release, dismiss, countDown
 * or a static helper. A few cases carry their own logic: process lifecycle pause/stop dispatch,
 * saving a queue to SharedPreferences, settling a side sheet, tearing down a texture surface,
 * disposing tagged values and detaching a view. The cast in each case sets the type the target
 * must have for that kind.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.ClockFaceView;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy;
import com.quaranex.meeff.util.apprtc.PeerAudioManager;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public final class ListCallback implements Runnable {
    /**
     * Values 0 through 28 pick their own case, and every other value, including negatives, runs
     * the Unity Ads load callback in the default branch.
     */
    public final byte kind;

    /**
     * A target whose type does not match the chosen case fails with ClassCastException in run().
     */
    public final Object target;

    public ListCallback(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MoreOfferContainerView.d((MoreOfferContainerView) this.target);
                return;
            case 1:
                NativeComponentStrategy.j((NativeComponentStrategy) this.target);
                return;
            case 2:
                PeerAudioManager.runScheduledTask((PeerAudioManager) this.target);
                return;
            case 3:
                ((Stoppable) this.target).stop();
                return;
            case 4:
                ((Pausable) this.target).pause();
                return;
            case 5:
                ((Releaser) this.target).release();
                return;
            case 6:
                ProcessLifecycleState processLifecycleState = (ProcessLifecycleState) this.target;
                // ON_PAUSE is sent only when no component is resumed, and the paused flag it sets
                // is required for the ON_STOP check below.
                int i = processLifecycleState.resumedCount;
                ProcessLifecycleRegistry lifecycleRegistry = processLifecycleState.registry;
                if (i == 0) {
                    processLifecycleState.paused = true;
                    lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                // ON_STOP goes out only after a pause has been recorded and the started count is
                // zero, so stop never comes before pause.
                if (processLifecycleState.startedCount == 0 && processLifecycleState.paused) {
                    lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    processLifecycleState.stopped = true;
                    return;
                }
                return;
            case 7:
                ((ProfileEditDialog) this.target).dismiss();
                return;
            case 8:
                ProfileDialogHelper.dismissDialog((ProfileDialogHelper) this.target);
                return;
            case 9:
                ((PopupDialog) this.target).dismiss();
                return;
            case 10:
                ((ProfileEditDialog) this.target).dismiss();
                return;
            case 11:
                ((ClockFaceView) this.target).m();
                return;
            case 12:
                RegisterTermsFragment registerTermsFragment = (RegisterTermsFragment) this.target;
                CompoundButton compoundButton = registerTermsFragment.checkBoxes[0];
                // Forces a NullPointerException if the first checkbox slot is empty, before the
                // listener is attached.
                compoundButton.getClass();
                compoundButton.setOnCheckedChangeListener(registerTermsFragment);
                return;
            case 13:
                ((ErrorListener) this.target).onError(0, null);
                return;
            case 14:
                TaskRunner.runTask((TaskRunner) this.target);
                return;
            case 15:
                SdkProperties.e((InitializationListener) this.target);
                return;
            case 16:
                ResultBuilder resultBuilder = (ResultBuilder) this.target;
                // Holds the deque's monitor for the whole loop, so code that locks the same deque
                // cannot change it mid-iteration.
                synchronized ((ArrayDeque) resultBuilder.operationQueue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) resultBuilder.preferences).edit();
                    StringBuilder builder = new StringBuilder();
                    for (String operation : (ArrayDeque<String>) resultBuilder.operationQueue) {
                        builder.append(operation);
                        builder.append(",");
                    }
                    // Each entry is followed by a comma: a queue of "a" and "b" is stored as
                    // "a,b,", and an empty queue as "".
                    editor.putString("topic_operation_queue", builder.toString()).apply();
                }
                return;
            case 17:
                SideSheetTask sideSheetTask = (SideSheetTask) this.target;
                // Clears the scheduled flag first, so the task can be scheduled again whichever
                // branch follows.
                sideSheetTask.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetTask.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // With no drag helper, or one that is not dragging, x is called only when h equals
                // 2; during a drag, settle is given the stored state.
                if (dragHelper == null || !dragHelper.isDragging()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(sideSheetTask.state);
                        return;
                    }
                    return;
                }
                sideSheetTask.settle(sideSheetTask.state);
                return;
            case 18:
                TextureRenderer textureRenderer = (TextureRenderer) this.target;
                int i2 = TextureRenderer.version;
                Surface surface = textureRenderer.surface;
                if (surface != null) {
                    // Clears the surface from every listener's player before the surface is
                    // released, so no player keeps a released surface.
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) textureRenderer.listeners) {
                        listener.player.setSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = textureRenderer.texture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Nulling both fields makes a second run a no-op, since both release calls are
                // guarded by null checks.
                textureRenderer.texture = null;
                textureRenderer.surface = null;
                return;
            case 19:
                StyleCpt.t((StyleCpt) this.target);
                return;
            case 20:
                ((PopupHost) this.target).close();
                return;
            case 21:
                ((ClickStep) this.target).execute();
                return;
            case 22:
                ((Step) this.target).run();
                return;
            case 23:
                ((CountDownLatch) this.target).countDown();
                return;
            case 24:
                AbstractMap tagMap = (TagMap) ((LifeStyleItemBinding) this.target).tags;
                // With no tag map nothing happens; otherwise every stored value is disposed, and
                // the map itself is left as it is.
                if (tagMap != null) {
                    for (Disposable disposable : (Collection<Disposable>) tagMap.values()) {
                        disposable.dispose();
                    }
                    return;
                }
                return;
            case 25:
                View view = ((ViewWrapper) this.target).view;
                ViewParent parent = view.getParent();
                // Only a ViewGroup parent can remove the view, and a view with no parent is left
                // as it is.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            case 26:
                ((BaseAdListFragment) this.target).getRecyclerView().scrollToPosition(0);
                return;
            case 27:
                ((Releasable) this.target).release();
                return;
            case 28:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                int[][] iArr = TextInputLayout.D0;
                textInputLayout.e.requestLayout();
                return;
            default:
                UnityAdsImplementation.a((InternalLoadListener) this.target);
                return;
        }
    }
}
