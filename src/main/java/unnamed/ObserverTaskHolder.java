/*
 * One class plays many unrelated listener, callback and writer roles, chosen by how the instance
 * was built: the kind byte and the two untyped slots, primary and secondary, hold whatever that
 * role needs. Each method casts the slots to the types its role expects, so calling a method that
 * does not match the constructor used fails with a ClassCastException. The media event callbacks
 * all remap their ids through resolveWindowPeriod and, when that succeeds, post a task to the
 * event handler held by the secondary ClientContext. Other roles cover disk-cache key hashing,
 * header validation, table parsing, image-load callbacks, ad placement callbacks, camera surface
 * results, a sign-in binder call and a byte writer.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.quaranex.meeff.kr.R;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementRequestListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObserverTaskHolder implements StreamEventListener, CallbackHandler, TaskResultListener, SectionWriter, ResultObserver, ResultCallback13, ResultCallback4, ResultProvider, TJPlacementRequestListener, ContentListener, ServiceCall {
    /**
     * Shared instance, created on the first getInstance call and returned unchanged afterwards.
     */
    public static ObserverTaskHolder instance;
    /**
     * Among the methods, only onSuccess reads this: 15 forwards to the secondary observer, and
     * every other value reports a surface outcome.
     */
    public final byte kind;
    /**
     * Role-specific slot; its real type depends on the constructor used, and each method casts it
     * as its role requires.
     */
    public Object primary;
    /**
     * Second role-specific slot, cast by each method just like primary.
     */
    public Object secondary;

    /**
     * Kind 16 prepares the cache and digest pool that getCacheKey reads; every other kind gets two
     * fresh AtomicIntegers.
     */
    public ObserverTaskHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.primary = new SizedCache(1000L);
                this.secondary = PoolFactory.newPool(10, new ObjectFactory((byte) 24));
                return;
            default:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
        }
    }

    /**
     * Leaves both slots null, so they must be assigned before any method that reads them.
     */
    public ObserverTaskHolder(byte kind, boolean condition) {
        this.kind = kind;
    }

    public ObserverTaskHolder(Status status, com.google.firebase.auth.zzd settings, String customClientId, String androidClientId) {
        this.kind = (byte) 28;
        this.primary = status;
        this.secondary = settings;
    }

    public ObserverTaskHolder(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ObserverTaskHolder(InterestBinding interestBinding) {
        this.kind = (byte) 24;
        this.secondary = interestBinding;
    }

    /**
     * Stores the application context rather than the one passed in, so the static instance built
     * from it does not keep a shorter-lived context alive.
     */
    public ObserverTaskHolder(Context context) {
        this.kind = (byte) 25;
        this.secondary = context.getApplicationContext();
    }

    public ObserverTaskHolder(ValueListener unusedListener, Keyset keyset, ValueListener listener) {
        this.kind = (byte) 29;
        this.primary = keyset;
        this.secondary = listener;
    }

    public ObserverTaskHolder(byte kind, Object secondary, Object primary, boolean condition) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public ObserverTaskHolder(ExecutorHolder executorHolder) {
        this.kind = (byte) 7;
        InterestBinding interestBinding = new InterestBinding();
        this.secondary = new DataHolder((byte) 16);
        this.primary = interestBinding;
        // The binding's entries, keys and pool are set right after it is placed in primary, so the
        // later two lines reach the same object through primary.
        interestBinding.entries = new ArrayList();
        ((InterestBinding) this.primary).keys = new HashSet();
        ((InterestBinding) this.primary).pool = executorHolder;
    }

    public ObserverTaskHolder(String applicationId) {
        this.kind = (byte) 10;
        this.primary = (ExtraSupportedOutputSizeQuirk) QuirkLookup.quirks.get(ExtraSupportedOutputSizeQuirk.class);
        this.secondary = new CameraIdValue(applicationId, (byte) 5);
    }

    public ObserverTaskHolder(StreamReaderState readerState) {
        this.kind = (byte) 20;
        this.secondary = readerState;
        // A 4-byte buffer matches the size of one table entry that consume reads.
        this.primary = new BitReader(new byte[4], 4);
    }

    // Maps a child period id to the outer window index and period id; null when the period is unknown.
    public final Pair resolveWindowPeriod(int windowIndex, ConfigValue mediaPeriodId) {
        // primary must be a SessionWrapper whose items are the known child periods, with uid and
        // count applied to every result.
        SessionWrapper windowIdInfo = (SessionWrapper) this.primary;
        ConfigValue childPeriodId = null;
        // A null period id skips the lookup and gives a pair whose period is null.
        if (mediaPeriodId != null) {
            int i = 0;
            while (true) {
                if (i < windowIdInfo.items.size()) {
                    // Periods match on sequence number alone; the first match wins.
                    if (((ConfigValue) windowIdInfo.items.get(i)).sequence != mediaPeriodId.sequence) {
                        i++;
                        continue;
                    }
                    Object periodUid = mediaPeriodId.uid;
                    Object windowUid = windowIdInfo.uid;
                    int unusedMarker = UidSupport.marker;
                    // The child id keeps the sequence but its uid becomes the pair (window uid,
                    // period uid), e.g. window W and period P give Pair(W, P).
                    childPeriodId = mediaPeriodId.withUid(Pair.create(windowUid, periodUid));
                } else {
                    childPeriodId = null;
                }
                if (childPeriodId == null) {
                    return null;
                }
                break;
            }
        }
        // The index is shifted by the wrapper's count, e.g. index 2 with count 3 gives 5.
        return Pair.create(windowIndex + windowIdInfo.count, childPeriodId);
    }

    /**
     * Falls back to this app's own resources and package name when the package cannot be found, so
     * the result is never built from a missing package.
     */
    public static ChatRestoreListener getResourcesForPackage(Context context, String pkgName) {
        try {
            return new ChatRestoreListener(context.getPackageManager().getResourcesForApplication(pkgName), pkgName, (byte) 20);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("OssLicenses", "Unable to get resources for " + pkgName + ", using local resources.");
            return new ChatRestoreListener(context.getResources(), context.getPackageName(), (byte) 20);
        }
    }

    /**
     * The first call builds a LicensesClient from the stored application context; later calls
     * ignore their context and return the same instance.
     */
    public static ObserverTaskHolder getInstance(Context context) {
        if (instance == null) {
            ObserverTaskHolder observerTaskHolder = new ObserverTaskHolder(context);
            instance = observerTaskHolder;
            observerTaskHolder.primary = new LicensesClient((Context) observerTaskHolder.secondary, null, LicensesClient.CLIENT_API, null, MainThreadScheduler.MAIN);
        }
        return instance;
    }

    /**
     * The view must be a LinearLayout holding the language checkbox; the null return follows the
     * raise call and is reached only if that call returns.
     */
    public static ObserverTaskHolder bindLanguageRow(View view) {
        CheckBox box = (CheckBox) ViewFinder.findById(R.id.language_checkbox, view);
        if (box != null) {
            return new ObserverTaskHolder((LinearLayout) view, box, (byte) 0);
        }
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.language_checkbox)));
        return null;
    }

    /**
     * Blocks the calling thread on a remote lookup and returns the name unchanged if the wait is
     * interrupted, fails or times out.
     */
    public final String resolvePackageName(String packageName) {
        try {
            ApiClientBase client = (LicensesClient) this.primary;
            // getClass throws a NullPointerException here if primary is null, before any call is
            // made.
            client.getClass();
            Task task = client.callApi(0, new PackageNameRequest(packageName, (byte) 0));
            TaskFuture future = new TaskFuture();
            future.task = task;
            // The relay completes the future on whichever thread finishes the task, since the
            // executor runs it directly.
            task.addOnCompleteListener(DirectExecutor.INSTANCE, new CompletionRelay(future, (byte) 28));
            // Waits at most two seconds for the remote answer.
            return (String) future.await(2L, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.w("OssLicenses", "Failed to get package name from OssLicensesClient", e);
            return packageName;
        }
    }

    /**
     * Returns the cached key for cacheKey, or computes a hex digest of it on a miss; either way
     * the entry is stored again afterwards.
     */
    public final String getCacheKey(CacheKey2 cacheKey) {
        String key;
        String key2;
        // The cache lock is released while hashing, so two threads missing on the same key may
        // both compute it; both put the same string.
        synchronized (((SizedCache) this.primary)) {
            key = (String) ((SizedCache) this.primary).get(cacheKey);
        }
        if (key == null) {
            DigestHolder messageDigest = (DigestHolder) ((ExecutorHolder) this.secondary).acquire();
            try {
                // The key writes its own bytes into the pooled digest before the hash is taken.
                cacheKey.updateDiskCacheKey(messageDigest.digest);
                byte[] bArrDigest = messageDigest.digest.digest();
                char[] cArr = BrushBase.hexBuffer;
                // Hex-encodes the digest into the shared buffer.
                synchronized (cArr) {
                    for (int i = 0; i < bArrDigest.length; i++) {
                        int bCurVal = bArrDigest[i] & 0xff;
                        // Each byte fills two characters, high half first, e.g. 0x3C writes
                        // hexDigits[3] then hexDigits[12].
                        int firstIndex = i * 2;
                        char[] cArr2 = BrushBase.hexDigits;
                        cArr[firstIndex] = cArr2[bCurVal >>> 4];
                        cArr[firstIndex + 1] = cArr2[bCurVal & 15];
                    }
                    // The string spans the whole shared buffer, so the buffer length, not the
                    // digest length, sets the key length.
                    key2 = new String(cArr);
                }
                ((ExecutorHolder) this.secondary).release(messageDigest);
                key = key2;
            } catch (Throwable th) {
                ((ExecutorHolder) this.secondary).release(messageDigest);
                // The digest goes back to the pool before the error is rethrown, so a failed hash
                // does not drain the pool.
                throw th;
            }
        }
        // The put also runs on a cache hit, storing the same value again.
        synchronized (((SizedCache) this.primary)) {
            ((SizedCache) this.primary).put(cacheKey, key);
        }
        return key;
    }

    /**
     * The payload list stores headers as flat pairs, name at even index and value right after it.
     */
    public final void addHeader(String name, String value) {
        ArrayList<String> arrayList = (ArrayList) ((LanguageDialogListener) this.secondary).payload;
        if (name.isEmpty()) {
            ExceptionHelper.fail("name is empty");
            return;
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char cCharAt = name.charAt(i);
            // Only printable ASCII from 32 to 126 is accepted, e.g. tab (9) or 'é' (233) fails
            // with its position.
            if (cCharAt <= 31 || cCharAt >= 127) {
                ExceptionHelper.fail(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(cCharAt), Integer.valueOf(i), name));
                return;
            }
        }
        // Checked after the name loop because name is dereferenced first; a null name throws
        // before reaching this.
        if (value == null) {
            ExceptionHelper.fail("value == null");
            return;
        }
        int length2 = value.length();
        for (int i2 = 0; i2 < length2; i2++) {
            char cCharAt2 = value.charAt(i2);
            if (cCharAt2 <= 31 || cCharAt2 >= 127) {
                ExceptionHelper.fail(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(cCharAt2), Integer.valueOf(i2), value));
                return;
            }
        }
        // Replaces any existing entries with the same name.
        int i3 = 0;
        // Steps over names only; on a match both entries are removed and the index steps back 2,
        // so the net step is 0 and the pair that shifted into place is checked next.
        while (i3 < arrayList.size()) {
            // Names compare case-insensitively, so "Accept" replaces "accept".
            if (name.equalsIgnoreCase(arrayList.get(i3))) {
                arrayList.remove(i3);
                arrayList.remove(i3);
                i3 -= 2;
            }
            i3 += 2;
        }
        arrayList.add(name);
        // Only the value is trimmed, and after validation, so leading and trailing spaces pass the
        // check but are not stored.
        arrayList.add(value.trim());
    }

    @Override
    public final void onSessionKeysRemoved(int windowIndex, ConfigValue mediaPeriodId) {
        // Events for periods that resolveWindowPeriod cannot map are dropped rather than posted;
        // the byte in each task selects which listener callback it runs.
        Pair windowAndMediaPeriodId = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((HandlerWrapper) ((ClientContext) this.secondary).eventHandler).post(new SessionEventTask(this, windowAndMediaPeriodId, (byte) 2));
        }
    }

    @Override
    public final void init(TimeAdjuster extractor, OutputSink output, IdGenerator idGenerator) {
    }

    @Override
    public final ProvidedResult apply() {
        // Builds the result from secondary using the builder held in primary.
        return ((ResultBuilder) this.primary).build(this.secondary);
    }

    @Override
    public final void consume(PacketBuffer packet) {
        // Reads a table whose entries are 4 bytes each: a 16-bit number, 3 skipped bits, then a
        // 13-bit id, each new id getting its own section reader.
        StreamReaderState readerState = (StreamReaderState) this.secondary;
        SparseArray sparseArray = readerState.readers;
        BitReader bitReader = (BitReader) this.primary;
        // Packets whose first byte is not 0 are ignored.
        if (packet.readUnsignedByte() != 0) {
            return;
        }
        // The high bit of the next byte must be set, otherwise the packet is ignored.
        if ((packet.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        packet.skipBytes(6);
        // Only whole entries count, e.g. 14 bytes left gives 3 entries and the last 2 bytes are
        // ignored.
        int iA = packet.bytesLeft() / 4;
        for (int i = 0; i < iA; i++) {
            packet.readBytes(bitReader.data, 0, 4);
            bitReader.setPosition(0);
            int i2 = bitReader.readBits(16);
            bitReader.skipBits(3);
            // An entry whose number is 0 has its id skipped and registers no reader.
            if (i2 == 0) {
                bitReader.skipBits(13);
            } else {
                int i3 = bitReader.readBits(13);
                // Ids already present keep their reader; each new one raises pendingReaders by
                // one.
                if (sparseArray.get(i3) == null) {
                    sparseArray.put(i3, new SectionReaderAdapter(new ProgramMapReader(readerState, i3)));
                    readerState.pendingReaders++;
                }
            }
        }
        // Afterwards no reader is left at key 0, so later lookups for id 0 find nothing.
        sparseArray.remove(0);
    }

    @Override
    public final void onSessionError(int windowIndex, ConfigValue mediaPeriodId, Exception error) {
        // Same remap-then-post pattern as the other event callbacks, carrying the error along.
        Pair windowAndMediaPeriodId = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((HandlerWrapper) ((ClientContext) this.secondary).eventHandler).post(new SessionErrorTask(this, windowAndMediaPeriodId, error, (byte) 0));
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void onSubscribe(ResourceDisposable disposable) {
        // Puts the disposable into the slot held in primary through DisposableSlots.replace.
        DisposableSlots.replace((ObserverSlot) this.primary, disposable);
    }

    @Override
    public final void onSessionAcquired(int windowIndex, ConfigValue mediaPeriodId, int bytesLoaded) {
        // Carries bytesLoaded along with the remapped ids.
        Pair windowAndMediaPeriodId = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((HandlerWrapper) ((ClientContext) this.secondary).eventHandler).post(new IntArgTask(this, windowAndMediaPeriodId, bytesLoaded, (byte) 2));
        }
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        SourceFetcher fetcher = (SourceFetcher) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData current = fetcher.currentLoad;
        // Identity check: a callback from a load that is no longer the fetcher's current one is
        // ignored.
        if (current != null && current == loadData) {
            DecodeTask decodeTask = fetcher.decodeJob;
            DataCacheKey key = fetcher.originalKey;
            FetcherHandle handle = loadData.fetcher;
            decodeTask.onFetchFailed(key, exc, handle, handle.sourceType());
        }
    }

    @Override
    public final void onLoadError(int windowIndex, ConfigValue mediaPeriodId, LoadInfo loadEventInfo, ModelSlot mediaLoadData, IOException error, boolean wasCanceled) {
        // Passes the load info, media data, error and canceled flag through unchanged.
        Pair windowAndMediaPeriodId = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((HandlerWrapper) ((ClientContext) this.secondary).eventHandler).post(new LoadErrorTask((byte) 2, this, windowAndMediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled));
        }
    }

    @Override
    public final void onSessionKeysLoaded(int i, ConfigValue configValue) {
        Pair pair = resolveWindowPeriod(i, configValue);
        if (pair != null) {
            ((HandlerWrapper) ((ClientContext) this.secondary).eventHandler).post(new SessionEventTask(this, pair, (byte) 0));
        }
    }

    @Override
    public final boolean isAllowed(FilterCandidate candidate) {
        return true;
    }

    @Override
    public final boolean isComplete() {
        return true;
    }

    @Override
    public final void onDataReady(Object data) {
        SourceFetcher fetcher = (SourceFetcher) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData current = fetcher.currentLoad;
        if (current != null && current == loadData) {
            // The same stale-load check applies before the data is used.
            DiskCacheStrategy diskCacheStrategy = fetcher.helper.cachePolicy;
            if (data != null && diskCacheStrategy.isCacheable(loadData.fetcher.sourceType())) {
                // Keep the data and reschedule the job on the source executor.
                fetcher.cachedData = data;
                DecodeTask decodeTask = fetcher.decodeJob;
                decodeTask.runReason = JobRunReason.SWITCH_TO_SOURCE_SERVICE;
                JobDispatcher dispatcher = decodeTask.dispatcher;
                (dispatcher.useUnlimitedPool ? dispatcher.unlimitedExecutor : dispatcher.sourceExecutor).execute(decodeTask);
                return;
            }
            // Null or non-cacheable data skips the reschedule and goes straight to the decode task
            // with the original key.
            DecodeTask decodeTask = fetcher.decodeJob;
            CacheKey2 sourceKey = loadData.sourceKey;
            FetcherHandle handle = loadData.fetcher;
            decodeTask.onFetchReady(sourceKey, data, handle, handle.sourceType(), fetcher.originalKey);
        }
    }

    @Override
    public final void onSessionKeysRestored(int i, ConfigValue configValue) {
        Pair pair = resolveWindowPeriod(i, configValue);
        if (pair != null) {
            ((HandlerWrapper) ((ClientContext) this.secondary).eventHandler).post(new SessionEventTask(this, pair, (byte) 1));
        }
    }

    @Override
    public final void onFormatChanged(int windowIndex, ConfigValue mediaPeriodId, ModelSlot mediaLoadData) {
        Pair windowAndMediaPeriodId = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((HandlerWrapper) ((ClientContext) this.secondary).eventHandler).post(new SingleArgTask(this, windowAndMediaPeriodId, mediaLoadData, (byte) 29));
        }
    }

    @Override
    public final void onCachingCompleted() {
        // When no content is stored, nothing happens and prerendered is left as it was.
        PlacementController controller = (PlacementController) this.secondary;
        PlacementContent placement = controller.content;
        if (placement != null) {
            WebViewHolder2 holder2 = controller.holder;
            Context context = controller.context;
            // z and started are always set together; z is what ends up in prerendered.
            boolean z = false;
            boolean started = false;
            // Pre-render only while the shared budget allows it; otherwise report the content as ready.
            if (!holder2.pending && placement.prerender) {
                int i = PrerenderBudget.activeCount;
                byte i2 = PrerenderBudget.limit;
                if (i < i2 && !AppState.getInstance().isRestricted()) {
                    TapjoyLog.debug("Pre-rendering ad unit for placement: " + placement.placementName);
                    // The count is raised and then clamped so it never goes past the limit.
                    if (++PrerenderBudget.activeCount > i2) {
                        PrerenderBudget.activeCount = i2;
                    }
                    holder2.pending = false;
                    NetUtil.post(new PrerenderTask(holder2, context, placement, true));
                    z = true;
                    started = true;
                }
            }
            // Listeners hear that content is ready only when no prerender was started here.
            if (!started) {
                MultiInterfaceDelegate multiInterfaceDelegate = holder2.listener;
                if (multiInterfaceDelegate != null) {
                    multiInterfaceDelegate.onContentReady();
                }
            }
            placement.prerendered = z;
        }
    }

    @Override
    public final void onContentReady() {
        ((PlacementController) this.secondary).notifyContentReady();
    }

    @Override
    public final void onContentRequestFailure(TJError error) {
        ((PlacementController) this.secondary).notifyRequestFailure((TJPlacement) this.primary, error);
    }

    @Override
    public final void onContentRequestSuccess(PlacementContent placement) {
        PlacementController controller = (PlacementController) this.secondary;
        controller.content = placement;
        controller.requested = true;
        controller.handleRequestSuccess(controller.placementFor("REQUEST"));
    }

    @Override
    public final void onError(Throwable th) {
        ((ResultObserver) this.secondary).onError(th);
    }

    @Override
    public final void onFailure(Throwable th) {
        // The check requires the failure to be a WrappedRuntimeException, with the cause in the
        // message.
        ObjectHelpers.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, th instanceof WrappedRuntimeException);
        ResultConsumer consumer = (ResultConsumer) this.primary;
        Surface surface = (Surface) this.secondary;
        // Outcome code 1 marks failure; onSuccess reports the same surface with code 0.
        consumer.accept(new SurfaceOutcome(1, surface));
    }

    @Override
    public final void onPlacementRequestSuccess() {
        ((PlacementController) this.secondary).handleRequestSuccess((TJPlacement) this.primary);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 15 acts as a forwarding observer; every other kind treats the result as a surface
        // success.
        switch (this.kind) {
            case 15:
                ((ResultObserver) this.secondary).onSuccess(obj);
                break;
            default:
                Void r1 = (Void) obj;
                ResultConsumer consumer = (ResultConsumer) this.primary;
                Surface surface = (Surface) this.secondary;
                consumer.accept(new SurfaceOutcome(0, surface));
                break;
        }
    }

    @Override
    public final void invoke(ClientHandle handle, TaskCompletionSource taskCompletionSource) throws RemoteException {
        SignInTaskOwner owner = (SignInTaskOwner) this.primary;
        ServiceClient client = (SignInServiceClient) handle;
        // The callback wraps the owner and the completion source and is written as the binder the
        // service answers through.
        SignInCallback callback = new SignInCallback(owner, taskCompletionSource, (byte) 0);
        BinderProxy service = (SignInServiceProxy) client.getService();
        BeginSignInRequest request = (BeginSignInRequest) this.secondary;
        client.getContext();
        ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
        ApiMetadata metadata = new ApiMetadata(options, false);
        metadata.c = false;
        // Writes the callback binder, the request and the metadata, then sends call code 1.
        Parcel parcel = service.obtainData();
        int unusedMarker = ParcelWriter.marker;
        parcel.writeStrongBinder(callback);
        ParcelWriter.writeParcelable(parcel, request);
        ParcelWriter.writeParcelable(parcel, metadata);
        service.transact(1, parcel);
    }

    @Override
    public final void onSignal(SignalEvent event) {
        // The event is unused; each signal just calls zzd on the keyset.
        Void r1 = (Void) (Object) event;
        ((Keyset) this.primary).zzd();
    }

    @Override
    public final void onLoadCompleted(int windowIndex, ConfigValue mediaPeriodId, LoadInfo loadEventInfo, ModelSlot mediaLoadData) {
        // Task code 1 here, 2 for canceled and 0 for started, all on the same task type.
        Pair windowAndMediaPeriodId = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((HandlerWrapper) ((ClientContext) this.secondary).eventHandler).post(new LoadEventTask(this, windowAndMediaPeriodId, loadEventInfo, mediaLoadData, (byte) 1));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, ConfigValue mediaPeriodId, LoadInfo loadEventInfo, ModelSlot mediaLoadData) {
        Pair windowAndMediaPeriodId = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((HandlerWrapper) ((ClientContext) this.secondary).eventHandler).post(new LoadEventTask(this, windowAndMediaPeriodId, loadEventInfo, mediaLoadData, (byte) 2));
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, ConfigValue mediaPeriodId, LoadInfo loadEventInfo, ModelSlot mediaLoadData) {
        Pair windowAndMediaPeriodId = resolveWindowPeriod(windowIndex, mediaPeriodId);
        if (windowAndMediaPeriodId != null) {
            ((HandlerWrapper) ((ClientContext) this.secondary).eventHandler).post(new LoadEventTask(this, windowAndMediaPeriodId, loadEventInfo, mediaLoadData, (byte) 0));
        }
    }

    @Override
    public final void write(DataSink writer, int amount) throws IOException {
        // secondary holds a one-element offset array and primary the target byte array.
        int[] iArr = (int[]) this.secondary;
        try {
            // Reads amount bytes at the current offset, e.g. offset 10 and amount 4 fill indexes
            // 10 to 13 and leave the offset at 14.
            writer.read((byte[]) this.primary, iArr[0], amount);
            // The offset advances only if the read did not throw; the writer is closed either way.
            iArr[0] = amount + iArr[0];
        } finally {
            writer.close();
        }
    }

    @Override
    public final void zza(String value) {
        ((ValueListener) this.secondary).zza(value);
    }
}
