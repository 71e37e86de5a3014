/*
 * Gathers many unrelated interface implementations in one class, with a byte tag that only
 * toString and serialize read; every other override acts the same whatever the tag. The companion
 * holds shared instances for tags 0 to 9 and 28, plus static helpers: a random id generator, a
 * check for views holding sensitive input, and two SharedPreferences helpers. The sensitive-input
 * checks run under CrashShield: an object already in crashingObjects is skipped, and throwables go
 * to handleThrowable instead of escaping. serialize builds POST requests whose JSON bodies are
 * written through FieldDescriptor2 descriptors, with the input type chosen by tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentRegistrar
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.UUID
import javax.crypto.Mac
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.text.Regex

class TaggedValue(tag: Byte) : WindowBoundsCalculator, StringConverter, DigestUpdater, ReadPositionSource, LifecycleHook, ClientInstaller, EndpointResolver, CipherFactory, Converter2, MessageProvider, KeyCodec, RequestSerializer, Continuation<Any?, Any?>, SeekableExtractor {
    val tag: Byte
    /**
     * tag is the only state a TaggedValue holds, so one instance per tag can serve every caller.
     */
    companion object {
        @JvmField
        val TAG0_INSTANCE = TaggedValue(0)
        @JvmField
        val TAG1_INSTANCE = TaggedValue(1)
        @JvmField
        val TAG2_INSTANCE = TaggedValue(2)
        @JvmField
        val TAG3_INSTANCE = TaggedValue(3)
        @JvmField
        val TAG4_INSTANCE = TaggedValue(4)
        @JvmField
        val TAG5_INSTANCE = TaggedValue(5)
        @JvmField
        val TAG6_INSTANCE = TaggedValue(6)
        @JvmField
        val TAG7_INSTANCE = TaggedValue(7)
        @JvmField
        val TAG8_INSTANCE = TaggedValue(8)
        @JvmField
        val TAG9_INSTANCE = TaggedValue(9)
        @JvmField
        val TAG28_INSTANCE = TaggedValue(28)
        @JvmStatic
        fun newRandomId(): kotlin.String {
            val uuid = UUID.randomUUID()
            // The two putLong calls fill bytes 0 to 15 in big-endian order, which leaves byte 16
            // at zero until it is copied below.
            val buffer = ByteBuffer.wrap(ByteArray(17))
            buffer.putLong(uuid.mostSignificantBits)
            buffer.putLong(uuid.leastSignificantBits)
            val bArr: ByteArray = buffer.array()
            // the first byte is kept at the end, the first one gets a 0111 prefix
            bArr[16] = bArr[0]
            bArr[0] = ((bArr[0].toInt() and 15) or 112).toByte()
            // 17 bytes always encode to at least 23 Base64 characters, so substring(0, 22) cannot
            // fail. It keeps 132 bits: bytes 0 to 15 plus the top four bits of byte 16.
            return String(Base64.encode(bArr, 11), Charset.defaultCharset()).substring(0, 22)
        }
        @JvmStatic
        fun isSensitiveField(target: View): kotlin.Boolean {
            val instance = TAG0_INSTANCE
            val crashingObjects = CrashShield.crashingObjects
            var sensitive = false
            // This is the class-level guard: once TaggedValue::class.java is in crashingObjects,
            // nothing is checked and false is returned.
            if (!crashingObjects.contains(TaggedValue::class.java)) {
                try {
                    if (target is TextView) {
                        // Each probe checks crashingObjects for the shared instance itself. A
                        // throw inside a probe goes to handleThrowable and counts as false rather
                        // than aborting the whole check.
                        val isPassword = if (!crashingObjects.contains(instance)) {
                            try {
                                target.inputType == 128 || target.transformationMethod is PasswordTransformationMethod
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(instance, e)
                                false
                            }
                        } else {
                            false
                        }
                        sensitive = run check@{
                            // Probes run in order and stop at the first match. isCreditCardNumber
                            // applies its own guard on the same shared instance.
                            if (isPassword || instance.isCreditCardNumber(target)) {
                                return@check true
                            }
                            if (!CrashShield.crashingObjects.contains(instance)) {
                                try {
                                    // inputType is compared with the whole value for exact
                                    // equality, so these three tests match only that precise value
                                    // and nothing with other bits added.
                                    if (target.inputType == 96) {
                                        return@check true
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(instance, e)
                                }
                            }
                            if (!CrashShield.crashingObjects.contains(instance)) {
                                try {
                                    if (target.inputType == 112) {
                                        return@check true
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(instance, e)
                                }
                            }
                            if (!CrashShield.crashingObjects.contains(instance)) {
                                try {
                                    if (target.inputType == 3) {
                                        return@check true
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(instance, e)
                                }
                            }
                            val isEmail = if (!CrashShield.crashingObjects.contains(instance)) {
                                try {
                                    // An exact inputType match counts as email without reading any
                                    // text. Otherwise the view's text must be non-empty and fully
                                    // match Patterns.EMAIL_ADDRESS, so text that merely contains
                                    // an address does not count.
                                    if (target.inputType == 32) {
                                        true
                                    } else {
                                        val text = ViewTextHelper.getTextValue(target)
                                        if (!text.isNullOrEmpty()) {
                                            Patterns.EMAIL_ADDRESS.matcher(text).matches()
                                        } else {
                                            false
                                        }
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(instance, e)
                                    false
                                }
                            } else {
                                false
                            }
                            isEmail
                        }
                    }
                } catch (e: Throwable) {
                    // A throw outside the per-probe guards is charged to the class rather than the
                    // instance, and the method returns false.
                    CrashShield.handleThrowable(TaggedValue::class.java, e)
                    return false
                }
            }
            return sensitive
        }
        @JvmStatic
        fun clearAll(sharedPrefs: SharedPreferences) {
            val editor = sharedPrefs.edit()
            for (key in sharedPrefs.all.keys) editor.remove(key)
            editor.apply()
        }
        @JvmStatic
        fun browserSignInPrefs(context: Context, str: kotlin.String?): SharedPreferences {
            // String.plus turns a null str into the text null, so each distinct str, null
            // included, maps to its own preferences file under the same prefix.
            return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore.".plus(str), 0)
        }
    }
    init {
        this.tag = tag
    }
    /**
     * Reads the bounds by reflection: it takes the non-public windowConfiguration field of the
     * activity's Configuration, calls its getBounds method, and returns a new Rect copied from the
     * result.
     */
    override fun getVisibleRect(activity: Activity): Rect {
        val rect: Rect
        val requestedConfig = activity.getResources().getConfiguration()
        try {
            val windowConfiguration = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfiguration.setAccessible(true)
            val invoke = windowConfiguration.get(requestedConfig)
            val getBounds = invoke.javaClass.getDeclaredMethod("getBounds")
            rect = Rect(getBounds.invoke(invoke) as Rect)
        } catch (e2: java.lang.Exception) {
            // Only these four reflection failures are logged as warnings and fall back to
            // LegacyBoundsCalculator.DEFAULT. Any other exception is rethrown, including a
            // ClassCastException when getBounds returns something other than a Rect, or a
            // NullPointerException when the field is null.
            if (!(e2 is NoSuchFieldException || e2 is NoSuchMethodException || e2 is IllegalAccessException || e2 is InvocationTargetException)) {
                throw e2
            }
            Log.w(WindowBoundsLog.TAG, e2)
            return LegacyBoundsCalculator.DEFAULT.getVisibleRect(activity)
        }
        return rect
    }
    /**
     * Seeking does nothing, readFrom returns -1 without touching input, and getSeekMap always
     * returns an UnknownLength map.
     */
    override fun seekTo(position: Long) {
    }
    /**
     * callOnStart forwards to observer.onStart, while onLifecycleEvent ignores every event.
     */
    override fun callOnStart(observer: LifecycleCallbacks) {
        observer.onStart()
    }
    override fun onLifecycleEvent(observer: LifecycleCallbacks) {
    }
    override fun readFrom(input: ExtractorSource): Long {
        return -1L
    }
    @Throws(NoSuchAlgorithmException::class)
    override fun createCipher(cipherName: kotlin.String?, provider: Provider?): Any? {
        return if (provider == null) Mac.getInstance(cipherName) else Mac.getInstance(cipherName, provider)
    }
    override fun updateDigest(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }
    /**
     * encode passes a String or null through unchanged, and any other value makes the cast throw
     * ClassCastException. decode returns its input as is.
     */
    override fun encode(value: Any?): kotlin.String? {
        return value as kotlin.String?
    }
    override fun decode(value: kotlin.String?): Any? { 
        return value as Any? 
    }
    override fun getSeekMap(): SeekableMap {
        return UnknownLength(-9223372036854775807L, 0L)
    }
    /**
     * Resolution order is: a custom endpoint first, then the region's partition, with FIPS checked
     * before dual stack. The flags are compared with == true, so a null flag counts as off.
     */
    override suspend fun resolveEndpoint(params: Any?): Any? {
        val params = params as RekognitionEndpointParameters
        val endpoint: kotlin.String? = params.endpoint
        val useDualStack = params.useDualStack
        val useFips = params.useFIPS
        val region = params.region
        val urlParser: UrlParser = EndpointUrl.parser
        // A custom endpoint is used as given and marked with CUSTOM_ENDPOINT, but it rejects both
        // FIPS and dual stack. Each failure calls ErrorReporter2.fail and returns null if that
        // call returns.
        if (endpoint != null) {
            if (useFips != true) {
                if (useDualStack != true) {
                    val url = UrlParser.parseUrl(urlParser, endpoint)
                    val attributes = AttributesFactory.create()
                    attributes.set(EndpointAttributes.CUSTOM_ENDPOINT, true)
                    return ResolvedEndpoint(url, attributes)
                }
                ErrorReporter2.fail("Invalid Configuration: Dualstack and custom endpoint are not supported")
                return null
            }
            ErrorReporter2.fail("Invalid Configuration: FIPS and custom endpoint are not supported")
            return null
        }
        // A region with no matching partition in Partitions.ALL ends at the missing-region
        // failure, the same as a null region.
        if (region != null) {
            val partition = BaseData2.findMatchingConfig(region, Partitions.ALL)
            if (partition != null) {
                val aws = partition.defaultPartition
                val awsDnsSuffix = partition.awsDnsSuffix
                val supportsDualStack = partition.supportsDualStack
                val supportsFIPS = partition.supportsFIPS
                // With both flags on, both partition capabilities are required. That host and the
                // dual-stack-only host pass awsDnsSuffix to buildUrl, while FIPS alone and the
                // plain case pass defaultPartition.
                if (useFips == true && useDualStack == true) {
                    if (true == supportsFIPS && true == supportsDualStack) {
                        return ResolvedEndpoint(RequestHelpers.buildUrl("https://rekognition-fips.", region, '.', awsDnsSuffix, urlParser), EmptyAttributes.INSTANCE)
                    }
                    ErrorReporter2.fail("FIPS and DualStack are enabled, but this partition does not support one or both")
                    return null
                }
                // For example, with useFips true, useDualStack null and supportsFIPS true,
                // buildUrl gets the fips prefix, the region, a dot and defaultPartition.
                if (useFips == true) {
                    if (supportsFIPS == true) {
                        return ResolvedEndpoint(RequestHelpers.buildUrl("https://rekognition-fips.", region, '.', aws, urlParser), EmptyAttributes.INSTANCE)
                    }
                    ErrorReporter2.fail("FIPS is enabled but this partition does not support FIPS")
                    return null
                }
                if (useDualStack == true) {
                    if (true == supportsDualStack) {
                        return ResolvedEndpoint(RequestHelpers.buildUrl("https://rekognition.", region, '.', awsDnsSuffix, urlParser), EmptyAttributes.INSTANCE)
                    }
                    ErrorReporter2.fail("DualStack is enabled but this partition does not support DualStack")
                    return null
                }
                return ResolvedEndpoint(RequestHelpers.buildUrl("https://rekognition.", region, '.', aws, urlParser), EmptyAttributes.INSTANCE)
            }
        }
        ErrorReporter2.fail("Invalid Configuration: Missing Region")
        return null
    }
    override fun getDisplayName(): kotlin.String {
        return "expected an Int value"
    }
    override fun convert(request: Request): Disposable {
        // Casts each request field to the helper's parameter types. A null or wrongly typed
        // context, name or callback makes its cast throw before the helper is built.
        return FrameworkOpenHelper(request.context as Context, request.name as kotlin.String, request.callback as OpenHelperCallback, request.useNoBackupDirectory, request.allowDataLoss)
    }
    override fun then(task: Task<Any?>): Any? {
        // Reading task.result on a task that did not succeed throws, as Task.getResult does. A
        // successful Bundle without a notification_data Intent gives null rather than a
        // CloudMessage.
        val extras: Bundle = task.result as Bundle
        val intent: Intent? = extras.getParcelable<Intent>("notification_data")
        return if (intent != null) CloudMessage(intent) else null
    }
    /**
     * Strips all whitespace, then requires 12 to 19 remaining characters, all digits, with a Luhn
     * sum divisible by 10. Any other case, a throw, or this instance being in crashingObjects
     * returns false.
     */
    fun isCreditCardNumber(view: TextView): kotlin.Boolean {
        if (!CrashShield.crashingObjects.contains(this)) {
            try {
                val text = ViewTextHelper.getTextValue(view)
                val digits = Regex("\\s").replace(text, "")
                val length = digits.length
                if (length >= 12 && length <= 19) {
                    // Luhn checksum over the digits, from the right
                    var sum = 0
                    var doubleNext = false
                    // For example, 4111 1111 1111 1111 strips to 16 digits. From the right, eight
                    // undoubled 1s add 8, seven doubled 1s add 14 and the doubled 4 adds 8, giving
                    // sum 30, which passes.
                    for (index in length - 1 downTo 0) {
                        val ch = digits[index]
                        // The regex removes only whitespace, so a dash or other separator reaches
                        // this check and ends it with false.
                        if (!ch.isDigit()) {
                            return false
                        }
                        var digit = ch.digitToInt()
                        if (doubleNext) {
                            digit *= 2
                            if (digit > 9) {
                                // A doubled digit from 10 to 18 becomes the sum of its two digits.
                                // For example, 7 doubles to 14, and 14 % 10 + 1 gives 5.
                                digit = digit % 10 + 1
                            }
                        }
                        sum += digit
                        doubleNext = !doubleNext
                    }
                    if (sum % 10 == 0) {
                        return true
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
                return false
            }
        }
        return false
    }
    /**
     * Returns a new list in the registrar's order. Each named component is rebuilt with its other
     * fields copied and a MultiplexListener, built from its name and the original component,
     * placed after the multiValued flag. Unnamed components are added unchanged.
     */
    fun wrapComponents(componentRegistrar: ComponentRegistrar): List<RegistrarComponent> {
        val components = ArrayList<RegistrarComponent>()
        for (item in componentRegistrar.components as List<*>) {
            var component = item as RegistrarComponent
            val name = component.name
            if (name != null) {
                val nf = MultiplexListener(name, component, 6.toByte())
                // multiValued is passed as 1 or 0 because this constructor takes that slot as an
                // Int.
                component = RegistrarComponent(name, component.interfaces, component.dependencies, component.instantiation, (if (component.multiValued) 1 else 0), nf, component.publishedEvents)
            }
            components.add(component)
        }
        return components
    }
    override fun toString(): kotlin.String {
        // Only tag 6 has a readable name: TAG6_INSTANCE prints NoDeclaredBrand, and every other
        // tag falls back to the default Any form.
        return when (tag) {
            6.toByte() -> "NoDeclaredBrand"
            else -> super.toString()
        }
    }
    override fun launchSuspend(scope: NetworkClient, block: SuspendLambda?) {
        // A null block stays null through the nullable cast, while a non-null block that is not a
        // Function3 throws ClassCastException. The InterceptorLambda is registered at the
        // INTERCEPT phase of the client's request pipeline.
        val function = block as Function3<*, *, *>?
        scope.requestPipeline.intercept(PipelinePhases.INTERCEPT, InterceptorLambda(function, null, 5.toByte()))
    }
    /**
     * The tag picks the request shape: 13 builds a token request at /v1/token, 15 a
     * DetectLabelsInput request, and every other tag a SetMfaPreferenceInput request. All three
     * use POST with a JSON body.
     */
    override fun serialize(context: AttributeContainer, input: Any?): HttpRequestBuilder {
        when (this.tag) {
            13.toByte() -> {
                val input = input as TokenRequestInput
                val request = HttpRequestBuilder()
                request.setMethod(HttpVerb.POST)
                request.url.path.setEncoded("/v1/token")
                val options = input.body
                if (options != null) {

                    val ser = JsonSerializer()
                    val kind = PrimitiveTypeSpec.KIND_STRING
                    val d = FieldDescriptor2(kind, arrayOf<FieldTrait>(JsonNameTrait("clientId")))
                    val d2 = FieldDescriptor2(kind, arrayOf<FieldTrait>(JsonNameTrait("code")))
                    val d3 = FieldDescriptor2(kind, arrayOf<FieldTrait>(JsonNameTrait("codeVerifier")))
                    val d4 = FieldDescriptor2(kind, arrayOf<FieldTrait>(JsonNameTrait("grantType")))
                    val d5 = FieldDescriptor2(kind, arrayOf<FieldTrait>(JsonNameTrait("redirectUri")))
                    val d6 = FieldDescriptor2(kind, arrayOf<FieldTrait>(JsonNameTrait("refreshToken")))
                    val descriptors = ArrayList<FieldDescriptor2>()
                    // Each index is taken from the list size just before its add, so the six
                    // descriptors get indexes 0 to 5 in declaration order.
                    d.index = descriptors.size
                    descriptors.add(d)
                    d2.index = descriptors.size
                    descriptors.add(d2)
                    d3.index = descriptors.size
                    descriptors.add(d3)
                    d4.index = descriptors.size
                    descriptors.add(d4)
                    d5.index = descriptors.size
                    descriptors.add(d5)
                    d6.index = descriptors.size
                    descriptors.add(d6)

                    ser.writer.beginObject()
                    // clientId and grantType are always written, and the other four only when
                    // non-null. A body with just the required pair therefore gives a two-field
                    // object.
                    ser.field(d, options.clientId)
                    options.code?.let { ser.field(d2, it) }
                    options.codeVerifier?.let { ser.field(d3, it) }
                    ser.field(d4, options.grantType)
                    options.redirectUri?.let { ser.field(d5, it) }
                    options.refreshToken?.let { ser.field(d6, it) }
                    ser.endObject()

                    val temp: ByteArray = ser.toByteArray()
                    request.body = ByteArrayContent(temp)
                }

                // The JSON content type is set only when the body is not EmptyBody. When
                // input.body is null, the block below replaces the body with {} and sets the same
                // content type.
                val content = request.body
                val test = content is EmptyBody
                if (test != true) {
                    request.headers.setContentType("application/json")
                }

                if (options == null) {
                    val immutable = "{}".encodeToByteArray()
                    request.body = ByteArrayContent(immutable)
                    request.headers.setContentType("application/json")
                }
                return request
            }
            15.toByte() -> {
                val input = input as DetectLabelsInput
                val request = HttpRequestBuilder()
                request.setMethod(HttpVerb.POST)
                val ser = RequestHelpers.setPathAndCreateSerializer(request.url.path, "/")

                val d = FieldDescriptor2(PrimitiveTypeSpec.KIND_LIST, arrayOf<FieldTrait>(JsonNameTrait("Features")))
                val d1 = FieldDescriptor2(PrimitiveTypeSpec.KIND_STRUCT, arrayOf<FieldTrait>(JsonNameTrait("Image")))
                val d2 = FieldDescriptor2(PrimitiveTypeSpec.KIND_INTEGER, arrayOf<FieldTrait>(JsonNameTrait("MaxLabels")))
                val d3 = FieldDescriptor2(PrimitiveTypeSpec.KIND_FLOAT, arrayOf<FieldTrait>(JsonNameTrait("MinConfidence")))
                val d4 = FieldDescriptor2(PrimitiveTypeSpec.KIND_STRUCT, arrayOf<FieldTrait>(JsonNameTrait("Settings")))
                val descriptors = ArrayList<FieldDescriptor2>()
                d.index = descriptors.size
                descriptors.add(d)
                d1.index = descriptors.size
                descriptors.add(d1)
                d2.index = descriptors.size
                descriptors.add(d2)
                d3.index = descriptors.size
                descriptors.add(d3)
                d4.index = descriptors.size
                descriptors.add(d4)

                ser.writer.beginObject()
                // Fields are written only when present; an input with none set gives "{}".
                input.features?.let { features -> ser.listField(d) { for (item in features) serializeString(item.value) } }
                input.image?.let { SerializerHelpers.writeStructField(ser, d1, it, DetectLabelsImageSerializer.INSTANCE) }
                input.maxLabels?.let { ser.field(d2, it) }
                input.minConfidence?.let { ser.field(d3, it) }
                input.settings?.let { SerializerHelpers.writeStructField(ser, d4, it, DetectLabelsSettingsSerializer.INSTANCE) }

                ser.endObject()

                val temp: ByteArray = ser.toByteArray()
                request.body = ByteArrayContent(temp)
                // Unlike the token branch, the content type is set unconditionally, since this
                // branch always writes a serialized object.
                request.headers.setContentType("application/x-amz-json-1.1")

                return request
            }
            else -> {
                // Every tag other than 13 and 15 reaches this branch, including the tags of the
                // shared companion instances. input must then be a SetMfaPreferenceInput, or the
                // cast throws.
                val input = input as SetMfaPreferenceInput
                val request = HttpRequestBuilder()
                request.setMethod(HttpVerb.POST)
                val ser = RequestHelpers.setPathAndCreateSerializer(request.url.path, "/")

                val d = FieldDescriptor2(PrimitiveTypeSpec.KIND_STRING, arrayOf<FieldTrait>(JsonNameTrait("AccessToken")))
                val d1 = FieldDescriptor2(PrimitiveTypeSpec.KIND_STRUCT, arrayOf<FieldTrait>(JsonNameTrait("EmailMfaSettings")))
                val d2 = FieldDescriptor2(PrimitiveTypeSpec.KIND_STRUCT, arrayOf<FieldTrait>(JsonNameTrait("SMSMfaSettings")))
                val d3 = FieldDescriptor2(PrimitiveTypeSpec.KIND_STRUCT, arrayOf<FieldTrait>(JsonNameTrait("SoftwareTokenMfaSettings")))
                val descriptors = ArrayList<FieldDescriptor2>()
                d.index = descriptors.size
                descriptors.add(d)
                d1.index = descriptors.size
                descriptors.add(d1)
                d2.index = descriptors.size
                descriptors.add(d2)
                d3.index = descriptors.size
                descriptors.add(d3)

                ser.writer.beginObject()
                // This follows the same optional-field pattern: each of the four fields is written
                // only when non-null, and structs are written through their own INSTANCE
                // serializers.
                input.accessToken?.let { ser.field(d, it) }
                input.emailMfaSettings?.let { SerializerHelpers.writeStructField(ser, d1, it, EmailMfaSettingsSerializer.INSTANCE) }
                input.smsMfaSettings?.let { SerializerHelpers.writeStructField(ser, d2, it, SmsMfaSettingsSerializer.INSTANCE) }
                input.softwareTokenMfaSettings?.let { SerializerHelpers.writeStructField(ser, d3, it, SoftwareTokenMfaSettingsSerializer.INSTANCE) }
                ser.endObject()

                val temp: ByteArray = ser.toByteArray()
                request.body = ByteArrayContent(temp)
                request.headers.setContentType("application/x-amz-json-1.1")

                return request
            }
        }
    }
}
