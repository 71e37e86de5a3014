/*
 * Packs one deferred action into a Runnable: the constructor stores a target and a kind byte, and
 * run casts the target to the type that kind's case expects and makes one call or a short sequence
 * of calls on it. Each kind must therefore be paired with a target of the matching type, or run
 * fails with a ClassCastException. Kind 11 hands off to loadEmojiFont, which builds an emoji
 * typeface and metadata from a fetched font and reports the outcome to a callback guarded by the
 * loader's lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Trace;
import android.widget.ImageView;
import android.widget.TextView;

import com.amplifyframework.ui.liveness.media.LivenessVideoEncoder;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.mbridge.msdk.config.component.midi.MidiCpt;
import com.quaranex.meeff.activity.HistoryActivity;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity;
import com.quaranex.meeff.util.ExploreHandler;
import com.quaranex.meeff.util.ListenerSet;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ScheduledFuture;

import org.webrtc.EglBase;
import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFrame;

public final class ActionRunnable implements Runnable {
    public final byte kind;
    /**
     * Stored untyped and cast in run, so it must match the kind.
     */
    public final Object target;

    public ActionRunnable(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Always builds a kind 7 task that delivers the dispatcher's message; the internals argument
     * is not stored.
     */
    public ActionRunnable(PlaybackInternals internals, MessageDispatcher target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * May block while the font is fetched and mapped. It returns early, without cleanup, when no
     * callback is registered; otherwise it reports to the callback and calls cleanUp after both
     * success and failure.
     */
    private void loadEmojiFont() {
        EmojiFontLoader loader = (EmojiFontLoader) this.target;
        synchronized (loader.lock) {
            // With no callback nobody waits for the result, so no fetch is attempted.
            if (loader.callback == null) {
                return;
            }
        }
        Throwable error;
        try {
            FontInfo fontInfo = loader.fetchFontInfo();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Every non-zero result code, 2 included, aborts loading; the exception is caught by
            // the outer handler and handed to onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            ComingSoonBinding metadataRepo;
            try {
                int traceTag = EmojiTrace.traceTag;
                // Each trace begin is paired with an end on success; the catch blocks below close
                // the matching section before rethrowing, keeping the trace balanced on failure.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontInfo[] fonts = new FontInfo[]{fontInfo};
                TypefaceImpl typefaceImpl = TypefaceBuilder.impl;
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceBuilder.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = MiscHelpers.mapUriToBuffer(loader.context, fontInfo.path);
                // If either the mapped font file or the typeface is null, the load fails through
                // the normal onFailed path.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new ComingSoonBinding(typeface, ResourceReleaser.parseMetadata(buffer));
                } catch (Throwable th) {
                    int tag = EmojiTrace.traceTag;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th) {
                int tag = EmojiTrace.traceTag;
                Trace.endSection();
                throw th;
            }
            Trace.endSection();
            // Read again under the lock because the callback may have been cleared during the
            // unlocked load.
            synchronized (loader.lock) {
                EmojiInitCallback emojiInitCallback = loader.callback;
                if (emojiInitCallback != null) {
                    emojiInitCallback.onLoaded(metadataRepo);
                }
            }
            loader.cleanUp();
            return;
        } catch (Throwable th) {
            error = th;
        }
        // Reached after any exception in the load, including one thrown by onLoaded itself.
        synchronized (loader.lock) {
            EmojiInitCallback emojiInitCallback2 = loader.callback;
            if (emojiInitCallback2 != null) {
                emojiInitCallback2.onFailed(error);
            }
        }
        loader.cleanUp();
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int i = 0;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SectionRefreshHost section = (SectionRefreshHost) obj;
                // Read once so the state update and the stored flag cannot disagree.
                boolean isPopupShowing = section.popup.isPopupShowing();
                section.setPopupState(isPopupShowing);
                section.popupShowing = isPopupShowing;
                return;
            case 1:
                ((RequestQueueTaskHolder) obj).ready = true;
                ((RequestQueueTaskHolder) obj).flush();
                return;
            case 2:
                AbstractMap map = (BindingMap) ((ExtendTimeBinding) obj).bindings;
                // A null map is skipped; otherwise every stored disposable is disposed while the
                // entries themselves stay in the map.
                if (map != null) {
                    for (Disposable disposable : (Collection<Disposable>) map.values()) {
                        disposable.dispose();
                    }
                    return;
                }
                return;
            case 3:
                EglBase10Impl.EglConnection.b((EglBase10Impl.EglConnection) obj);
                return;
            case 4:
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection) obj);
                return;
            case 5:
                EglRenderer.c((EglRenderer) obj);
                return;
            case 6:
                ((EglBase.EglConnection) obj).release();
                return;
            case 7:
                // Delivers the dispatcher's message and payload to its handler; markDone(true)
                // sits in a finally so completion is recorded even when the handler throws.
                MessageDispatcher messageDispatcher = (MessageDispatcher) obj;
                try {
                    synchronized (messageDispatcher) {
                    }
                    try {
                        messageDispatcher.handler.handleMessage(messageDispatcher.message, messageDispatcher.payload);
                    } finally {
                        messageDispatcher.markDone(true);
                    }
                } catch (RendererException e) {
                    ContentRendererHelper.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ErrorHelpers.propagate(e);
                }
                return;
            case 8:
                ((ExploreHandler) obj).resetQueryExplore();
                return;
            case 9:
                // One countdown tick: at 1 second or fewer it shows the icon and hides the label
                // (0 is VISIBLE, 8 is GONE); otherwise it decrements, shows the new number and
                // reposts itself after 1000 ms. Starting from 3, the ticks show 2, then 1, then
                // the icon.
                ConnectedFragment connectedFragment = (ConnectedFragment) obj;
                Handler handler = connectedFragment.handler;
                ActionRunnable countdownTask = connectedFragment.countdownTask;
                try {
                    int secondsLeft = connectedFragment.secondsLeft;
                    if (secondsLeft <= 1) {
                        ((ImageView) connectedFragment.views.icon).setVisibility(0);
                        ((TextView) connectedFragment.views.label).setVisibility(8);
                        return;
                    }
                    connectedFragment.secondsLeft = secondsLeft - 1;
                    ((TextView) connectedFragment.views.label).setText(String.valueOf(connectedFragment.secondsLeft));
                    if (handler != null) {
                        // Removing first leaves at most one pending tick, so repeated runs do not
                        // speed up the countdown; without a handler the countdown stops after this
                        // update.
                        handler.removeCallbacks(countdownTask);
                        handler.postDelayed(countdownTask, 1000L);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 10:
                FaceTalkHistoryActivity faceTalkHistoryActivity = (FaceTalkHistoryActivity) obj;
                int faceTalkState = FaceTalkHistoryActivity.loadState;
                faceTalkHistoryActivity.refreshHistory();
                return;
            case 11:
                loadEmojiFont();
                return;
            case 12:
                ToggleState toggleState = (ToggleState) obj;
                // Can only clear enabled, never set it: it stays true only if it was true and
                // locked is false.
                toggleState.enabled = toggleState.enabled && !toggleState.locked;
                return;
            case 13:
                // Elements are only cast to FragmentItem and null-checked through getClass.
                ArrayList list = ((androidx.fragment.app.x) obj).n;
                int size = list.size();
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    ((FragmentItem) item).getClass();
                }
                return;
            case 14:
                TaskCallback taskCallback = (TaskCallback) obj;
                taskCallback.onResult(null);
                return;
            // cancel(true) also interrupts the task if it is already running.
            case 15:
                ((ScheduledFuture) obj).cancel(true);
                return;
            case 16:
                HistoryActivity historyActivity = (HistoryActivity) obj;
                historyActivity.refreshHistory();
                return;
            case 17:
                AnimationEndListener3 refreshable = (AnimationEndListener3) obj;
                // The flag is set before notifying, so the change to positions 1 through 3 (start
                // 1, count 3) is reported with refreshing already true.
                refreshable.refreshing = true;
                refreshable.notifyItemRangeChanged(1, 3);
                return;
            case 18:
                AdapterHolder adapterHolder = (AdapterHolder) obj;
                // Clears the pending marker and dispatches at most one queued item, emptying the
                // field first so the same item is not delivered twice.
                synchronized (adapterHolder.lock) {
                    adapterHolder.pending = null;
                    PendingItem pendingItem = adapterHolder.pendingItem;
                    if (pendingItem != null) {
                        adapterHolder.pendingItem = null;
                        adapterHolder.dispatch(pendingItem);
                    }
                }
                return;
            case 19:
                ((VideoFrame.I420Buffer) obj).release();
                return;
            case 20:
                ListenerSet.callNotifyToAllVoid((ListenerSet) obj);
                return;
            case 21:
                LivenessVideoEncoder.b((LivenessVideoEncoder) obj);
                return;
            case 22:
                StreamCloser.close((ByteArrayInputStream) obj);
                return;
            case 23:
                ((Refreshable) obj).refresh();
                return;
            case 24:
                MaterialButton materialButton = (MaterialButton) obj;
                int[] iArr = MaterialButton.O;
                materialButton.s();
                return;
            case 25:
                int calendarState = MaterialCalendarGridView.c;
                ((MaterialCalendarGridView) obj).c();
                return;
            case 26:
                MaxAdPlacer.e((MaxAdPlacer) obj);
                return;
            case 27:
                MaxNativeAdView.d((MaxNativeAdView) obj);
                return;
            case 28:
                MessagingServiceImpl.d((CommunicatorMessageImpl) obj);
                return;
            // Every kind outside 0 to 28 lands here, so an unknown kind runs this branch instead
            // of failing.
            default:
                MidiCpt.s((MidiCpt) obj);
                return;
        }
    }
}
