/*
 * Implements many unrelated single-method interfaces in one class. The byte type chosen at
 * construction selects the behaviour of toString and serialize; every other method behaves the
 * same for any type. The roles include window-bounds measurement from a context, packing a scale
 * factor, parsing a point, transcoding a bitmap to JPEG bytes, building a password-change request
 * body, running a model-based integrity check on a string, and looking up a constructor by class
 * name. Static fields hold shared instances for several type values.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public class MultiRoleHelper implements FieldExclusionPolicy, WindowMetricsSource, RequestSerializer, ResourceConverter, ScaleStrategy, AnalyticsEventSink, ValueParser, NamedLookup, CorruptionHandler, ServiceShutdown, ExtrasKey, FeatureToggle, ConstructorSupplier {

    public static boolean enabled;
    public static boolean debugEnabled;

    // Selects which role the instance plays in the switch-based methods.
    public final byte type;

    public MultiRoleHelper(final byte type) {
        this.type = type;
    }

    /**
     * Preallocated instances for common type values. Other values, such as 22 in create$default,
     * are created on demand.
     */
    public static final MultiRoleHelper ZERO = new MultiRoleHelper((byte) 0);

    public static final MultiRoleHelper ONE = new MultiRoleHelper((byte) 1);

    public static final MultiRoleHelper THREE = new MultiRoleHelper((byte) 3);

    public static final MultiRoleHelper FOUR = new MultiRoleHelper((byte) 4);

    public static final MultiRoleHelper FIVE = new MultiRoleHelper((byte) 5);

    public static final MultiRoleHelper SIX = new MultiRoleHelper((byte) 6);

    public static final MultiRoleHelper SEVEN = new MultiRoleHelper((byte) 7);

    public static final MultiRoleHelper EIGHT = new MultiRoleHelper((byte) 8);

    public static final MultiRoleHelper NINE = new MultiRoleHelper((byte) 9);

    public static final MultiRoleHelper TWENTY_NINE = new MultiRoleHelper((byte) 29);

    /**
     * Handles default arguments through the mask n: bit value 2 clears watchFaceId and bit value 4
     * replaces initTasks with an empty list, so n = 6 applies both defaults. When watchFaceId is
     * null, a new type-22 helper serves as the corruption handler. The tasks are wrapped in one
     * LaunchedAction before the ResultSource2 is built over the file storage.
     */
    public static ResultSource2 create$default(final DataSerializer watchFace, TaggedHolder watchFaceId, List initTasks, TaskScope scope, Function0 produceMigrations, int n) {

        if ((n & 2) != 0) {
            watchFaceId = null;
        }
        if ((n & 4) != 0) {
            initTasks = EmptyList.INSTANCE;
        }
        // Throws if initTasks is still null after the defaults are applied.
        initTasks.getClass();

        final FileStorage dataStore = new FileStorage(
                watchFace, StoragePaths.canonicalPathMapper, produceMigrations
        );

        CorruptionHandler fileName;
        if (watchFaceId == null) {
            fileName = new MultiRoleHelper((byte) 22);
        } else {
            fileName = watchFaceId;
        }

        List initTasks2 = kotlin.collections.d.c(new LaunchedAction(initTasks, null, (byte) 12));
        return new ResultSource2(dataStore, initTasks2, fileName, scope);
    }

    /**
     * Walks down ContextWrapper layers until it reaches an Activity or an InputMethodService, or
     * until a wrapper has no base context. Activities are measured by computeActivityMetrics.
     * Input method services and Application contexts use the full display size. Any other context
     * is rejected with an IllegalArgument error.
     */
    @Override
    public final WindowBoundsInfo computeMetrics(Context context, DensityProvider provider) {
        Context findActivity = context;
        while (true) {
            if (!(findActivity instanceof ContextWrapper)) {
                // When the chain ends without reaching a UI context, the checks below run on the
                // caller's own context. This way an Application that was passed in directly still
                // qualifies.
                findActivity = context;
                break;
            }
            if (findActivity instanceof Activity || findActivity instanceof InputMethodService) {
                break;
            }
            Context baseContext = ((ContextWrapper) findActivity).getBaseContext();
            if (baseContext == null) {
                break;
            }
            baseContext.getClass();
            findActivity = baseContext;
        }
        Context uiContext = findActivity;
        if (uiContext instanceof Activity) {
            return computeActivityMetrics((Activity) uiContext, provider);
        }
        if (uiContext instanceof InputMethodService || (uiContext instanceof Application)) {
            // getRealSize reports the full display size in pixels, so the bounds run from 0,0 to
            // that size.
            Object object = context.getSystemService("window");
            object.getClass();
            Display display = ((WindowManager) object).getDefaultDisplay();
            display.getClass();
            Point size = new Point();
            display.getRealSize(size);
            int i = size.x;
            int i2 = size.y;
            Rect boundsValue = new Rect(0, 0, i, i2);
            return new WindowBoundsInfo(provider.getDensityScale(context), boundsValue);
        }
        ExceptionHelper.throwIllegalArgument("Must provide a UiContext or Application Context");
        return null;
    }

    @Override
    public final boolean shouldSkipField(FieldInfo param) {
        // Matches only fields whose declared type is exactly WebChromeClient. A field typed as a
        // subclass is not matched, because equals compares the Class objects themselves.
        return WebChromeClient.class.equals(param.field.getType());
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final WindowBoundsInfo computeActivityMetrics(Activity activity, DensityProvider provider) {
        ActivityRectProvider.DEFAULT_IMPL.getClass();
        // The bounds come from the activity's current window, and the density comes from the
        // provider for that same activity.
        Rect boundsValue = BoundsCalculatorProvider.get().computeBounds(activity);
        BoundsRect dpBoundsValue = new BoundsRect(boundsValue);
        float density = provider.getDensityScale(activity);
        return new WindowBoundsInfo(dpBoundsValue, density);
    }

    @Override
    public final LookupResult lookup(String name) {
        // Returns the same default value whatever name is given.
        return ConstantHolder4.defaultValue;
    }

    /**
     * Each long packs two floats, one in the high 32 bits and one in the low 32. If each half of
     * targetSize is at most the matching half of obj, both halves of the result are 1.0. Otherwise
     * the single scale from computeFitScale is written into both halves, so a scale of 0.5 gives
     * the same float bits in the high and low words.
     */
    @Override
    public final long computeScaleFactor(final long targetSize, final long obj) {
        long i;
        float f = Float.intBitsToFloat((int) (targetSize >> 32));
        float f2 = Float.intBitsToFloat((int) (obj >> 32));
        if (f <= f2 && Float.intBitsToFloat((int) (targetSize & 0xFFFFFFFFL)) <= Float.intBitsToFloat((int) (obj & 0xFFFFFFFFL))) {
            // 1.0f packed into both halves: no scaling needed when the source already fits.
            i = 0x3f8000003f800000L;
        } else {
            float s = ErrorLogger2.computeFitScale(targetSize, obj);
            long high = (long) Float.floatToRawIntBits(s) << '\u0020';
            long low = (long) Float.floatToRawIntBits(s);
            // Masking the low word prevents its bit pattern from sign-extending into the high half
            // when the two words are ORed together.
            i = high | (low & 0xFFFFFFFFL);
        }
        return i;
    }


    @Override

    public final Object handleCorruption(final CorruptionException it) {

        // Rethrows the given exception unchecked, so no value is ever returned and the corruption
        // reaches the caller.
        try {
            throw it;

        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Sends a zero-filled 30-element input together with the given string to the integrity model.
     * It returns true unless the model's first answer is "none". A null result array or a null
     * first entry counts as "none". If this object is already in the error reporter's set, it
     * returns false at once. An error escaping to the outer catch is reported and yields false.
     */
    public final boolean detectIntegrity(String signature) {
        String result = null;
        if (ErrorReporter4.reportedObjects.contains(this)) {
            return false;
        }
        try {
            if (!ErrorReporter4.reportedObjects.contains(this)) {
                try {
                    float[] input = new float[30];
                    for (int i = 0; i < 30; ++i) {
                        input[i] = 0;
                    }
                    String[] order = ModelPredictor.predict(ModelTask.MTML_INTEGRITY_DETECT, new float[][]{input}, new String[]{signature});
                    result = order != null ? order[0] == null ? "none" : order[0] : "none";
                } catch (Throwable e) {
                    ErrorReporter4.reportError(this, e);
                }
            }
            return !"none".equals(result);
        } catch (Throwable e) {
            ErrorReporter4.reportError(this, e);
            return false;
        }
    }

    /**
     * Reads two numbers, optionally wrapped in an array, and skips any further elements. It treats
     * the numbers as percentages of the given scale, so [50, 25] with scale 2 gives the point
     * (1.0, 0.5).
     */
    @Override
    public final Object parse(JsonStreamReader reader, float scale) throws JsonReadException {
        boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        return new PointValue((x / 100.0f) * scale, (y / 100.0f) * scale);
    }

    @Override

    public final Resource transcode(Resource resource, TranscodeOptions options) {

        // Compresses the bitmap at full JPEG quality into memory and returns the bytes as a new
        // resource.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        ((Bitmap) resource.get()).compress(

                Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream

        );

        // Recycling only after compress means the bitmap is never read after it has been released.
        resource.recycle();

        return new ValueResource(byteArrayOutputStream.toByteArray());

    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final String toString() {

        // Only type 24 has a custom form: "CreationExtras.Key@", the hash code in hex, then
        // Bundle's simple class name in angle brackets. For example, hash 255 gives
        // CreationExtras.Key@ff<Bundle>. Every other type uses Object's default string.
        switch (this.type) {

            case 24:

                int hash = this.hashCode();

                kotlin.text.a.a(16);

                String hex = Integer.toString(hash, 16);

                hex.getClass();

                return StringHelper.concatFive("CreationExtras.Key@", hex, "<", Reflection.a(Bundle.class).getSimpleName(), ">");

            default:

                return super.toString();
        }
    }

    @Override

    public final HttpRequestBuilder serialize(final AttributeContainer context, Object input) {

        // Only type 12 builds a request. Any other type throws the exception produced by
        // StringHelper.newClassCastException for the input.
        switch(this.type) {

            case 12:

                ChangePasswordRequest userInput = (ChangePasswordRequest) input;

                userInput.getClass();

                HttpRequestBuilder request = new HttpRequestBuilder();

                request.setMethod(HttpMethod.POST);

                JsonStructSerializer serializer = StringBuilderHelpers.createWithKey(request.url.path, "/");

                PrimitiveTypeSpec stringType = PrimitiveTypeSpec.STRING;

                SerialField[] accessTokenTraits = {new JsonSerialNameKey("AccessToken")};

                FieldDescriptor2 accessTokenField = new FieldDescriptor2(stringType, accessTokenTraits);

                SerialField[] previousPasswordTraits = {new JsonSerialNameKey("PreviousPassword")};

                FieldDescriptor2 previousPasswordField = new FieldDescriptor2(stringType, previousPasswordTraits);

                SerialField[] proposedPasswordTraits = {new JsonSerialNameKey("ProposedPassword")};

                FieldDescriptor2 proposedPasswordField = new FieldDescriptor2(stringType, proposedPasswordTraits);

                // Each descriptor's index is set to the list size just before it is added. This
                // gives indexes 0, 1 and 2 in the order the fields are written.
                ArrayList fieldDescriptors = new ArrayList();

                accessTokenField.index = fieldDescriptors.size();

                fieldDescriptors.add(accessTokenField);

                previousPasswordField.index = fieldDescriptors.size();

                fieldDescriptors.add(previousPasswordField);

                proposedPasswordField.index = fieldDescriptors.size();

                fieldDescriptors.add(proposedPasswordField);

                serializer.builder.beginStruct();

                String value = userInput.accessToken;

                // Null fields are left out of the JSON object entirely rather than written as
                // null.
                if (value != null) {
                    serializer.writeField(accessTokenField, value);
                }

                value = userInput.previousPassword;

                if (value != null) {
                    serializer.writeField(previousPasswordField, value);
                }

                value = userInput.proposedPassword;

                if (value != null) {
                    serializer.writeField(proposedPasswordField, value);
                }

                serializer.endStruct();

                // The body holds the finished struct bytes, so endStruct must run before
                // toByteArray.
                request.body = new ByteArrayContent(serializer.toByteArray());

                request.headers.setContentType("application/x-amz-json-1.1");

                return request;

            default:

                throw StringHelper.newClassCastException(input);
        }
    }

    @Override
    public final void logEvent(Bundle bundle) {
        // Level 3 is debug, so the message is logged only when that tag is enabled at debug level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Reading the field forces ExtractorDefaults to be initialized first.
        int[] order = ExtractorDefaults.order;
        // Loads the MIDI extractor class by name and returns its no-argument constructor. It
        // throws if the class is missing, is not a ContainerExtractor subclass, or has no such
        // constructor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor();
    }

    /**
     * The generic cast lets any Throwable, checked or not, be thrown without a throws clause. The
     * RuntimeException return type lets callers write it after throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable it) throws T {
        throw (T) it;
    }
}
