/*
 * Serves as one multipurpose holder whose four untyped public slots, primary, state, queue and
 * owner, take different roles depending on which constructor built the instance, with the
 * constructor's choice recorded in kind. Methods cast the slots to the types their matching
 * constructor or caller stored, so a method is only meaningful on an instance set up for it.
 * Reference tracking relies on the map, ReferenceQueue and executor created by the single-byte
 * constructor. Touch dispatch moves state between Unknown, Dispatching and NotDispatching. Other
 * roles cover socket I/O, SystemIdInfo reads and writes over a WorkManager database, preference
 * migration, ViewPager2 page actions, HSDP shim callbacks, viewport-based video track marking,
 * banner-ad outcome reporting, a JavaScript call bridge, and validating builders for AES-CTR-HMAC
 * AEAD keys and ECDSA parameters.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.play.core.hsdp.service.HsdpShimActivity;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Several callback interfaces are implemented at once, and each implemented method works only when
 * the slots hold the objects it casts them to; otherwise it fails with a ClassCastException.
 */
public class PointerDispatcher implements SocketConnection, SurfaceFactory, HsdpUiCallback, FutureResultCallback, PromiseCallback, AsyncTransform {
    /**
     * Set once by every constructor. Among the methods, only toString branches on it; the rest
     * rely on the caller having used the matching constructor.
     */
    public final byte kind;
    /**
     * The meaning of these four slots depends on the constructor. For example, kind 5 keeps the
     * Socket in primary, a counter in state, and its source and sink in queue and owner.
     */
    public Object primary;
    public Object state;
    public Object queue;
    public Object owner;

    /**
     * Kind 27 leaves all slots null, and kind 28 also presets owner to SignatureVariant.DEFAULT.
     * The builder methods therefore reject these instances until the public slots are assigned.
     * Every other kind creates the map and ReferenceQueue that registerReference and
     * unregisterReference use.
     */
    public PointerDispatcher(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 27:
                primary = null;
                state = null;
                queue = null;
                owner = null;
                break;
            case 28:
                primary = null;
                state = null;
                queue = null;
                owner = SignatureVariant.DEFAULT;
                break;
            default:
                // Creates one dedicated worker thread. The executor, map and queue are all
                // assigned before the task is submitted, and handing a task to an executor makes
                // those earlier writes visible to it.
                final Executor nonUiThreadExecutor = Executors.newSingleThreadExecutor(new WorkerThreadFactory((byte) 0));
                this.state = new HashMap();
                this.queue = new ReferenceQueue();
                this.primary = nonUiThreadExecutor;
                nonUiThreadExecutor.execute(new KeyboardHeightExtractor(this, (byte) 3));
                break;
        }
    }

    /**
     * Slots do not follow parameter order: primary holds lottieView, queue holds loadingLayout,
     * owner holds inSessionViews and state holds callText.
     */
    public PointerDispatcher(byte kind, View lottieView, View loadingLayout, View inSessionViews, LinearLayout callIcon, TextView callText) {
        this.kind = kind;
        this.primary = lottieView;
        this.state = callText;
        this.queue = loadingLayout;
        this.owner = inSessionViews;
    }

    /**
     * Fixes kind at 6 and stores frameLayout, imageUserName, systemTitle and systemSummary in
     * primary, state, queue and owner.
     */
    public PointerDispatcher(FrameLayout frameLayout, ImageView imageView, TextView imageUserName, LinearLayout systemLayout, TextView systemTitle, TextView systemSummary) {
        this.kind = 6;
        this.primary = frameLayout;
        this.state = imageUserName;
        this.queue = systemTitle;
        this.owner = systemSummary;
    }

    /**
     * Builds the source and sink once with this instance, so source() and sink() return the same
     * objects on every call. state starts as an AtomicInteger holding zero.
     */
    public PointerDispatcher(Socket socket) throws IOException {
        this.kind = 5;
        this.primary = socket;
        this.state = new AtomicInteger();
        this.queue = new SocketSource(this);
        this.owner = new SocketSink(this);
    }

    /**
     * Kind 22 keeps the container in primary and the listener in queue, with the response view and
     * web view in state and owner.
     */
    public PointerDispatcher(View adResponseContainer, AdWebView adResponseWebView, AdViewContainer container, AdLoadListener listener) {
        this.kind = 22;
        this.state = adResponseContainer;
        this.owner = adResponseWebView;
        this.primary = container;
        this.queue = listener;
    }

    /**
     * Kind 14 starts in DispatchState.Unknown with primary null. Until primary receives layout
     * coordinates, both dispatch methods reach the "layoutCoordinates not set" path.
     */
    public PointerDispatcher(ViewInteropFilter dispatchingBoundary) {
        this.kind = 14;
        this.owner = dispatchingBoundary;
        this.state = DispatchState.Unknown;
    }

    /**
     * Valid only on kind 5 instances, where queue holds the SocketSource built by the socket
     * constructor.
     */
    @Override
    public final SourceInterface source() {
        return (SocketSource) this.queue;
    }

    @Override
    public final ByteSink sink() {
        return (SocketSink) this.owner;
    }

    /**
     * Leaves every slot null; the boolean only selects this overload.
     */
    public PointerDispatcher(byte kind, boolean etWifiSsid) {
        this.kind = kind;
    }

    /**
     * Kind 26 keeps the context, executor service and logger in primary, state and queue, and
     * leaves owner null.
     */
    public PointerDispatcher(Context context, ExecutorService executorService, DiagnosticsLogger logger, ConstantHolder3 holder) {
        this.kind = 26;
        this.primary = context;
        this.state = executorService;
        this.queue = logger;
    }

    /**
     * Stores the four values into primary, state, queue and owner in argument order.
     */
    public PointerDispatcher(Object listenerDetails, Object scopeDetails, Object errorMessage, Object userChoices, byte kind) {
        this.kind = kind;
        this.primary = listenerDetails;
        this.state = scopeDetails;
        this.queue = errorMessage;
        this.owner = userChoices;

    }

    /**
     * Maps differently from the previous overload: userChoices goes to primary and listenerDetails
     * to owner. The trailing boolean only selects this overload.
     */
    public PointerDispatcher(Object listenerDetails, Object userChoices, Object scopeDetails, Object errorMessage, byte kind, boolean ett) {
        this.kind = kind;
        this.primary = userChoices;
        this.state = scopeDetails;
        this.queue = errorMessage;
        this.owner = listenerDetails;

    }

    /**
     * Kind 16 sets up migratePreferences. primary is the destination store and state the legacy
     * preferences. queue maps legacy keys to new keys, and owner lists the keys whose values are
     * written as doubles.
     */
    public PointerDispatcher(PrefsStore primary, SharedPreferences secondary, Map converters, List blacklist) {
        this.kind = 16;
        // Calling getClass() on each argument throws NullPointerException for null, so a bad
        // argument fails here rather than during migration. primary is not checked.
        secondary.getClass();
        converters.getClass();
        blacklist.getClass();
        this.primary = primary;
        this.state = secondary;
        this.queue = converters;
        this.owner = blacklist;

    }

    /**
     * Kind 0 keeps the database in primary, an insert helper in state, and two DeleteStatement
     * variants, 0 and 1, in queue and owner.
     */
    public PointerDispatcher(WorkDatabase_Impl workManagerDatabase) {
        this.kind = 0;
        this.primary = workManagerDatabase;
        this.state = new EntityInserter(workManagerDatabase, (byte) 2);
        this.queue = new DeleteStatement(workManagerDatabase, (byte) 0);
        this.owner = new DeleteStatement(workManagerDatabase, (byte) 1);
    }

    /**
     * Kind 18 keeps the next-page command in primary and the previous-page command in state.
     * updatePageAccessibilityActions attaches both to the pager.
     */
    public PointerDispatcher(ViewPager2 viewPager) {
        this.kind = 18;
        this.owner = viewPager;
        this.primary = new LanguageDialogListener(this);
        this.state = new ChatSendCallback(this, (byte) 25);
    }

    /**
     * Replaces any earlier entry for the same key. The displaced ResourceRef has its resource set
     * to null and is cleared, so a later unregisterReference on it hands nothing back. This method
     * and unregisterReference synchronize on this for the map.
     */
    public final synchronized void registerReference(GradientColorStops key, ResourceHandle resource) {
        ResourceRef removed = new ResourceRef(
                key, resource, (ReferenceQueue) this.queue);
        ResourceRef handle = (ResourceRef) ((HashMap) this.state).put(key, removed);
        if (handle != null) {
            handle.resource = null;
            handle.clear();
        }
    }

    /**
     * Closes the kind-5 socket. Any failure from close, including IOException, is rethrown through
     * sneakyThrow, so callers see it without a throws clause.
     */
    @Override
    public final void cancel() {
        try {
            Socket socket = (Socket) this.primary;
            socket.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The map entry is dropped under the lock. Only a cacheable ref whose resource is still set is
     * wrapped in a new ResourceHandle and passed to the ReleaseListener held in owner. A ref
     * already emptied by registerReference triggers no callback.
     */
    public final void unregisterReference(ResourceRef ref) {
        CachedResource resourceToClean = null;

        synchronized (this) {
            ((HashMap) this.state).remove(ref.key);
            if (ref.isCacheable) {
                resourceToClean = ref.resource;
            }
        }

        if (resourceToClean != null) {
            // Hand the released resource back to the listener outside the lock.
            ResourceHandle released = new ResourceHandle(resourceToClean, true, false, ref.key, (ReleaseListener) this.owner);
            ((ReleaseListener) this.owner).onReleased(ref.key, released);
        }
    }

    /**
     * Forwards a pointer event through the interop boundary held in owner, using the layout
     * coordinates in primary. Afterwards it consumes the changes when the resulting state is
     * Dispatching and isMainDispatchLoop is true.
     */
    public final void dispatchLayoutEvent(TouchEvent pointerEvent, boolean isMainDispatchLoop) {

        ViewInteropFilter dispatchingBoundary = (ViewInteropFilter) this.owner;
        List positionChangedApiLevelDispatchable = pointerEvent.changes;
        int mutablePositionChangedApiLevelDispatchables = positionChangedApiLevelDispatchable.size();
        int index = 0;
        // If any change is already consumed, the whole event goes to dispatchNotDispatching, which
        // cancels an active dispatch and resets the state. Nothing else runs for the event.
        while (index < mutablePositionChangedApiLevelDispatchables) {
            if (((EventPointer) positionChangedApiLevelDispatchable.get(index)).isConsumed()) {
                dispatchNotDispatching(pointerEvent);
                return;
            }
            ++index;
        }
        LayoutCoords layoutCoordinates = (LayoutCoords) this.primary;
        if (layoutCoordinates != null) {
            // Passes the root position of the local origin, localToRoot(0L), and a
            // ViewDispatchBlock bound to this filter and the boundary. dispatchNotDispatching
            // makes the same call with a cancel block and true.
            MotionEventBridge.dispatch(pointerEvent, layoutCoordinates.localToRoot(0L), new ViewDispatchBlock(this, dispatchingBoundary, (byte) 29), false);

            // State is read after the dispatch call, so it reflects what that dispatch left
            // behind.
            DispatchState dispatchState = (DispatchState) this.state;
            if (dispatchState == DispatchState.Dispatching) {
                // Changes are consumed only on the main pass; other passes leave them unconsumed
                // even while dispatching.
                if (isMainDispatchLoop) {
                    mutablePositionChangedApiLevelDispatchables = positionChangedApiLevelDispatchable.size();
                    index = 0;
                    while (index < mutablePositionChangedApiLevelDispatchables) {
                        ((EventPointer) positionChangedApiLevelDispatchable.get(index)).consume();
                        index++;
                    }
                }
                InternalTouchEvent internalEvent = pointerEvent.internalEvent;
                if (internalEvent != null) {
                    // Movement consumption is suppressed unless the boundary disallows intercept.
                    // For example, disallowIntercept false sets the flag to true.
                    internalEvent.suppressMovementConsumption = !dispatchingBoundary.disallowIntercept;
                }
            }
            return;
        } else {
            // Reached when primary was never given layout coordinates.
            CompatHelper.throwIllegalStateMessage("layoutCoordinates not set");
        }
    }

    /**
     * Sends a cancelling dispatch only when one is in progress, then leaves the state
     * NotDispatching, including when it was Unknown. The exception is the missing-coordinates
     * path, which returns first.
     */
    public final void dispatchNotDispatching(TouchEvent pointerEvent) {
        if ((DispatchState) this.state == DispatchState.Dispatching) {
            LayoutCoords layoutCoordinates = (LayoutCoords) this.primary;
            if (layoutCoordinates == null) {
                CompatHelper.throwIllegalStateMessage("layoutCoordinates not set");
                return;
            }

            MotionEventBridge.dispatch(pointerEvent, layoutCoordinates.localToRoot(0L), new CancelDispatchBlock((ViewInteropFilter) this.owner, (byte) 15), true);
        }
        this.state = DispatchState.NotDispatching;
    }

    /**
     * Finds the row matching both the work spec id and the generation. Returns null when no row
     * matches; otherwise only the first row is read.
     */
    public final WorkManagerDatabase findSystemIdInfo(WorkGenerationalId id) {
        String workSpecId = id.workSpecId;
        int generation = id.generation;
        WorkDatabase_Impl workManagerDatabase = (WorkDatabase_Impl) this.primary;
        SqlQuery internalDb = SqlQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        if (workSpecId == null) {
            // Binds a null id as SQL NULL. Under SQL rules, the equality test in the query matches
            // no row for NULL, so the result is then null.
            internalDb.bindNull(1);
        } else {
            internalDb.bindString(1, workSpecId);
        }
        internalDb.bindLong(2, generation);
        workManagerDatabase.b();
        Cursor cursor = workManagerDatabase.l(internalDb);
        WorkManagerDatabase asSystemIdInfo;
        try {
            // Column indexes are resolved inside the try, so from here on the finally block closes
            // the cursor and releases the query on any failure.
            int workSpecIdColumn = CoroutineUtils.columnIndexOrThrow(cursor, "work_spec_id");
            int generationColumn = CoroutineUtils.columnIndexOrThrow(cursor, "generation");
            int systemIdColumn = CoroutineUtils.columnIndexOrThrow(cursor, "system_id");
            if (cursor.moveToFirst()) {
                String storedWorkSpecId = null;
                // The stored work_spec_id can be NULL, so it is checked before getString.
                if (!cursor.isNull(workSpecIdColumn)) {
                    storedWorkSpecId = cursor.getString(workSpecIdColumn);
                }
                int storedGeneration = cursor.getInt(generationColumn);
                int systemId = cursor.getInt(systemIdColumn);
                WorkManagerDatabase systemIdInfo = new WorkManagerDatabase(storedWorkSpecId, storedGeneration, systemId);
                asSystemIdInfo = systemIdInfo;
            } else {
                asSystemIdInfo = null;
            }
        } finally {
            cursor.close();
            internalDb.release();
        }
        return asSystemIdInfo;
    }

    public final void insertSystemIdInfo(WorkManagerDatabase systemIdInfo) {
        WorkDatabase_Impl workManagerDatabase = (WorkDatabase_Impl) this.primary;
        // Calls b and c before the insert. n runs only if the insert returns normally, and j runs
        // in finally on every path, including when the insert throws.
        workManagerDatabase.b();
        workManagerDatabase.c();
        try {
            ((EntityInserter) this.state).insert(systemIdInfo);
            workManagerDatabase.n();
        } finally {
            workManagerDatabase.j();
        }
    }

    /**
     * Walks the legacy entries and handles only keys present in queue's map. For each one it
     * rereads the value with the typed getter matching its stored type, writes it under the mapped
     * name, and then removes the key from the legacy preferences.
     */
    public final void migratePreferences() {
        Map keysToMigrate = (Map) this.queue;
        SharedPreferences legacyPreferences = (SharedPreferences) this.state;
        Map nativePreferences = legacyPreferences.getAll();
        if (nativePreferences != null) {
            for (Map.Entry entry : (Set<Map.Entry>) nativePreferences.entrySet()) {
                if (!keysToMigrate.containsKey(entry.getKey())) {
                    continue;
                }

                Object key = entry.getKey();
                key.getClass();
                String key2 = (String) key;
                Object value = entry.getValue();
                // A key that is no longer present is skipped without a write or a removal.
                if (!legacyPreferences.contains(key2)) {
                    continue;
                }

                if (value instanceof Boolean) {
                    value = legacyPreferences.getBoolean(key2, false);
                } else if (value instanceof Float) {
                    value = legacyPreferences.getFloat(key2, 0.0F);
                } else if (value instanceof Integer) {
                    value = legacyPreferences.getInt(key2, 0);
                } else if (value instanceof Long) {
                    value = legacyPreferences.getLong(key2, 0L);
                } else if (value instanceof String) {
                    value = legacyPreferences.getString(key2, (String) null);
                } else {
                    // Any other stored type, such as a string set, becomes null. It is not
                    // written, but it is still removed below.
                    value = null;
                }

                // A key mapped to a new name, for example "old_theme" to "theme", is written as
                // "theme". A key mapped to null keeps its own name.
                String value2 = (String) keysToMigrate.get(key2);
                if (value2 == null) {
                    value2 = key2;
                }

                if (value != null) {
                    try {
                        List doubleValuesList = (List) this.owner;
                        PrefsStore prefsStore = (PrefsStore) this.primary;
                        // Keys listed in owner are written as a double parsed from the value's
                        // text, so an int 3 becomes 3.0. Text that does not parse throws
                        // NumberFormatException, a subclass of IllegalArgumentException, which the
                        // catch below handles.
                        if (doubleValuesList.contains(key2)) {
                            prefsStore.putValue(value2, Double.parseDouble(value.toString()));
                        } else {
                            prefsStore.putValue(value2, value);
                        }
                    } catch (IllegalArgumentException e1) {
                        LogUtil.log("Failed to migrate key: ".concat(key2));
                    }
                }

                // Runs for every handled key, even when the value was null or the write failed, so
                // a failed key is dropped rather than retried later. apply() commits the removal
                // asynchronously.
                legacyPreferences.edit().remove(key2).apply();
            }
        }
    }

    /**
     * Clears all four page actions, notifying after each removal. It then re-adds at most one
     * next-page and one previous-page action, based on the adapter's item count and the pager's d.
     */
    public final void updatePageAccessibilityActions() {
        ChatSendCallback previousPageCommand = (ChatSendCallback) this.state;
        LanguageDialogListener nextPageCommand = (LanguageDialogListener) this.primary;
        ViewPager2 viewPager = (ViewPager2) this.owner;
        int previousAction = android.R.id.accessibilityActionPageLeft;
        AccessibilityHelper.removeActionWithId(android.R.id.accessibilityActionPageLeft, viewPager);
        AccessibilityHelper.notifyStateChanged(0, viewPager);
        int nextAction = android.R.id.accessibilityActionPageRight;
        AccessibilityHelper.removeActionWithId(android.R.id.accessibilityActionPageRight, viewPager);
        AccessibilityHelper.notifyStateChanged(0, viewPager);
        AccessibilityHelper.removeActionWithId(android.R.id.accessibilityActionPageUp, viewPager);
        AccessibilityHelper.notifyStateChanged(0, viewPager);
        AccessibilityHelper.removeActionWithId(android.R.id.accessibilityActionPageDown, viewPager);
        AccessibilityHelper.notifyStateChanged(0, viewPager);
        if (viewPager.getAdapter() != null) {
            int itemCount = viewPager.getAdapter().getItemCount();
            // Nothing is re-added when there is no adapter, the item count is zero, or r is false.
            if (itemCount != 0 && viewPager.r) {
                // Orientation 0 is horizontal: next defaults to page right and previous to page
                // left.
                if (viewPager.getOrientation() == 0) {
                    // In a right-to-left layout the next page lies to the left.
                    if (viewPager.g.getLayoutDirection() == 1) {
                        nextAction = android.R.id.accessibilityActionPageLeft;
                        previousAction = android.R.id.accessibilityActionPageRight;
                    }
                    // With 3 items, d of 0 gets only next, d of 1 gets both, and d of 2 gets only
                    // previous.
                    if (viewPager.d < itemCount - 1) {
                        AccessibilityHelper.replaceAction(viewPager, new AccessibilityActionInfo(nextAction, null), nextPageCommand);
                    }
                    if (viewPager.d > 0) {
                        AccessibilityHelper.replaceAction(viewPager, new AccessibilityActionInfo(previousAction, null), previousPageCommand);
                        return;
                    }
                } else {
                    // Vertical pagers use page down for next and page up for previous, with no
                    // direction swap.
                    if (viewPager.d < itemCount - 1) {
                        AccessibilityHelper.replaceAction(viewPager, new AccessibilityActionInfo(android.R.id.accessibilityActionPageDown, null), nextPageCommand);
                    }
                    if (viewPager.d > 0) {
                        AccessibilityHelper.replaceAction(viewPager, new AccessibilityActionInfo(android.R.id.accessibilityActionPageUp, null), previousPageCommand);
                    }
                }
            }
        }
    }

    /**
     * These three callbacks throw on every call, so this object handles only the shown, error and
     * dismissed events.
     */
    @Override
    public final void onDeepLinkStarted() {
        throw new UnsupportedOperationException("not supported when to call HSDP service from shim activity");
    }

    @Override
    public final void onAffordanceStarted() {
        throw new UnsupportedOperationException("not supported when to call HSDP service from shim activity");
    }

    @Override
    public final void onAffordanceEnded() {
        throw new UnsupportedOperationException("not supported when to call HSDP service from shim activity");
    }

    @Override
    public final void onShown(Bundle bundle) {
        // Setting b to true is what lets a later onDismissed finish the activity instead of
        // ignoring it.
        Log.i("HsdpShimActivity", "HSDP service based UI shown");
        ((HsdpShimActivity) this.owner).b = true;
    }

    @Override
    public final void onError(Bundle bundle) {
        Log.e("HsdpShimActivity", "HSDP service based UI error: " + bundle + ". Finish the shim activity.");

        // Relaunches through an intent built from the strings in primary and state and the map in
        // queue, with request code 0. It then resets a and b on the shim and finishes it.
        Intent intent = ClientCall.buildIntent((String) this.primary, (String) this.state, (HashMap) this.queue);
        ((HsdpShimActivity) this.owner).startActivityForResult(intent, 0);

        ((HsdpShimActivity) this.owner).a = null;
        ((HsdpShimActivity) this.owner).b = false;
        ((HsdpShimActivity) this.owner).finish();
    }

    @Override
    public final void onDismissed(Bundle bundle) {
        HsdpShimActivity activity = (HsdpShimActivity) this.owner;
        if (Log.isLoggable("HsdpShimActivity", 4)) {
            Log.i("HsdpShimActivity", "HSDP service based UI dismissed. hasBeenShown=" + activity.b);
        }
        // A dismiss with b false and no dldpRedirect flag only logs and returns. With dldpRedirect
        // true, the activity finishes even if it was never shown.
        boolean redirect = bundle.getBoolean("dldpRedirect", false);
        if (!activity.b && !redirect) {
            Log.i("HsdpShimActivity", "Ignore dismiss before shown (likely temporary reuse cleanup)");
            return;
        }

        Log.i("HsdpShimActivity", "Finish the shim activity.");
        activity.a = null;
        activity.finish();
    }

    /**
     * Builds one VideoTrackInfo per format in the group. Each is told whether its pixel count is
     * within maxPixels, which is the smallest format area that still covers nearly all of the
     * viewport-fitted size.
     */
    @Override
    public final ImmutableSequence measureItems(int rendererIndex, TrackGroup2 trackGroup, int[] formatSupport) {
        // owner, when non-null, supplies the viewport; otherwise the viewport comes from params.
        Point viewport = (Point) owner;
        int rendererSupport = ((int[]) queue)[rendererIndex];
        TrackSelectionParams params = (TrackSelectionParams) primary;
        int viewportWidth;
        int viewportHeight;
        if (viewport != null) {
            viewportWidth = viewport.x;
            viewportHeight = viewport.y;
        } else {
            viewportWidth = params.viewportWidth;
            viewportHeight = params.viewportHeight;
        }
        boolean orientationMayChange = params.viewportOrientationMayChange;
        int maxPixels;
        // A viewport side of Integer.MAX_VALUE means no limit, so maxPixels stays unbounded and
        // every format counts as within.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < trackGroup.length; ++index) {
                VideoFormat format = trackGroup.formats[index];
                int width = format.width;
                // Only formats with a positive width and height can lower the limit.
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int maxWidth;
                        int maxHeight;
                        // Rotate the viewport when the video and viewport orientations differ.
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            // With orientationMayChange, a 1920x1080 viewport checked against a
                            // 720x1280 portrait video is treated as 1080 wide and 1920 high.
                            maxWidth = viewportHeight;
                            maxHeight = viewportWidth;
                        } else {
                            maxHeight = viewportHeight;
                            maxWidth = viewportWidth;
                        }
                        // Compares aspect ratios by cross-multiplying. A video that is relatively
                        // wider than the box is bounded by the box width; otherwise it is bounded
                        // by the box height.
                        int scaledByHeight = width * maxHeight;
                        int scaledByWidth = height * maxWidth;
                        Point fitted;
                        if (scaledByHeight >= scaledByWidth) {
                            String description = MediaUtil.DESCRIPTION;
                            // Rounds up by ceiling division. For 1280x720 in 1920x1080, both
                            // products are 1382400, so the fitted height is (1382400 + 1279) /
                            // 1280 = 1080 and the fitted size is 1920x1080.
                            int fittedHeight = (scaledByWidth + width - 1) / width;
                            fitted = new Point(maxWidth, fittedHeight);
                        } else {
                            String description = MediaUtil.DESCRIPTION;
                            int fittedWidth = (scaledByHeight + height - 1) / height;
                            fitted = new Point(fittedWidth, maxHeight);
                        }
                        int pixels = width * height;
                        // A format qualifies only if it covers at least 98% of the fitted size on
                        // both axes, and the smallest qualifying area wins. With a 1920x1080 fit,
                        // 1280x720 fails (1280 < 1881), 1920x1080 qualifies, and 3840x2160
                        // qualifies but is larger, so maxPixels ends at 2073600.
                        if (width >= (int) (fitted.x * 0.98F) && height >= (int) (fitted.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }

        WrappedList emptyIterator = ImmutableList2.EMPTY_ITERATOR;
        // Starts with room for 4 items. The array is copied to a larger one only when growCapacity
        // reports more than the current length.
        DrawableUtils.checkNonnegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;

        for (int index = 0; index < trackGroup.length; ++index) {
            VideoFormat format = trackGroup.formats[index];
            int width = format.width;
            int height;
            int pixelCount;
            // Unknown dimensions of -1 give a pixel count of -1, which never fits a finite limit.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }

            // If no format passed the 98% test, maxPixels is still Integer.MAX_VALUE and every
            // format is within, even one of unknown size.
            boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;

            // The same tag string from state goes into every track info.
            String tag = (String) state;
            int support = formatSupport[index];
            VideoTrackInfo trackInfo = new VideoTrackInfo(rendererIndex, trackGroup, index, params, support, tag, withinMaxPixels);
            int length = items.length;
            int newCount = count + 1;
            int capacity = ArrayBuilder.growCapacity(length, newCount);
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity);
            }

            items[count] = trackInfo;
            count = newCount;
        }

        return ImmutableList2.asImmutableList(count, items);
    }

    @Override
    public final String toString() {
        // Kind 5 returns the socket's own description, with getClass() only null-checking it. All
        // other kinds fall back to Object.toString.
        switch (this.kind) {
            case 5:
                String description = ((Socket) this.primary).toString();
                description.getClass();
                return description;
            default:
                return super.toString();
        }
    }

    public SetSnapshot createSet(Set set) {
        return new SetSnapshot(set);
    }

    @Override
    public final void zza(Throwable th) {
        ConfigFlag flag = Flags.LOG_BANNER_LOAD_FAILURES;
        zzba config = zzba.zzc();
        if (((Boolean) config.a(flag)).booleanValue()) {
            com.google.android.gms.ads.internal.util.zze.zzb("Banner ad failed to load", th);
        }
        BannerAdLoader loader = (BannerAdLoader) this.owner;
        // Everything below holds the loader's lock, so other code synchronized on the loader sees
        // these updates as one step.
        synchronized (loader) {
            ServiceComponent component = (ServiceComponent) this.queue;
            LoaderSettings settings = (LoaderSettings) component.settingsProvider.zzb();
            com.google.android.gms.ads.internal.client.zze error = CollectionMappers.toAdError(th, settings.errorContext);
            loader.lastError = error;
            AdEventListener eventListener = (AdEventListener) component.eventListenerProvider.zzb();
            eventListener.onAdFailed(error);
            InsetsDefaults.logFailure(error.zza, "BannerAdLoader.onFailure", th);
            if (loader.autoRefreshEnabled) {
                loader.onRefreshFailed();
                RefreshListener refreshListener = loader.refreshListener;
                RequestCounter counter = loader.refreshCounter;
                int count;
                // The counter is read under its own lock, and the value is passed on after that
                // lock is released.
                synchronized (counter) {
                    count = counter.count;
                }
                refreshListener.onLoadFailed(count);
            }
            // When tracing is enabled and a trace exists, the error goes to the trace and the
            // method returns. Otherwise it goes to the loader's reporter, so each failure is
            // reported through exactly one of the two paths.
            if ((Boolean) TraceFlags.ENABLED.get()) {
                LoadTrace trace = (LoadTrace) this.primary;
                if (trace != null) {
                    trace.recordError(error);
                    LoadEvent event = (LoadEvent) this.state;
                    event.setThrowable(th);
                    event.zzd(false);
                    trace.attach(event);
                    trace.finish();
                    return;
                }
            }
            Reporter reporter = loader.reporter;
            LoadEvent event2 = (LoadEvent) this.state;
            event2.setError(error);
            event2.setThrowable(th);
            event2.zzd(false);
            reporter.report(event2.zzm());
        }
    }

    @Override
    public final void zzb(Object obj) {
        BannerAdLoader loader = (BannerAdLoader) this.owner;
        LoadedAd loadedAd = (BannerAd) obj;
        synchronized (loader) {
            if (loadedAd != null) {
                loadedAd.prepare();
            }
            if (loader.autoRefreshEnabled) {
                loader.onRefreshSucceeded();
            }
            if (((Boolean) TraceFlags.ENABLED.get()).booleanValue()) {
                LoadTrace trace = (LoadTrace) this.primary;
                if (trace != null) {
                    trace.recordAdapter(loadedAd.adapterInfo.name);
                    trace.recordResponse(loadedAd.responseInfo.id);
                    LoadEvent event = (LoadEvent) this.state;
                    event.zzd(true);
                    trace.attach(event);
                    trace.finish();
                    return;
                }
            }
            Reporter reporter = loader.reporter;
            LoadEvent event2 = (LoadEvent) this.state;
            event2.setAdapter(loadedAd.adapterInfo.name);
            event2.zzi(loadedAd.responseInfo.id);
            event2.zzd(true);
            reporter.report(event2.zzm());
        }
    }

    @Override
    public final void zza_5(Object obj) {
        ListenerRegistry2 registry = (ListenerRegistry2) obj;

        com.google.android.gms.ads.internal.util.zze.zza("callJs > getEngine: Promise fulfilled");
        Object args = this.state;
        JsResultFuture future = (JsResultFuture) this.queue;
        JsCallRequest request = (JsCallRequest) this.owner;
        EngineLease lease = (EngineLease) this.primary;
        try {
            zzt.zzc();
            String uuid = UUID.randomUUID().toString();
            CallbackRegistry.instance.register(uuid, new JsResponseHandler(request, lease, future));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", uuid);
            jSONObject.put("args", ((ArgsSerializer) request.argsSerializer).zzb_3(args));
            JsEngine engine = (JsEngine) registry;
            engine.zzc((String) request.functionName, jSONObject.toString());
        } catch (Exception e) {
            try {
                future.zzd(e);
                int logLevel = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzg("Unable to invokeJavascript", e);
            } finally {
                lease.release();
            }
        }
    }

    @Override
    public final Object zza_3(Object obj) throws RequestException, AdapterException {
        Void voidR = (Void) obj;
        return ((RtbAdapter) ((AdapterWrapper) this.primary).adapter).load((RequestHolder) this.state, (AdResponse2) this.queue, (AdRequestArgs) this.owner);
    }

    /**
     * Validates in order: the parameters and both keys are present; each key's byte length equals
     * the size in the parameters; and owner holds an ID exactly when the parameters require one.
     * Each failed check calls SwitchingCallback.fail and returns null.
     */
    public final AeadKey buildAesCtrHmacAeadKey() {
        if (this.primary == null) {
            SwitchingCallback.fail("Cannot build without parameters");
            return null;
        } else if (this.state == null) {
            SwitchingCallback.fail("Cannot build without key material");
            return null;
        } else if (this.queue == null) {
            SwitchingCallback.fail("Cannot build without key material");
            return null;
        } else {
            AeadKeyParameters parameters = (AeadKeyParameters) this.primary;
            KeyMaterial aesKeyBytes = (KeyMaterial) this.state;
            KeyMaterial hmacKeyBytes = (KeyMaterial) this.queue;
            // For example, parameters with aesKeySize 16 reject a 32-byte AES key with "AES key
            // size mismatch".
            if (parameters.aesKeySize != ((ByteArrayWrapper) aesKeyBytes.bytes).data.length) {
                SwitchingCallback.fail("AES key size mismatch");
                return null;
            } else if (parameters.hmacKeySize != ((ByteArrayWrapper) hmacKeyBytes.bytes).data.length) {
                SwitchingCallback.fail("HMAC key size mismatch");
                return null;
            } else {
                ByteArrayWrapper variantByteString = null;
                // owner holds the optional key ID as an Integer and must be non-null exactly when
                // hasIdRequirement is true.
                if (((AeadKeyParameters) this.primary).hasIdRequirement() && (Integer) this.owner == null) {
                    SwitchingCallback.fail("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                } else if (!((AeadKeyParameters) this.primary).hasIdRequirement() && (Integer) this.owner != null) {
                    SwitchingCallback.fail("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                } else {
                    AeadVariant variant = ((AeadKeyParameters) this.primary).variant;
                    // The variant selects the prefix: EMPTY uses Frames.EMPTY and the two flag
                    // variants build a frame from the ID. Any other variant reaches the
                    // illegal-state path.
                    if (variant == AeadVariant.VARIANT_EMPTY) {
                        variantByteString = Frames.EMPTY;
                    } else if (variant == AeadVariant.VARIANT_FLAG0) {
                        variantByteString = Frames.buildFlag0Frame((Integer) this.owner);
                    } else if (variant == AeadVariant.VARIANT_FLAG1) {
                        variantByteString = Frames.buildFlag1Frame((Integer) this.owner);
                    } else {
                        CompatHelper.throwIllegalStateMessage("Unknown AesCtrHmacAeadParameters.Variant: " + variant);
                        return null;
                    }

                    // The ID passed on can be null only for parameters without an ID requirement,
                    // which the checks above ensure.
                    return new AeadKey(parameters, aesKeyBytes, hmacKeyBytes, variantByteString, (Integer) this.owner);

                }
            }
        }
    }

    /**
     * Requires the encoding, curve and hash in primary, state and queue, then checks the curve and
     * hash pairing. owner supplies the variant, which kind 28 presets to DEFAULT.
     */
    public final SignatureParameters buildEcdsaParameters() {
        HashType defaultHash = HashType.SHA512;
        if (this.primary == null) {
            SwitchingCallback.fail("signature encoding is not set");
            return null;
        } else if (this.state == null) {
            SwitchingCallback.fail("EC curve type is not set");
            return null;
        } else if (this.queue == null) {
            SwitchingCallback.fail("hash type is not set");
            return null;
        } else {
            SignatureEncoding encoding = (SignatureEncoding) this.primary;
            CurveType curveType = (CurveType) this.state;
            HashType hashType = (HashType) this.queue;
            SignatureVariant variant = (SignatureVariant) this.owner;
            // P256 allows only SHA256, P384 allows SHA384 or SHA512, and P521 allows only SHA512;
            // other curves are not restricted here. For example, P384 with SHA256 fails.
            if (curveType == CurveType.NIST_P256 && hashType != HashType.SHA256) {
                SwitchingCallback.fail("NIST_P256 requires SHA256");
                return null;
            } else if (curveType == CurveType.NIST_P384 && hashType != HashType.SHA384 && hashType != defaultHash) {
                SwitchingCallback.fail("NIST_P384 requires SHA384 or SHA512");
                return null;
            } else if (curveType == CurveType.NIST_P521 && hashType != defaultHash) {
                SwitchingCallback.fail("NIST_P521 requires SHA512");
                return null;
            } else {
                return new SignatureParameters(encoding, curveType, hashType, variant);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast have no effect at run time, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
