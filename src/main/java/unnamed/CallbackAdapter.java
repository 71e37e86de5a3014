/*
 * Groups many small callbacks in one class. Static helpers build an exception message by
 * concatenation and throw it. A Bundle decoder's output depends on the type byte. Thin handlers
 * cover window insets, AppsFlyer deep links and session start, and activity results. A Task
 * continuation turns a registration reply Bundle into a string or an IOException. Only parseBundle
 * reads the type byte; every other method behaves the same for any instance.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.SessionReadyListener;
import com.appsflyer.share.deeplink.DeepLinkListener;
import com.appsflyer.share.deeplink.DeepLinkResult;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity;
import com.quaranex.meeff.util.DeepLinkManager;
import com.quaranex.meeff.util.Logg;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.io.IOException;
import java.util.ArrayList;

public final class CallbackAdapter implements ListenerHolder3, Mapper2, Listener3, Listener4, Provider2, DeepLinkListener, SessionReadyListener, Continuation, InsetsDelegate, Listener7 {
    /**
     * Set once by either constructor; parseBundle decodes a Format when it is 3 and a BooleanPair
     * for any other value.
     */
    public final byte type;
    public CallbackAdapter(byte b) {
        this.type = b;
    }

    public static ApplicationExitInfo asExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    /**
     * Each throw helper is declared void but never returns normally, so code after a call to one
     * is unreachable at run time. Here the index is appended to the message, e.g. "bad index " and
     * 3 give "bad index 3".
     */
    public static void throwIllegalArgumentWithIndex(int index, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(index).toString());
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /**
     * The checked IOException leaves through sneakyThrow even though this method has no throws
     * clause, so callers are not made to handle it.
     */
    public static void throwIoWithIndex(int index, String message) {
        throw sneakyThrow(new IOException(new StringBuilder(message).append(index).toString()));
    }

    /**
     * Unlike throwIoWithIndex, this one declares IOException, so callers must catch or declare it.
     */
    public static void throwIoWithValue(Object value, String message) throws IOException {
        throw new IOException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIoMessage(String message) {
        throw sneakyThrow(new IOException(message));
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwIllegalArgumentWithPrefix(Object value1, Object value2, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value1).append(value2).toString());
    }

    public static void throwIllegalArgumentPair(Object value1, Object value2) {
        throw new IllegalArgumentException(new StringBuilder().append(value1).append(value2).toString());
    }

    public static void throwIllegalArgumentWithFour(String tag, Object value1, Object value2, Object value3, Object value4) {
        throw new IllegalArgumentException(new StringBuilder(tag).append(value1).append(value2).append(value3).append(value4).toString());
    }

    public static void throwIllegalArgumentWithFive(String tag, Object value1, Object value2, Object value3, Object value4, Object value5) {
        throw new IllegalArgumentException(new StringBuilder(tag).append(value1).append(value2).append(value3).append(value4).append(value5).toString());
    }

    /**
     * The parts are appended as code1, then value, then code2, not in parameter order: tag "x", 1,
     * 2 and "v" give "x1v2".
     */
    public static void throwIllegalArgumentWithCodes(String tag, int code1, int code2, Object value) {
        throw new IllegalArgumentException(new StringBuilder(tag).append(code1).append(value).append(code2).toString());
    }

    /**
     * The int is appended as a character, not as digits: 41 appends ")".
     */
    public static void throwIllegalArgumentWithChar(String tag, Object value, int charCode) {
        throw new IllegalArgumentException(new StringBuilder(tag).append(value).append((char) charCode).toString());
    }

    public static void throwIllegalArgumentWithCharValue(String tag, Object value, int charCode) {
        throw new IllegalArgumentException(new StringBuilder(tag).append(value).append((char) charCode).toString());
    }

    public static void throwRuntimeCause(Throwable cause) {
        throw new RuntimeException(cause);
    }

    @Override
    public final Object apply(Object input) {
        // Serializes a ProtoMessage to its bytes; any other input type fails with
        // ClassCastException.
        return ((ProtoMessage) input).toByteArray();
    }

    @Override
    public final BundleResult parseBundle(Bundle bundle) {
        // index counts the initialization-data entries read in the Format branch.
        byte type = this.type;
        int index = 0;
        switch (type) {
            case 3:
                Format defaultFormat = Format.DEFAULT;
                FormatBuilder formatBuilder = new FormatBuilder();
                if (bundle != null) {
                    // The class loader is set before any getParcelable call so that Metadata and
                    // DrmInitData can be unmarshalled.
                    ClassLoader classLoader = ContentRendererHelper.class.getClassLoader();
                    int sdkVersion = DeviceInfo2.flag;
                    bundle.setClassLoader(classLoader);
                }
                // Each optional field falls back to Format.DEFAULT's value when its key is absent,
                // or when it holds a null string.
                String formatId = bundle.getString(Format.FIELD_ID);
                formatBuilder.id = formatId != null ? formatId : defaultFormat.id;
                String label = bundle.getString(Format.FIELD_LABEL);
                formatBuilder.label = label != null ? label : defaultFormat.label;
                String language = bundle.getString(Format.FIELD_LANGUAGE);
                formatBuilder.language = language != null ? language : defaultFormat.language;
                formatBuilder.selectionFlags = bundle.getInt(Format.FIELD_SELECTION_FLAGS, defaultFormat.selectionFlags);
                formatBuilder.roleFlags = bundle.getInt(Format.FIELD_ROLE_FLAGS, defaultFormat.roleFlags);
                formatBuilder.averageBitrate = bundle.getInt(Format.FIELD_AVERAGE_BITRATE, defaultFormat.averageBitrate);
                formatBuilder.peakBitrate = bundle.getInt(Format.FIELD_PEAK_BITRATE, defaultFormat.peakBitrate);
                String codecs = bundle.getString(Format.FIELD_CODECS);
                formatBuilder.codecs = codecs != null ? codecs : defaultFormat.codecs;
                Metadata metadata = bundle.getParcelable(Format.FIELD_METADATA);
                formatBuilder.metadata = metadata != null ? metadata : defaultFormat.metadata;
                String containerMimeType = bundle.getString(Format.FIELD_CONTAINER_MIME_TYPE);
                formatBuilder.containerMimeType = containerMimeType != null ? containerMimeType : defaultFormat.containerMimeType;
                String sampleMimeType = bundle.getString(Format.FIELD_SAMPLE_MIME_TYPE);
                formatBuilder.sampleMimeType = sampleMimeType != null ? sampleMimeType : defaultFormat.sampleMimeType;
                formatBuilder.maxInputSize = bundle.getInt(Format.FIELD_MAX_INPUT_SIZE, defaultFormat.maxInputSize);
                // Initialization data is stored under keys suffixed with "_" and a base-36 index,
                // so "_0", "_1", up to "_9", and then "_a" for 10. Reading stops at the first
                // missing index: with "_0" and "_1" present and "_2" absent, the list holds two
                // arrays, and any entries after a gap are dropped.
                ArrayList initializationData = new ArrayList<>();
                while (true) {
                    byte[] data = bundle.getByteArray(Format.FIELD_INITIALIZATION_DATA + "_" + Integer.toString(index, 36));
                    if (data != null) {
                        initializationData.add(data);
                        index++;
                    } else {
                        formatBuilder.initializationData = initializationData;
                        // DRM data and projection data have no fallback; a missing key leaves them
                        // null.
                        formatBuilder.drmInitData = (DrmInitData) bundle.getParcelable(Format.FIELD_DRM_INIT_DATA);
                        formatBuilder.subsampleOffsetUs = bundle.getLong(Format.FIELD_SUBSAMPLE_OFFSET_US, defaultFormat.subsampleOffsetUs);
                        formatBuilder.width = bundle.getInt(Format.FIELD_WIDTH, defaultFormat.width);
                        formatBuilder.height = bundle.getInt(Format.FIELD_HEIGHT, defaultFormat.height);
                        formatBuilder.frameRate = bundle.getFloat(Format.FIELD_FRAME_RATE, defaultFormat.frameRate);
                        formatBuilder.rotationDegrees = bundle.getInt(Format.FIELD_ROTATION_DEGREES, defaultFormat.rotationDegrees);
                        formatBuilder.pixelWidthHeightRatio = bundle.getFloat(Format.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaultFormat.pixelWidthHeightRatio);
                        formatBuilder.projectionData = bundle.getByteArray(Format.FIELD_PROJECTION_DATA);
                        formatBuilder.stereoMode = bundle.getInt(Format.FIELD_STEREO_MODE, defaultFormat.stereoMode);
                        Bundle colorInfoBundle = bundle.getBundle(Format.FIELD_COLOR_INFO);
                        if (colorInfoBundle != null) {
                            // The nested bundle is decoded by CodecInfo's own creator only when
                            // present; otherwise colorInfo keeps the builder's value.
                            formatBuilder.colorInfo = (CodecInfo) CodecInfo.creator.parseBundle(colorInfoBundle);
                        }
                        formatBuilder.channelCount = bundle.getInt(Format.FIELD_CHANNEL_COUNT, defaultFormat.channelCount);
                        formatBuilder.sampleRate = bundle.getInt(Format.FIELD_SAMPLE_RATE, defaultFormat.sampleRate);
                        formatBuilder.pcmEncoding = bundle.getInt(Format.FIELD_PCM_ENCODING, defaultFormat.pcmEncoding);
                        formatBuilder.encoderDelay = bundle.getInt(Format.FIELD_ENCODER_DELAY, defaultFormat.encoderDelay);
                        formatBuilder.encoderPadding = bundle.getInt(Format.FIELD_ENCODER_PADDING, defaultFormat.encoderPadding);
                        formatBuilder.accessibilityChannel = bundle.getInt(Format.FIELD_ACCESSIBILITY_CHANNEL, defaultFormat.accessibilityChannel);
                        formatBuilder.tileCountHorizontal = bundle.getInt(Format.FIELD_TILE_COUNT_HORIZONTAL, defaultFormat.tileCountHorizontal);
                        formatBuilder.tileCountVertical = bundle.getInt(Format.FIELD_TILE_COUNT_VERTICAL, defaultFormat.tileCountVertical);
                        formatBuilder.cueReplacementBehavior = bundle.getInt(Format.FIELD_CUE_REPLACEMENT_BEHAVIOR, defaultFormat.cueReplacementBehavior);
                        return new Format(formatBuilder);
                    }
                }
                
            default:
                boolean versionMatches = true;
                // The bundle must carry the version key with value 0. A missing key reads as -1,
                // so versionMatches turns false, and that result is passed to
                // BundleUtils.checkCondition.
                if (bundle.getInt(ConstantsHolder.VERSION_KEY, -1) != 0) {
                    versionMatches = false;
                }
                BundleUtils.checkCondition(versionMatches);
                // VALUE_TWO is read only when VALUE_ONE is true; otherwise the no-argument
                // BooleanPair is returned.
                if (bundle.getBoolean(BooleanPair.VALUE_ONE, false)) {
                    boolean value = bundle.getBoolean(BooleanPair.VALUE_TWO, false);
                    return new BooleanPair(value);
                }
                return new BooleanPair();
        }
    }

    @Override
    public final boolean evaluate(int i1, int i2, int i3, int i4, int i5) {
        // Returns false for every combination of arguments.
        return false;
    }

    @Override
    public final Object get() {
        // Returns whatever Registrar.getComponents gives, on each call.
        return Registrar.getComponents();
    }

    @Override
    public final Object buildSessionComponent(Continuation2 container) {
        return FirebaseSessionsRegistrar.a(container);
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result must be an ActivityResult, or the cast fails.
        FullScreenWebViewDisplay.p((ActivityResult) result);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Both getClass calls throw NullPointerException early if the view or its layout params
        // are null.
        view.getClass();
        // The top of the insets for the given type mask becomes the view's top margin, pushing the
        // view down by that amount.
        int topInset = insets.impl.getInsets(519).top;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        // The view's parent must give it MarginLayoutParams; any other kind fails this cast.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginParams.topMargin = topInset;
        // Setting the params back is what requests a new layout; changing topMargin alone would
        // not.
        view.setLayoutParams(marginParams);
        // The same insets are returned unchanged, so they continue on to the rest of the dispatch.
        return insets;
    }

    @Override
    public final void onDeepLinking(DeepLinkResult result) {
        GlobalApplication globalApplication = GlobalApplication.instance;
        // FOUND forwards the deep-link value to DeepLinkManager and then logs it, but only when
        // both the deep link and its value are non-null; otherwise it does nothing. Any status
        // other than the three listed is ignored.
        switch (result.getStatus()) {
            case FOUND:
                if (result.getDeepLink() != null) {
                    String deepLinkValue = result.getDeepLink().getDeepLinkValue();
                    if (deepLinkValue != null) {
                        DeepLinkManager.emitDeepLink(deepLinkValue);
                        Log.d("GlobalApplication", "[appsFlyer] deepLinkValue: " + deepLinkValue);
                    }
                }
                break;
            case NOT_FOUND:
                Log.d("GlobalApplication", "[appsFlyer] DeepLink not found");
                return;
            case ERROR:
                Log.d("GlobalApplication", "[appsFlyer] DeepLink error: " + result.getError());
                return;
        }
    }

    @Override
    public final void onSessionReady() {
        GlobalApplication globalApplication = GlobalApplication.instance;
        // AppsFlyer is started only after its session reports ready.
        AppsFlyerLib.getInstance().start(new StartRequestListener((byte) 18));
    }

    @Override
    public final Object then(Task task) throws IOException {
        // getResult with IOException.class rethrows an IOException that failed the task as that
        // type.
        Bundle result = (Bundle) task.getResult(IOException.class);
        if (result != null) {
            // Keys are checked in a fixed order: registration_id, then unregistered, then error. A
            // reply holding both registration_id and error returns the id. An error of "RST"
            // becomes INSTANCE_ID_RESET, and any other error text becomes the message. A reply
            // with none of the three keys is logged with a stack trace and then fails as
            // SERVICE_NOT_AVAILABLE.
            String registrationId = result.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = result.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = result.getString("error");
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }
            Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // A null reply Bundle fails with the same message but without the warning log.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * The owner argument is not stored; only the type byte is kept.
     */
    public CallbackAdapter(Object owner, byte b) {
        this.type = b;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept the throw without a declaration. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
        // statement visibly ends their method.
        throw (T) thrown;
    }
}
