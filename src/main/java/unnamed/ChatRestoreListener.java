/*
 * One multi-purpose callback whose byte kind, fixed at construction, decides what the two untyped
 * slots first and second hold. Only onSuccess and onFailure branch on kind when called; every
 * other method simply casts the slots to the types it expects. Calling a method on an instance
 * built for another kind therefore fails on a cast or on a null slot. The kind-only constructor
 * creates fresh default slot contents, and the other constructors take them from the caller.
 * Checked exceptions thrown inside several methods are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.model.User;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many unrelated callback interfaces so that one class can serve as any of them; a
 * method is usable only when the slot types match the instance's kind.
 */
public class ChatRestoreListener implements StackTraceTrimmer, Callback, ResultCallback4, SuccessContinuation, BitmapCallback,
        VisitorSource, RemoteClientCall, AeadPrimitive, SectionPayloadConsumer, OnSuccessListener, OnCompleteListener {
    /**
     * Selects the slot contents and, in onSuccess and onFailure, which branch runs.
     */
    public final byte kind;
    /**
     * Untyped slot whose meaning depends on kind, e.g. a deque of frames for kind 18 or the
     * trimmer array for kind 6.
     */
    public Object first;
    public Object second;

    /**
     * Builds default slot contents for kinds that need fresh objects; any kind not listed gets a
     * new ShapePath and an empty second slot.
     */
    public ChatRestoreListener(byte kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 7: two maps, the observing targets in first and the registrations in second, as
            // dispatchEvent uses them.
            case 7:
                first = new ObjectMap();
                second = new ObjectMap();
                return;
            case 9:
                first = new AtomicLong();
                second = new AtomicLong();
                return;
            // Kind 19: the language listener in second is built around the same holder stored in
            // first, so both slots share it.
            case 19:
                {
                    CallbackHolder holder = new CallbackHolder((byte) 27);
                    first = holder;
                    second = new LanguageDialogListener(holder);
                    return;
                }
            case 21:
                {
                    TaskHelper helper = new TaskHelper((byte) 22);
                    second = helper;
                    // Kind 21 stores whole seconds since boot, e.g. an elapsedRealtime of 12345678
                    // ms gives 12345.
                    first = SystemClock.elapsedRealtime() / 1000L;
                    return;
                }
            case 25:
                {
                    // Kind 25: the DataOutputStream in second writes into the buffer in first,
                    // which starts with a 512-byte capacity, so bytes written through second are
                    // read back from first.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                    first = stream;
                    second = new DataOutputStream(stream);
                    return;
                }
            default:
                first = new ShapePath(0);
                second = null;
                return;
        }
    }

    // Writes each name as a quoted JSON string and keeps the encoded bytes for matching.
    public static ChatRestoreListener of(String... names) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // One encoded entry per name, in the same order as names; the buffer is reused and
            // emptied for each name.
            OkioByteString[] encoded = new OkioByteString[names.length];
            OkioBuffer buffer = new OkioBuffer();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                String[] replacements = JsonStringWriter.REPLACEMENT_CHARS;
                // 34 is the ASCII double quote that opens each string.
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                for (int index = 0; index < length; index++) {
                    char ch = name.charAt(index);
                    String replacement;
                    // ASCII characters are escaped only where the replacement table has an entry;
                    // above ASCII, only U+2028 and U+2029 are escaped.
                    if (ch < '\u0080') {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (ch != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    // Unescaped runs are copied in bulk before each replacement, with last marking
                    // the first character not yet written; for a\nb, if the table maps newline,
                    // this writes a, then the replacement, then b after the loop.
                    if (last < index) {
                        buffer.writeUtf8Range(last, index, name);
                    }
                    buffer.writeUtf8(replacement);
                    last = index + 1;
                }
                if (last < length) {
                    buffer.writeUtf8Range(last, length, name);
                }
                buffer.writeByte(34);
                // Drops the opening quote, so each stored byte string is the escaped name plus the
                // closing quote; for id the buffer holds "id" and the stored entry is id".
                buffer.readByte();
                encoded[i] = buffer.readByteString(buffer.size);
            }
            // Cloning keeps later changes to the caller's array out of the result, which pairs the
            // names with the encoded options under kind 2.
            String[] namesCopy = (String[]) names.clone();
            int count = ByteStringOptions.count;
            return new ChatRestoreListener(namesCopy, OptionsFactory.of(encoded), (byte) 2);
        } catch (IOException e) {
            Failures.fail(e);
            return null;
        }
    }

    /**
     * Forwards the answer through the adapter's activity with no extra arguments, tagging the
     * follow-up AnswerCallback with the adapter in first and the string in second.
     */
    @Override
    public final void postAnswer(String answer) {
        MultiTypeAdapter2 adapter = (MultiTypeAdapter2) first;
        ((BaseActivity) adapter.activity).postAnswer(answer, null, null,
                new AnswerCallback(adapter, (String) second, (byte) 2));
    }

    /**
     * Removes the oldest entry, since enqueueFrame adds at the head, while holding the lock object
     * in second; an empty deque makes removeLast throw NoSuchElementException.
     */
    public final Object takeLast() {
        Object last;
        synchronized (second) {
            last = ((ArrayDeque) first).removeLast();
        }
        return last;
    }

    /**
     * Does nothing when there is no current user; eligible users get a pass purchase request,
     * others are sent to the basic action only when the activity is a MainActivity.
     */
    @Override
    public final void showPassPurchase() {
        User user = GlobalApplication.getCurrentUser();
        if (user != null) {
            MultiTypeAdapter2 adapter = (MultiTypeAdapter2) first;
            boolean canPurchasePassSubscription = user.canPurchasePassSubscription();
            BaseActivity activity = (BaseActivity) adapter.activity;
            if (canPurchasePassSubscription) {
                // The stored value is cast to int, so it must be an Integer; exactly 1 flags the
                // new-user promotion.
                int promotion = (int) activity.getDataStore().getValue("promotion_new_user_item");
                SettingsViewModel viewModel = (SettingsViewModel) adapter.settingsViewModel;
                boolean newUserPromotion = promotion == 1;
                viewModel.getClass();
                viewModel.handle(new PassPurchaseRequest(newUserPromotion, "visitor_popup_pass_purchase"));
                return;
            }
            MainActivity mainActivity;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                BaseActivity.sendActionDefaults(mainActivity, "basic", 0, null, 6);
            }
        }
    }

    /**
     * Dispatches by input size: up to 64 bytes goes to the short-input PRF in first, anything
     * longer to the long-input PRF in second; e.g. 64 bytes uses first, 65 uses second.
     */
    @Override
    public final byte[] compute(int length, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        if (data.length <= 64) {
            return ((ShortInputPrf) first).compute(length, data);
        }
        return ((LongInputPrf) second).compute(length, data);
    }

    // Nothing to set up for this reader.
    @Override
    public final void init(TimestampAligner aligner, TrackOutputProvider output, TrackIdAllocator idAllocator) {}

    // Registers a reader for every program listed in the association table.
    @Override
    public final void consume(ByteBuffer3 data) {
        TsExtractor extractor = (TsExtractor) second;
        SparseArray payloadReaders = extractor.payloadReaders;
        // Parses only a table whose first byte is 0 and whose next byte has the section syntax
        // indicator bit set; the 6 skipped bytes finish the section header up to the program loop.
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 0x80) != 0) {
            data.skipBytes(6);
            // Each program entry is 4 bytes, e.g. 12 remaining bytes give 3 entries.
            int programCount = data.bytesLeft() / 4;
            for (int i = 0; i < programCount; i++) {
                ParsableBits bits = (ParsableBits) first;
                data.readBytes(0, 4, bits.data);
                bits.setPosition(0);
                // An entry is a 16-bit program number, 3 reserved bits and a 13-bit PID; program
                // number 0 carries the network PID, which is skipped.
                int programNumber = bits.readBits(16);
                bits.skipBits(3);
                if (programNumber == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    // A reader is added only for PIDs not already mapped, so a repeated table does
                    // not replace existing readers.
                    if (payloadReaders.get(pid) == null) {
                        payloadReaders.put(pid, new SectionPacketReader(new ProgramMapReader(extractor, pid)));
                    }
                }
            }
            // Drops whatever reader is registered for PID 0, the association table's own PID, once
            // a table has been handled.
            payloadReaders.remove(0);
        }
    }

    // Keeps at most three focused, converged frames, newest first; others are closed.
    public final void enqueueFrame(FrameImage image) {
        try {
            FrameInfo info = image.getImageInfo();
            Object evicted = null;
            FrameCaptureResult result;
            if (info instanceof CaptureResultInfo) {
                result = ((CaptureResultInfo) info).result;
            } else {
                result = null;
            }
            // A frame is kept only if autofocus is locked or passively focused and both
            // auto-exposure and auto-white-balance have converged; otherwise it is closed at once.
            if (result.getAfState() != AfState.LOCKED_FOCUSED && result.getAfState() != AfState.PASSIVE_FOCUSED
                    || result.getAeState() != AeState.CONVERGED || result.getAwbState() != AwbState.CONVERGED) {
                image.close();
                return;
            }
            // Eviction and insertion happen under the lock in second, which takeLast reenters; the
            // evicted frame is closed only after the lock is released.
            synchronized (second) {
                if (((ArrayDeque) first).size() >= 3) {
                    evicted = takeLast();
                }
                ((ArrayDeque) first).addFirst(image);
            }
            if (evicted != null) {
                ((FrameImage) evicted).close();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the text value in second and ignores the path.
     */
    public Object resolve(ShapePath path) {
        return (TextValue) second;
    }

    // Fills the shared path and resolves it.
    public final Object lookup(float x, float y, Object source, Object target, float width, float height, float alpha) {
        // Every call overwrites the single ShapePath in first, so its fields hold the latest
        // arguments when resolve runs.
        ShapePath path = (ShapePath) first;
        path.x = x;
        path.y = y;
        path.source = source;
        path.target = target;
        path.width = width;
        path.height = height;
        path.alpha = alpha;
        return resolve(path);
    }

    /**
     * Marks every slot of the pool in first as available again, under the pool's own lock.
     */
    @Override
    public final void reset() {
        BufferPool pool = (BufferPool) first;
        synchronized (pool) {
            pool.available = pool.slots.length;
        }
    }

    /**
     * Removes the value's registration from second and queues a SwitchTask for it under each
     * observing scope in first; an entry may be one scope or a list of them, and because it is
     * removed, a second call for the same value adds nothing.
     */
    public final void dispatchEvent(ObservedValue value) {
        ObjectMap targets = (ObjectMap) first;
        Object removed = ((ObjectMap) second).remove(value);
        if (removed != null) {
            if (removed instanceof ObjectListBase) {
                MutableObjectList list = (MutableObjectList) removed;
                Object[] content = list.content;
                int size = list.size;
                for (int i = 0; i < size; i++) {
                    Object scope = content[i];
                    scope.getClass();
                    MultiValueMap.add(targets, (ObservedScope) scope, new SwitchTask(value, (byte) 9));
                }
            } else {
                MultiValueMap.add(targets, (ObservedScope) removed, new SwitchTask(value, (byte) 9));
            }
        }
    }

    /**
     * When the wrapped source recorded an IOException, the decoded bitmap goes back to the pool
     * and the exception is rethrown unchecked; without one, nothing happens.
     */
    @Override
    public final void onBitmapLoaded(ImageRequest2 pool, Bitmap bitmap) {
        try {
            IOException exception = ((ExceptionCatchingSource) second).exception;
            if (exception != null) {
                if (bitmap != null) {
                    pool.recycle(bitmap);
                }
                throw exception;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void postOnHandler(EventData event) {
        Handler handler = (Handler) first;
        // first is null when the constructor got no listener, and then the event is dropped.
        if (handler != null) {
            handler.post(new HandlerTask(this, event, (byte) 26));
        }
    }

    // Traces longer than 1024 frames are trimmed, first by the given trimmers, then by the fallback.
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // Example: a 2000-frame trace goes to the first trimmer; if its result still exceeds 1024
        // frames, the Executor2 in second trims it.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceTrimmer[] trimmers = (StackTraceTrimmer[]) first;
        StackTraceElement[] trimmed = elements;
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmer trimmer = trimmers[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = trimmer.trimStackTrace(elements);
        }
        if (trimmed.length > 1024) {
            return ((Executor2) second).trimStackTrace(trimmed);
        }
        return trimmed;
    }

    /**
     * Opens the URI carried by the task result: with a browser present, through a custom tab when
     * some service offers custom tabs, else through a plain VIEW intent; with no browser it logs
     * an error and calls j on the activity.
     */
    @Override
    public final void onComplete(Task task) {
        RecaptchaActivity activity = (RecaptchaActivity) first;
        String applicationId = (String) second;
        AuthLogger logger = RecaptchaActivity.d;
        Intent intent = new Intent("android.intent.action.VIEW");
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
            List<ResolveInfo> services = activity.getPackageManager()
                    .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            if (services != null && !services.isEmpty()) {
                BrowserTabIntent tabIntent = new BrowserTabIntentBuilder().build();
                Intent launchIntent = tabIntent.intent;
                launchIntent.addFlags(1073741824);
                launchIntent.addFlags(268435456);
                tabIntent.launchUrl(activity, (Uri) task.getResult());
                return;
            }
            Intent viewIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
            // The application id extra lets the browser reuse one tab for this app's launches.
            viewIntent.putExtra("com.android.browser.application_id", applicationId);
            viewIntent.addFlags(1073741824);
            viewIntent.addFlags(268435456);
            activity.startActivity(viewIntent);
            return;
        }
        Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
        activity.j();
    }

    /**
     * Kind 11 passes the error to the callback in first; every other kind calls cancel(false) on
     * the future in second for a WrappedRuntimeException and otherwise completes the callback with
     * null.
     */
    @Override
    public final void onFailure(Throwable error) {
        switch (kind) {
            case 11:
                {
                    ((TaskCallback) first).setException(error);
                    return;
                }
            default:
                if (error instanceof WrappedRuntimeException) {
                    ObjectHelpers.verify(null, ((FutureTask3) second).cancel(false));
                } else {
                    ObjectHelpers.verify(null, ((TaskCallback) first).set(null));
                }
                return;
        }
    }

    /**
     * Parses the response with the call in second and reports either the parsed result or the
     * parse error to the callback in first, never both.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        AsyncCall callback = (AsyncCall) first;
        HttpCall httpCall = (HttpCall) second;
        ParsedResponse parsed;
        try {
            parsed = httpCall.parseResponse(response);
        } catch (Throwable e) {
            CallUtils.throwIfFatal(e);
            try {
                callback.onFailure(httpCall, e);
            } catch (Throwable e1) {
                CallUtils.throwIfFatal(e1);
                e1.printStackTrace();
            }
            return;
        }
        // Errors thrown by the callback itself go through CallUtils.throwIfFatal and are otherwise
        // only printed.
        try {
            callback.onResponse(httpCall, parsed);
        } catch (Throwable e) {
            CallUtils.throwIfFatal(e);
            e.printStackTrace();
        }
    }

    /**
     * Kind 11 completes the callback with the stored result in second, ignoring the argument; kind
     * 16 completes it with null; other kinds pass the auth result to the task source in first,
     * then notify with the context in second.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 11:
                {
                    ((TaskCallback) first).set((FutureResult) second);
                    return;
                }
            case 16:
                {
                    ObjectHelpers.verify(null, ((TaskCallback) first).set(null));
                    return;
                }
            default:
                {
                    ((TaskCompletionSource) first).trySetResult((AuthResult) result);
                    TimedDelayOwner.notifySignedIn((Context) second);
                    return;
                }
        }
    }

    /**
     * Sends a get-sign-in-intent request over binder transaction 3; the SignInIntentCallback built
     * here wraps the client and the given task source and travels as a binder.
     */
    @Override
    public final void sendSignInIntent(AnimationFrame client, TaskCompletionSource source) throws RemoteException {
        IdentitySignInClient signInClient = (IdentitySignInClient) first;
        GmsClient gmsClient = (SignInGmsClient) client;
        SignInIntentCallback callback = new SignInIntentCallback(signInClient, source, (byte) 1);
        ServiceBinder service = (SignInService) gmsClient.getService();
        GetSignInIntentRequest request = (GetSignInIntentRequest) second;
        gmsClient.getContext();
        ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
        ApiMetadata metadata = new ApiMetadata(options, false);
        metadata.c = false;
        // Parcel contents are positional, so the binder, request and metadata must be written in
        // this order.
        Parcel parcel = service.obtainParcel();
        int version = ParcelCodec.version;
        parcel.writeStrongBinder(callback);
        ParcelCodec.writeParcelable(parcel, request);
        ParcelCodec.writeParcelable(parcel, metadata);
        service.transact(3, parcel);
    }

    @Override
    public final Task then(Object result) throws InterruptedException, ExecutionException, JSONException {
        try {
            AdItemBinding controller = (AdItemBinding) second;
            // Runs the settings fetch on the executor and blocks on get until it finishes, holding
            // this thread meanwhile.
            JSONObject object = (JSONObject) ((ExecutorService) ((DefaultHelper) ((ResultBuilder) first).executors).executor)
                    .submit(new TaskCallable(this, (byte) 9)).get();
            FileWriter writer = null;
            // A null JSON result leaves cached and current settings untouched; either way a
            // completed null task is returned.
            if (object != null) {
                CachedSettings settings = ((TaggedWrapper) controller.parser).parseSettings(object);
                LanguageDialogListener cache = (LanguageDialogListener) controller.cacheFile;
                long expiresAt = settings.expiresAtMillis;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
                }
                // expires_at is added before writing so the cached copy carries its own expiry; a
                // write failure is only logged and the in-memory update below still happens.
                try {
                    object.put("expires_at", expiresAt);
                    writer = new FileWriter((File) cache.value);
                    writer.write(object.toString());
                    writer.flush();
                } catch (Exception e) {
                    Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
                } finally {
                    CommonUtils.closeOrLog(writer, "Failed to close settings writer.");
                }
                AdItemBinding.logSettings("Loaded settings: ", object);
                // The request's instance identifier is saved to shared preferences, then the new
                // settings are published and the pending settings task is completed.
                String instanceId = (String) ((SettingsRequest) controller.request).instanceId;
                SharedPreferences.Editor editor = ((Context) controller.context)
                        .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
                editor.putString("existing_instance_identifier", instanceId);
                editor.apply();
                ((AtomicReference) controller.settings).set(settings);
                ((TaskCompletionSource) ((AtomicReference) controller.pendingSettings).get()).trySetResult(settings);
            }
            return Tasks.forResult(null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Network failure is forwarded to the callback in first with the call in second; errors it
     * throws go through throwIfFatal and are otherwise printed.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        try {
            ((AsyncCall) first).onFailure((HttpCall) second, e);
        } catch (Throwable e1) {
            CallUtils.throwIfFatal(e1);
            e1.printStackTrace();
        }
    }

    /**
     * Leaves both slots null; the flag only tells this constructor apart from the kind-only one.
     */
    public ChatRestoreListener(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Takes the slots in first, second order; the four-argument constructor takes them reversed.
     */
    public ChatRestoreListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 27, handled by the default branch of onSuccess; owner is only null-checked, not stored.
     */
    public ChatRestoreListener(TimedDelayOwner owner, TaskCompletionSource source, Context context) {
        kind = 27;
        this.first = source;
        this.second = context;
        Objects.requireNonNull(owner);
    }

    /**
     * Kind 24: the handler is kept only together with a listener, and getClass makes a null
     * handler fail when a listener is given.
     */
    public ChatRestoreListener(Handler handler, PlaybackListener listener) {
        kind = 24;
        if (listener != null) {
            handler.getClass();
        } else {
            handler = null;
        }
        this.first = handler;
        this.second = listener;
    }

    /**
     * Kind 26: first is a 4-byte bit reader sized for one program entry, second the extractor
     * whose reader map consume updates.
     */
    public ChatRestoreListener(TsExtractor extractor) {
        kind = 26;
        this.second = extractor;
        first = new ParsableBits(new byte[4], 4);
    }

    /**
     * Kind 6: the given trimmers plus an Executor2 used as the last-resort trimmer.
     */
    public ChatRestoreListener(StackTraceTrimmer[] trimmers) {
        kind = 6;
        this.first = trimmers;
        second = new Executor2((byte) 21);
    }

    /**
     * Takes second before first, the reverse of the three-argument constructor.
     */
    public ChatRestoreListener(byte kind, Object second, Object first, boolean unused) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 4: a fresh ShapePath for lookup to fill and the value resolve returns.
     */
    public ChatRestoreListener(TextValue value) {
        kind = 4;
        first = new ShapePath(0);
        this.second = value;
    }

    /**
     * Kind 18: a frame deque in first and a plain lock object in second; the helper argument is
     * not stored.
     */
    public ChatRestoreListener(ExceptionHelper helper) {
        kind = 18;
        second = new Object();
        first = new ArrayDeque<>(3);
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it, via an unchecked generic cast;
     * the return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
