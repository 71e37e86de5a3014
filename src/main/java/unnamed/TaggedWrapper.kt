/*
 * Wraps one untyped value behind a byte tag so that a single class can serve as many unrelated
 * callbacks. Each callback casts value to the type it needs, so the constructor used decides which
 * methods can run without a cast failure. The methods forward events and list changes, bridge HTTP
 * and task callbacks into continuations, look up and key image memory-cache entries, parse
 * settings and caption descriptors, sign requests, look up auth schemes, prepare a camera use-case
 * config and mix a bitwise state in place. The companion adds a process-state probe, a cache-hit
 * result builder and a path-data parser that keeps its growing number buffer in another instance's
 * value.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import coil.memory.MemoryCache
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchDevActivity
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Every constructor sets kind, and getAuthScheme is the only method that reads it, to choose
 * between two client config types; every other method relies on the runtime type of value alone.
 */
class TaggedWrapper : ListChangeCallback, FileChannelSource, AuthSchemeLookup, ClickAction, ValueHolder,
    CountdownListener, EventSink, UseCaseOptionsBuilder, ValueResolver, Callback, TrackInfoFactory,
    BlockTransform, Continuation<Any?, Any?> {

    /**
     * Tag fixed at construction; constructors here use 14, 20, 21, 24 and 29, the companion uses
     * 2, and callers can pass any byte through the two-argument constructor.
     */
    @JvmField
    val kind: Byte

    /**
     * The wrapped object, whose runtime type must match what the called method casts it to; it is
     * a var because parsePathData swaps in a larger FloatArray when its number buffer fills.
     */
    @JvmField
    var value: Any? = null

    /**
     * Prepares a mutable camera config for stream sharing: it rejects a conflicting target class,
     * writes the capture kind and target class, and supplies a unique target name when none is
     * set; the same config object becomes value, so getMutableConfig and buildUseCaseOptions see
     * these writes.
     */
    constructor(config: MutableConfig) {
        kind = 21
        value = config
        val targetClassOption: ConfigOption = TargetOptions.TARGET_CLASS
        var targetName: Any? = null
        var targetClass: Any? = null
        // An IllegalArgumentException from retrieve is treated as the option being absent and
        // leaves targetClass null.
        try {
            targetClass = config.retrieve(targetClassOption)
        } catch (e: IllegalArgumentException) {
        }
        val cls = targetClass as Class<*>?
        if (cls != null && cls != StreamSharingUseCase::class.java) {
            Failures.throwFormatted("Invalid target class configuration for ", this, ": ", cls)
            throw NullPointerException()
        }
        val captureKind = CaptureKind.STREAM_SHARING
        (value as MutableConfig).insert(UseCaseOptions.CAPTURE_KIND, captureKind)
        val mutable = value as MutableConfig
        // Written even when already present, so from here on the target class is
        // StreamSharingUseCase.
        mutable.insert(TargetOptions.TARGET_CLASS, StreamSharingUseCase::class.java)
        val targetNameOption: ConfigOption = TargetOptions.TARGET_NAME
        try {
            targetName = mutable.retrieve(targetNameOption)
        } catch (e: IllegalArgumentException) {
        }
        // A name already present is kept; otherwise one is generated, so two configs prepared here
        // without names get distinct names.
        if (targetName == null) {
            // The result has the form <canonical name>-<random UUID>.
            val name = StreamSharingUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            mutable.insert(TargetOptions.TARGET_NAME, name)
        }
    }

    /**
     * Wraps an arbitrary value under a caller-chosen tag; the companion builds its process-state
     * results through this constructor with tag 2.
     */
    constructor(value: Any?, kind: Byte) {
        this.kind = kind
        this.value = value
    }

    /**
     * Used as the Continuation in then(): only the action is stored, and the owner is just checked
     * for null.
     */
    constructor(owner: RecaptchaOwner, action: RecaptchaAction) {
        kind = 29
        value = action
        Objects.requireNonNull(owner)
    }

    /**
     * Holds the target through a WeakReference so that this wrapper does not keep it reachable.
     */
    constructor(target: ObservedTarget) {
        kind = 24
        value = WeakReference(target)
    }

    constructor(channel: EventChannel) {
        kind = 20
        value = channel
    }

    /**
     * value becomes the loader core that findCachedBitmap and buildCacheKey read their memory
     * cache and keyers from.
     */
    constructor(core: ImageLoaderCore, validator: RequestValidator) {
        kind = 14
        value = core
    }

    /**
     * Builds value from the tag: 3 gives an empty CopyOnWriteArrayList, 10 gives a SizedBuffer of
     * 10, and any other tag gives the default canonicalizer that signRequest casts value to.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            3 -> value = CopyOnWriteArrayList<Any?>()
            10 -> value = SizedBuffer(10)
            else -> {
                val canonicalizer: DefaultCanonicalizer = Canonicalizer.DEFAULT
                value = canonicalizer
            }
        }
    }

    /**
     * value stays null here; since it is a public var it must be assigned before calling any
     * method that casts it.
     */
    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    @Throws(IOException::class)
    override fun openChannel(): FileChannel? {
        // statSize is -1 when the descriptor does not refer to a regular file, as with a pipe or
        // socket, so only a real file yields a channel.
        val descriptor = value as ParcelFileDescriptor
        if (descriptor.statSize != -1L) {
            // The auto-closing stream takes over the descriptor, and the channel returned comes
            // from that stream.
            return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
        }
        // The rejected descriptor is closed before the error is raised, so it is not left open;
        // the message passed is Not a file: together with the descriptor.
        descriptor.close()
        FileErrors.raise(descriptor, "Not a file: ")
        return null
    }

    /**
     * Mixes the cipher state words in place; the byte arrays are not read.
     */
    override fun permuteState(input: ByteArray, output: ByteArray) {
        // Every input and output lives in the CipherState fields: the method reads words, derives
        // temporaries with xor, and, or and inv, and writes selected results back, so each result
        // depends on the state left by earlier calls and the order of statements matters.
        val st = value as CipherState
        // Locals named wordN are snapshots taken when read; later writes to the same field do not
        // change them, which matters where a field is read through a snapshot and overwritten
        // further down, as with word56, word80, word82 and word113.
        val word0 = st.word0
        val word1 = st.word1
        val t1 = st.word2 xor (word0 or word1)
        val word3 = st.word3
        val t2 = st.word4 and word3
        val t3 = (st.word5 xor t2) or word1
        val t4 = st.word6.inv() and word3
        val t5 = st.word7 xor t4 xor st.word8
        val t6 = st.word9.inv() and word3
        val t7 = word1.inv()
        val t8 = st.word10 and word3
        val t9 = st.word11 xor t8
        val t10 = st.word12 and word3
        val t11 = st.word13 xor t10
        val word14 = st.word14
        val word15 = st.word15
        val t12 = word15.inv()
        val word16 = st.word16
        val t13 = st.word17 xor ((word14 and t12) or word16)
        val t14 = st.word18
        val t15 = t13 and t14
        val t16 = st.word19
        val t17 = t16 xor word15
        val t18 = st.word20 xor t17 xor st.word21
        val t19 = st.word22
        val t20 = st.word23
        val t21 = t20 xor (t19 or t17)
        val t22 = t21 xor st.word24 xor st.word25
        val t23 = st.word26
        val t24 = t22.inv() and t23
        val t25 = t21 xor st.word27
        val word28 = st.word28
        val t26 = st.word29 xor (word28 or t25)
        val t27 = t19 or word15
        val t28 = t27 xor st.word30
        val t29 = word28.inv()
        val t30 = (st.word31 xor (t28 and t29)).inv() and t23
        val t31 = st.word32
        val t32 = st.word33 xor (t31 and t12)
        val t33 = (t32 xor st.word34).inv() and t14
        val t34 = st.word35 xor t33
        val t35 = t31 xor word15 xor st.word36 xor t15 xor st.word37 xor st.word38
        // First write-back; the statements below keep using the local t35 rather than rereading
        // st.word38.
        st.word38 = t35
        val word39 = st.word39
        val t36 = t35 or word39
        val word40 = st.word40
        val t37 = word40 xor (t35 or word40)
        val word41 = st.word41
        val t38 = word41 and t37
        val t39 = st.word42
        val t40 = t35 or t39
        val t41 = st.word43
        val t42 = t41 xor t40
        val word44 = st.word44
        val t43 = word44 xor t40
        val word45 = st.word45
        val t44 = word41.inv()
        val t45 = word45.inv()
        val t46 = word41 and (word39 xor (t35 or word44))
        val word46 = st.word46
        val t47 = t35 or word46
        val t48 = word41 and (t41 xor t47)
        val word47 = st.word47
        val t49 = word47 xor t35
        val t50 = t49 xor st.word48
        val t51 = (word47 xor t47) or word41
        val t52 = t35.inv()
        val t53 = word44 and t52
        val t54 = word45 or (t37 xor ((t41 xor t53) or word41))
        val t55 = t36 xor (t35 and t44)
        val t56 = t39 and t52
        val t57 = word40 xor t56 xor word41
        val t59 = word45 or (word41 and t56.inv())
        val t60 = word45 or (word40 xor t40 xor st.word49)
        val t61 = word46 xor (word47 and t52)
        val t110 = st.word50
        val t62 = t110 xor (word41 or t61)
        val t63 = word45 or (t61 xor t46)
        val t64 = word41 and (t110 xor t53)
        val t65 = t110 xor t40
        val t66 = word45 or (t65 and t44)
        val t67 = word40 xor (word41 and (word46 xor t40))
        val word51 = st.word51
        val t68 = st.word52 xor (t14 and (word51 xor (word28 and t12)))
        val word53 = st.word53
        val t69 = t34 xor (t68 and word53.inv()) xor st.word54
        st.word54 = t69
        val word55 = st.word55
        val t70 = t69 and word55
        val t71 = t19.inv()
        val word56 = st.word56
        // st.word57 is read here but assigned only much further down, so this term uses the value
        // stored by the previous call; moving that assignment above this statement would change
        // every result that depends on t72.
        val t72 = t26 xor ((st.word57 xor (word15 and t71 and word56 and t29)) and t23) xor st.word58
        st.word58 = t72
        val t73 = word55.inv()
        val word59 = st.word59
        val t74 = t72 or word59
        val t75 = st.word60
        val t76 = t75.inv()
        val t77 = t75 and t74
        val t78 = t72 xor word55
        val t79 = t72.inv()
        val t80 = st.word61
        val t82 = t78.inv()
        val t83 = t72 or word55
        val t84 = t80.inv()
        val t85 = t83 and t73
        val t86 = t83.inv()
        val t87 = t72 and t73
        val t88 = t87 xor (t69 and t78)
        val t89 = t85 xor (t69 and t73)
        // st.word12 was read near the top into t10, so overwriting it now affects only the next
        // call.
        st.word12 = t89 xor (t88 and t84)
        val t90 = t72 and word55
        val t91 = t85.inv()
        val t92 = t69 and t90
        val t93 = t90.inv()
        val t94 = (word55 and t93).inv()
        val t95 = word55 xor (t69 and t94)
        val t96 = t90 xor t69
        val t97 = t69 and t93
        val t98 = t72 and word59
        val t99 = t75 and t98.inv()
        val t100 = t72 xor word59
        val t101 = word55 and t79
        val t102 = t69 and t101
        val t103 = t16 and t12
        val t104 = t103 and t71
        val t105 = st.word63 xor ((t103 xor t104) and word56.inv()) xor
            (word28 or (t27 xor (word56 or (t20 xor t104)))) xor t30 xor st.word62
        st.word62 = t105
        val t106 = t18 xor ((t17 xor t104 xor st.word64) and t29) xor t24 xor st.word65
        st.word65 = t106
        val t107 = t106 or t35
        val t108 = t106.inv()
        val t109 = t35 and t108
        val t111 = t35 xor t109
        val t112 = word45 or t111
        val t113 = word45 or (t35 xor t107)
        val t114 = t35 xor t106
        val t115 = t32 xor ((word51 and t12) or word16) xor st.word66 xor st.word67 xor st.word68
        st.word68 = t115
        val t116 = t115.inv()
        val t117 = t74 and t116
        val t118 = t75 and (t100 xor (t98 and t116))
        val t119 = word59 and t116
        val t120 = t100 and t116
        val t121 = t72 xor t120
        val t122 = t72 xor (t115 or t100)
        val t123 = t75 and (t74 xor t117).inv()
        val word69 = st.word69
        val t124 = t98 xor (t115 or word59) xor t77
        val t125 = (t122 xor t99).inv() and word69
        val t126 = word69 and (t122 xor (t74 and t76))
        val t127 = t75 and (t74 xor (t115 or t74))
        val t128 = word69 and (t74 xor t119 xor (t75 and (t74 xor t120))).inv()
        val t129 = word69 and (t72 xor t119 xor (t75 and t120)).inv()
        val t130 = st.word70
        val t131 = st.word71 or t130
        val t132 = st.word72
        val t133 = t69 and t82
        val t134 = t132 xor t131
        val word73 = st.word73
        val t135 = t121 xor t118
        val t136 = t100 xor t115 xor t123
        val t137 = t100 xor t117
        val t138 = st.word74 xor (t134.inv() and word73) xor st.word75 xor st.word76 xor st.word77
        st.word77 = t138
        val word78 = st.word78
        val t139 = word78 or t138
        val t140 = t138.inv()
        val t141 = t14 and t140
        val t142 = st.word79 xor t141
        val t143 = word78.inv()
        val t144 = t141.inv()
        val t145 = t14 and t144
        val t146 = word78 or (t145 xor t31)
        val word80 = st.word80
        val t147 = t31 and t144
        val t148 = word78 or (t141 xor t147)
        val t149 = t138 and t14
        val t150 = t31 and t149
        val t151 = t149 xor st.word81
        val t152 = t151 and word78
        val t153 = t31 and t140
        val t154 = t138 or t14
        val t155 = word80.inv()
        val t156 = t138 xor t14
        val t157 = t14 xor (t31 and t156)
        val t158 = t31 and t154.inv()
        val t159 = t31 and t138
        val t160 = t154 xor t159
        val t161 = word78 or t160
        val word82 = st.word82
        val t162 = word78 or (t145 xor (t31 and t156.inv()))
        val t163 = t138 and t14.inv()
        val t164 = t14 or t163
        val t165 = t31 and t164
        val t166 = t14 xor t165
        val t167 = word82.inv()
        val word83 = st.word83
        val t168 = t124 xor t129
        val t169 = t137 xor t127 xor t125
        val t170 = t136 xor t128
        val t171 = t135 xor t126
        val t172 = t87 xor t92
        val t173 = t78 xor t133
        val t174 = t164 xor t153
        val t175 = t174 xor t162 xor word83 xor
            ((t150 xor t161 xor ((t149 xor t150 xor (t151 and t143)) and t155)) and t167) xor st.word84
        st.word84 = t175
        val t176 = t175.inv()
        val t177 = t114 xor (word45 and t176)
        val t178 = t35 xor t175
        val t179 = t178 xor t109
        val t180 = t175 and t52
        val t181 = t180 xor t109
        val t182 = t181 and t45
        val t183 = word45 and t181.inv()
        val t184 = word45 or ((t175 and t180.inv()) xor t109)
        val t185 = t175 xor t107
        val t186 = t175 and t35
        val t187 = t186 and t108 and word45
        val t188 = (t175 xor (t180 and t108)) and t45
        val t189 = t35 xor (word45 and (t186 xor (t106 or t178)).inv())
        val t190 = word45 and (t35 or t175).inv()
        val t191 = t114 xor t190
        val t192 = t175 xor t113
        val t193 = t35 and t176
        val t194 = t193 and t108
        val t195 = (t193 xor (t106 or t193)) and t45
        val t196 = t193 xor (t106 or t175)
        val t197 = t196 and word45
        val t198 = t196 xor t112
        val t199 = t31 and t163.inv()
        val t200 = t142 and t143
        val word85 = st.word85
        val t201 = t69 and t72
        val t202 = t69 and t79
        val t203 = t69 and t91
        val t204 = t69 and t86
        val t205 = t72 xor t201
        val t206 = t72 xor t202
        val t207 = t141 xor t153 xor ((t164 xor t158) and t143) xor (t146 and t155) xor
            ((t157 xor t148 xor ((t199 xor t200) and t155)) or word82) xor word85
        st.word85 = t207
        val t208 = t156 xor t165 xor (t174 and t143) xor (word80 or (t199 xor st.word86)) xor
            (word82 or (t145 xor t159 xor ((t156 xor (t31 and t163)) and t143) xor ((t166 xor t200) and t155))) xor
            word73
        // This is the new word57 read by the next call; t208 is also kept in a local and drives
        // many of the results that follow.
        st.word57 = t208
        val t209 = t170 xor (t208 and t171) xor word56
        // The xor above used the snapshot word56, so the field's old value enters the new one once
        // and the assignment does not feed back into itself.
        st.word56 = t209
        val t210 = t208.inv()
        val t211 = t168 xor (t169 and t210) xor st.word87
        st.word87 = t211
        val t212 = (t173 xor (t208 and t94)) and t84
        val t213 = t70 xor (t208 and t95.inv())
        val t214 = (t172 xor (t208 and t83)) and t84
        val t215 = st.word88
        val t216 = (t160 xor t152) and t155
        val t217 = t156 xor t147 xor t139
        val t218 = t101 xor t203
        val t219 = t78 xor t97
        val t220 = t90 xor t201
        val t221 = t78 xor t204
        val t222 = t168 xor (t208 and t169.inv()) xor t215
        st.word88 = t222
        st.word46 = t78 xor t102 xor (t208 and t69) xor ((t205 xor (t208 and t206)) or t80)
        st.word89 = t96 xor (t208 and t219) xor ((t83 xor t202 xor (t208 and t219.inv())) and t84)
        val t223 = t88 xor (t208 and t204.inv())
        st.word48 = t213 xor ((t172 xor (t208 and t78)) and t84)
        val t224 = t208 and t89
        val t225 = t218 xor (t208 and t92.inv()) xor ((word55 xor (t208 and t92)) or t80)
        st.word47 = t225
        val t226 = t170 xor (t171 or t208) xor word78
        st.word27 = t226
        val t227 = (t83 xor ((t78 xor t202) and t210)) and t84
        val t228 = t217 xor ((t174 xor (t138 and word78)) and t155) xor
            ((((t138 xor t153) and t143) xor t216) and t167) xor st.word90
        st.word90 = t228
        val t229 = st.word91
        val t230 = t228 or t229
        val word92 = st.word92
        val word93 = st.word93
        val t231 = word93.inv()
        val word94 = st.word94
        val t232 = t228.inv()
        val t233 = word93 or (word94 and t232)
        val t234 = st.word95
        val t235 = t234 or (word93 and (t228 or word92).inv())
        val t236 = word92 xor (t228 or st.word96)
        val t237 = t229 xor t230
        val t238 = t234.inv()
        val t239 = st.word97
        val t240 = t228 or t239
        val t241 = st.word98 xor t240
        val t242 = t105 and (word92 xor ((word92 xor t230) and t231) xor ((t241 xor st.word99) or t234)).inv()
        val t243 = st.word100 xor ((t228 xor (word93 and (t239 xor t240))) and t238)
        val t244 = t115 and t232
        val t245 = st.word101
        val t246 = t239 and t232
        val word102 = st.word102
        val t247 = t243 xor (t105 and (t228 xor (word102 and t232 and t231) xor (t234 or (t239 xor t246)))) xor
            st.word103
        st.word103 = t247
        val t248 = t236 xor (word93 and (t245 xor t230).inv()) xor t235 xor t242 xor word80
        st.word80 = t248
        st.word99 = t248 and t226
        val t249 = st.word104
        val t250 = t249.inv()
        val t251 = st.word105 xor t246
        val t252 = t241 xor (word93 and t251) xor ((word92 xor (word93 and t251.inv())) and t238) xor
            (t105 and (t246 xor (t237 and t238)).inv()) xor t19
        st.word106 = t252
        val t253 = t209 and t252
        st.word51 = t253
        val t254 = t252.inv()
        st.word101 = t252 xor (t209 and t254)
        st.word6 = t252 xor t253
        val t255 = t115 xor t244
        val t256 = t228 or t115
        val t257 = word94 xor t228 xor t233 xor
            (t234 or (word92 xor (t228 or t245) xor ((word102 xor (t245 and t232)) and t231))) xor
            (t105 and (t236 xor ((word102 xor (word92 and t232)) and t238))) xor st.word107
        st.word107 = t257
        val t258 = t257 xor t222
        val t259 = t222 or t257
        val t260 = st.word108 xor (t132 and t130.inv())
        val t261 = st.word109
        val t262 = t134 xor ((t130 or st.word110) and word73.inv()) xor (t260 or t261) xor st.word111 xor st.word112
        st.word112 = t262
        val word113 = st.word113
        val t263 = t262 or word113
        val t264 = t222.inv()
        val word114 = st.word114
        val t265 = t23 and (word114 or t263)
        val t266 = word114 or t262
        val t267 = t263.inv() and t23
        val t268 = word113.inv() and t262
        val t269 = word113 or t268
        val t270 = word114.inv()
        val t271 = t23 and (t269 and t270)
        val t272 = st.word115 xor t262
        val t273 = t262 xor word113
        val word116 = st.word116
        val t274 = t11 xor (t6 and t7)
        val t275 = t273 and t270
        val t276 = t19 or (t272 xor (t23 and t275))
        val t277 = t262 and word113
        val t278 = t277 xor st.word117
        val t279 = word113 and t262.inv()
        val t280 = word113 and t279.inv()
        val t281 = t23 and (t280 xor t275).inv()
        val t282 = st.word118 xor t281
        val t283 = t280 xor (word114 or t273)
        val t284 = (t283 xor (t277 and t23.inv())) and t71
        val word119 = st.word119
        val t285 = t268 xor t266 xor (t23 and (t280 xor (word114 or t280))) xor ((t283 xor t267) and t71)
        val word120 = st.word120
        val t286 = t273 xor word116 xor t265 xor (t19 or (t278 xor t281))
        val t287 = t286 xor (word119 and t285) xor word120
        st.word120 = t287
        val t288 = t274 xor (st.word121 or t287) xor word28
        st.word28 = t288
        val t289 = t288 or t252
        st.word121 = t289
        st.word81 = (t289 and t254) xor t253
        st.word105 = t289 xor t253
        val t290 = t209 and t289.inv()
        st.word9 = t289 xor t290
        val t291 = t209 and t289
        st.word111 = t291
        val t292 = t288 xor t252
        st.word72 = t209 and t292
        st.word117 = t289 xor (t209 and t292.inv())
        st.word10 = t292 xor t291
        st.word70 = t292 xor t209
        val t293 = t288 and t252
        val t294 = t252 and t293.inv()
        st.word122 = t293 xor (t209 and t294.inv())
        st.word118 = t294 xor (t209 and t293)
        st.word97 = t293 xor t253
        val t295 = t288 and t254
        st.word43 = t293 xor (t209 and t295)
        st.word2 = t295 xor t209
        st.word73 = t295 xor t290
        val t296 = t288.inv()
        st.word123 = t293 xor (t209 and t296)
        st.word124 = t293 xor (t209 and t288)
        // word125 is updated from its own previous value, and st.word126 is read before word126 is
        // reassigned further down, which again carries state from one call to the next.
        st.word125 = t5 xor (st.word126 or t287) xor st.word125
        val t297 = t257 and t264
        val t298 = t179 xor t197
        val t299 = t193 xor t182
        val t300 = t193 xor t183
        val t301 = t185 xor t190
        val t302 = t181 xor t188
        val t303 = t179 xor t184
        val t304 = t175 xor t195
        val t305 = t287.inv()
        st.word0 = t9 xor t3 xor (t1 and t305) xor word119
        val t306 = st.word127 and t305
        // word128 likewise depends on itself, and it reads st.word129 before word129 is reassigned
        // a few statements later.
        st.word128 = st.word129 xor t306 xor st.word128
        val t307 = t192 xor ((t193 xor t194 xor t187) or t287) xor (word1 and (t191 xor (t111 and t305))) xor
            st.word130
        st.word130 = t307
        val t308 = t211 and t307.inv()
        st.word64 = t308
        st.word131 = t308
        st.word63 = t211 xor (t247 and t307)
        st.word127 = t247 and t308
        st.word129 = t308
        st.word17 = (t307 xor t308) and t247
        st.word132 = t298 xor (t189 and t305) xor (word1 and (t301 xor (t300 and t305))) xor word114
        val t309 = t177 xor (t302 or t287) xor (word1 and (t299 xor (t303 and t305)).inv()) xor t14
        st.word18 = t309
        // st.word30 is written and read back on the next statement, so word83 is built from the
        // new word30; the same pattern links word52 to word133 and word24 to word134.
        st.word30 = t226.inv() and t309
        st.word83 = st.word30.inv() and t309
        st.word52 = t226 and t309
        st.word133 = t248 and st.word52
        val t310 = t288 xor t309
        st.word4 = t288 and t309
        val t311 = t309.inv()
        val t312 = t288 and t311
        st.word126 = t312
        val t313 = t309 and t296
        val t314 = t309 or t288
        st.word13 = t314
        st.word24 = t226 and t311
        st.word134 = st.word24 or t309
        st.word135 = t226 xor t309
        val t315 = t177 xor (t304 and t287) xor (word1 and (t299 xor (t287 and t198)).inv()) xor st.word136
        st.word136 = t315
        val t316 = t315.inv()
        val t317 = t257 and t316
        val t318 = t317 and t264
        val t319 = t222 or t317
        val t320 = t317 or t315
        val t321 = t320 and t264
        val t322 = t222 or t315
        val t323 = t315 and t257 and t264
        val t324 = t315 and t264
        val t325 = t315 and t324.inv()
        st.word137 = t325
        val t326 = t257 or t315
        val t327 = t257 xor t315
        val t328 = t327 xor t222
        val t329 = t327 and t264
        val t330 = t257 xor t329
        val t331 = t257 xor (t222 or t327)
        val t332 = t222 xor t315
        st.word29 = t332
        val t333 = t222 and t316
        val t334 = t333 or t315
        st.word75 = t334
        val t335 = t315 and t257.inv()
        val t336 = t222 or t335
        val t337 = t335 and t264
        val t338 = t335 xor t222
        val t339 = t315 and t222
        val t340 = t335.inv()
        val t341 = t286 xor (t285 or word119) xor st.word138
        st.word138 = t341
        val t342 = t341 and t116
        st.word22 = t342
        val t343 = t342 and t250
        val t344 = (t341 xor t244) and t249
        val t345 = t115 or t341
        val t346 = t345 and t250
        val t347 = t345 xor t244
        val t348 = t228 or t345
        val t349 = t249 or (t115 xor t348)
        val t350 = t345 and t116
        val t351 = (t350 xor t256) and t250
        val t352 = t341 xor t115
        val t353 = t228 or t352
        val t354 = word102 and (t345 xor (t249 and (t350 xor t244).inv())).inv()
        val t355 = t352 xor t228
        val t356 = t355 xor t349 xor (word102 and t349) xor
            ((t353 xor (word102 and (t341 xor t353 xor t249).inv())) and t76) xor word16
        st.word16 = t356
        val t357 = t315 and t340
        val t358 = t357 xor t322
        val t359 = t357 xor t323
        val t360 = t326 xor t336
        val t361 = t352 and t232
        val t362 = t335 xor t329
        val t363 = t228 and t250
        st.word139 = t288 xor (t312.inv() and t356)
        val t364 = t356 and t312
        st.word140 = t309 xor t364
        st.word141 = t364
        st.word142 = t288 xor t364
        st.word143 = t312 xor (t356 and t310)
        val t365 = t313.inv() and t356
        st.word144 = t309 xor t365
        st.word145 = (t356 and t288) xor t313
        val t366 = t356 and t296
        st.word146 = t366
        st.word147 = t288 xor t366
        st.word148 = t365 xor t310
        st.word149 = t366 xor t310
        st.word150 = t314 xor t356
        st.word151 = t313 xor (t356 and t310.inv())
        val t367 = t341 and t115
        val t368 = t345 xor (t228 or t367)
        val t369 = t115 and t367.inv()
        val t370 = t369 xor t346
        st.word152 = t370
        val t371 = t335 xor t336
        val t372 = t327 xor t324
        val t373 = t326 xor t319
        val t374 = t320 xor t321
        val t375 = t317 xor t297
        val t376 = t249 or (t228 or t369)
        val t377 = t75 or (t344 xor (word102 and (t355 xor t351)))
        // The new st.word8 is read back inside the next expression, the one that produces word113.
        st.word8 = t342 xor (t367 and t232)
        val t378 = t347 xor t351 xor (word102 and ((t342 xor (t341 and t232)) and t249).inv()) xor
            ((t370 xor (word102 and (st.word8 xor t343))) or t75) xor word113
        st.word113 = t378
        st.word153 = t338 xor (t378 and t358)
        st.word115 = t318 xor (t362.inv() and t378)
        st.word66 = t359 xor (t330.inv() and t378)
        st.word154 = t323 xor (t378 and t337)
        st.word86 = t332 xor (t378 and t372)
        val t379 = t378.inv()
        st.word14 = t372 xor (t359 and t379)
        st.word155 = t374 xor (t360 and t379)
        st.word156 = (t378 and t340) xor t317
        st.word74 = t362 xor (t378 and t336)
        st.word92 = t372 xor (t258 and t379)
        st.word157 = t331 xor ((t357 xor t324).inv() and t378)
        st.word11 = t328 xor (t378 and t259)
        st.word158 = t373 xor (t338.inv() and t378)
        st.word21 = t375 xor (t317.inv() and t378)
        st.word159 = t371 xor (t378 and t374)
        val t380 = t115 and t341.inv()
        val t381 = t380 and t232
        val t382 = t367 xor t348 xor t249 xor (word102 and (t255 xor ((t380 xor t361) and t250)).inv()) xor
            ((t369 xor t381 xor t354) or t75) xor st.word160
        st.word160 = t382
        val t383 = t368 xor t363 xor (word102 and (t367 xor t381 xor t376).inv()) xor t377 xor st.word161
        st.word161 = t383
        val t384 = t247 xor t383
        val t385 = t383.inv() and t247
        val t386 = t247.inv()
        val t387 = t383 and t386
        st.word162 = t387
        val t388 = t387.inv()
        val t389 = t247 and t383
        val t390 = t383 or t247
        st.word163 = t390
        val t391 = t282 xor t276
        val t392 = t67 xor t60
        val t393 = t65 xor t64 xor t66
        val t394 = t57 xor t63
        val t395 = t50 xor (t62 and t45)
        val t396 = t49 xor t48 xor t59
        val t397 = t43 xor ((t43 xor (t43 and t44)) and t45)
        val t398 = t269 xor (t279 and t270) xor t271 xor t284
        val t399 = t391 xor (t398.inv() and word119) xor st.word164
        st.word164 = t399
        val t400 = t42 xor t51 xor (t55 and t45) xor (t399 and (t38 xor t54)) xor st.word165
        st.word165 = t400
        val t401 = t400.inv()
        val t402 = t222 and t401
        st.word35 = t382 and t402.inv()
        val t403 = t400 or t322
        st.word110 = t333 xor (t324 and t401)
        val t404 = t332 xor t402
        st.word71 = t325 xor t400
        val t405 = t332 xor (t400 or t315)
        st.word108 = t405
        val t406 = t383 or t385
        val t407 = t383 and t388
        val t408 = t221 xor t224 xor t212
        val t409 = t400 or t222
        st.word166 = t324 xor t409
        st.word23 = t222 xor (t400 or t325)
        st.word44 = t334 xor t400
        val t410 = t333 and t401
        st.word78 = t332 xor t410
        val t411 = t339 and t401
        st.word167 = t322 xor t409
        st.word168 = t339 xor t410
        st.word169 = t315 xor t411
        st.word67 = t332 xor (t334 and t401)
        val t412 = t400 or t333
        st.word31 = t412
        st.word53 = t394 xor (t399 and t397.inv()) xor word53
        st.word26 = t395 xor (t399 and t392.inv()) xor t23
        val t413 = t396 xor (t399 and t393.inv()) xor word82
        st.word82 = t413
        val t414 = t413 and t247
        st.word50 = t384 xor t414
        val t415 = t386 and t413
        st.word37 = t406 xor t415
        val t416 = t413 and t406
        st.word49 = t416
        st.word39 = t390.inv() and t413
        st.word20 = (t413 and t384) xor t387
        st.word33 = t414
        st.word79 = t385 xor t415
        st.word170 = (t413 and t387) xor t387
        val t417 = t388 and t413
        st.word171 = t389 xor t417
        val t418 = t385.inv() and t413
        st.word172 = t387 xor t418
        st.word25 = t418 xor t389
        st.word76 = t385 xor t416
        st.word173 = t407 xor t414
        st.word174 = t415
        st.word98 = t389 xor (t413 and t384.inv())
        st.word100 = t384 xor t417
        val t419 = t391 xor (t398 and word119.inv()) xor t261
        st.word109 = t419
        st.word15 = t223 xor t227 xor (t419 or t408) xor word15
        val t420 = st.word175
        val t421 = t419.inv()
        val t422 = t420 and t421
        val t423 = st.word176
        st.word177 = t423 xor t422
        val t424 = st.word178 and t421
        val word179 = st.word179
        val word180 = st.word180
        val t425 = (word179 xor t424).inv() and word180
        st.word116 = (t423 xor (t419 or t423)).inv() and word180
        val t426 = t220 xor (t208 and t218) xor t214
        val word181 = st.word181
        st.word96 = t424 xor word181
        val t427 = t207 and (word179 xor (t419 or word181) xor st.word182)
        st.word5 = word181 xor t422
        val t428 = t420 xor t419
        // word183 here and word184 a few statements on are each updated from their own earlier
        // values.
        st.word183 = st.word183 xor t428
        st.word119 = t428 xor (word180 and t419)
        val t429 = word40 and t421
        st.word175 = t429
        st.word184 = t207 and (st.word184 xor t429).inv()
        st.word181 = word180 and t429
        // st.word7 is written here and read back at once to form word182.
        st.word7 = t429 xor t425
        st.word182 = word41 and (st.word7 xor t427)
        val t430 = t225 xor (t419 or t426) xor st.word185
        st.word185 = t430
        st.word36 = t403 or t430
        st.word114 = t404 xor t430
        st.word34 = t405 xor t430
        // Last write of the pass; the state now holds the inputs for the next call.
        st.word94 = t412 xor (t411 and t430.inv())
    }

    /**
     * Passes the error unchanged to the wrapped EventChannel, the value set by the EventChannel
     * constructor.
     */
    override fun onError(e: Throwable) {
        (value as EventChannel).onError(e)
    }

    /**
     * Opens the store screen of the wrapped activity with the fixed section name plus.
     */
    override fun showPlusDialog() {
        (value as BlindMatchDevActivity).showStore("plus")
    }

    override fun emit() {
        (value as EventChannel).onEmit()
    }

    /**
     * Writes data as text with the indentation, HTML-safety, null-serialization and leniency
     * options of the WriterSettings in value; finish runs before the underlying writer is flushed.
     */
    fun serialize(data: Any?): String {
        val writer = StringWriter()
        try {
            val settings = value as WriterSettings
            val valueWriter = ValueWriter(writer, settings.indent, settings.htmlSafe, settings.serializeNulls, settings.lenient)
            valueWriter.write(data)
            valueWriter.finish()
            valueWriter.out.flush()
        } catch (e: IOException) {
        }
        // An IOException is swallowed, so the result is whatever reached the StringWriter before
        // the failure, possibly partial or empty text.
        return writer.toString()
    }

    /**
     * Completion has no effect for this wrapper.
     */
    override fun onDone() {
    }

    /**
     * Forwards payload and name, in that order, to the wrapped channel.
     */
    override fun onEvent(payload: Any, name: String) {
        (value as EventChannel).onEvent(payload, name)
    }

    /**
     * The function is wrapped in a FunctionTask tagged 1 before posting, so the channel receives a
     * task object rather than the raw function.
     */
    override fun post(function: Function0<*>) {
        (value as EventChannel).post(FunctionTask(function, 1.toByte()))
    }

    /**
     * Returns a memory-cached bitmap for key only when the request allows cache reads and the
     * cached entry still suits the requested config and size; otherwise it returns null and the
     * caller has no cache hit.
     */
    fun findCachedBitmap(request: LoadRequest, key: MemoryCache.Key, size: TargetSize, scale: ScaleMode): CachedBitmap? {
        if (request.memoryCachePolicy.readEnabled) {
            // A loader whose memory cache value is null yields no hit.
            val store = (value as ImageLoaderCore).memoryCache.value as MemoryCacheStore?
            val cached: CachedBitmap? = if (store != null) {
                // Strong references are checked first, and the weak cache is consulted only on a
                // strong miss.
                store.strongCache.get(key) ?: run {
                    val weak = store.weakCache
                    // The weak cache's entry map and operation counter are shared, so lookup and
                    // counting happen under its monitor.
                    synchronized(weak) {
                        val entries = (weak.entries as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        if (entries != null) {
                            var found: CachedBitmap? = null
                            // Scans the entries stored for this key in order and stops at the
                            // first whose bitmap has not been collected; collected entries are
                            // skipped.
                            for (i in 0 until entries.size) {
                                val entry = entries[i] as WeakCacheEntry
                                val bitmap = entry.bitmap.get() as Bitmap?
                                found = if (bitmap != null) CachedBitmap(bitmap, entry.extras) else null
                                if (found != null) {
                                    break
                                }
                            }
                            // Compares the count before incrementing it, so cleanUp first runs on
                            // the lookup that finds the count already at 10; lookups with no entry
                            // list for the key do not count.
                            if (weak.operationCount++ >= 10) {
                                weak.cleanUp()
                            }
                            found
                        } else {
                            null
                        }
                    }
                }
            } else {
                null
            }
            if (cached != null) {
                val bitmap = cached.bitmap
                val config: Bitmap.Config? = bitmap.config
                val valid = run check@{
                    // A bitmap with no reported config is checked as if it were ARGB_8888.
                    if (!RequestValidator.isValidConfig(request, config ?: Bitmap.Config.ARGB_8888)) {
                        return@check false
                    }
                    // Entries stored without the sampled flag count as not sampled.
                    val sampledValue = cached.extras["coil#is_sampled"]
                    val sampled = sampledValue as? Boolean
                    val isSampled = sampled ?: false
                    // A request for the ORIGINAL size accepts the entry only if it was not
                    // subsampled.
                    if (size == TargetSize.ORIGINAL) {
                        return@check !isSampled
                    }
                    // When the key records the size its transformations were applied at, the entry
                    // matches only when that text equals the requested size's text, and the pixel
                    // arithmetic below is skipped.
                    val cachedSize = key.extras["coil#transformation_size"]
                    if (cachedSize != null) {
                        return@check cachedSize == size.toString()
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    val widthDimension = size.width
                    // A dimension that is not a PixelDimension is unconstrained and becomes
                    // Int.MAX_VALUE.
                    val targetWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                    val heightDimension = size.height
                    val targetHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                    val multiplier = ScaleMath.multiplier(width, height, targetWidth, targetHeight, scale)
                    val allowInexact = RequestFlags.allowsInexactSize(request)
                    // With inexact sizes allowed, the multiplier is capped at 1.0 and the entry
                    // matches if either scaled side lands within one pixel of its target; for
                    // example a 200x100 bitmap with multiplier 0.5 and target width 100 gives 200
                    // * 0.5 = 100, a match.
                    if (allowInexact) {
                        val downscale = if (multiplier > 1.0) 1.0 else multiplier
                        if (Math.abs(targetWidth - width * downscale) <= 1.0 ||
                            Math.abs(targetHeight - downscale * height) <= 1.0
                        ) {
                            return@check true
                        }
                    } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || Math.abs(targetWidth - width) <= 1) &&
                        (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - height) <= 1)
                    ) {
                        // Without inexact sizes, both sides must be unconstrained or within one
                        // pixel of the bitmap; a 201x100 target against a 200x100 bitmap passes
                        // here, while 202x100 does not pass this branch.
                        return@check true
                    }
                    (multiplier == 1.0 || allowInexact) && (!(multiplier > 1.0) || !isSampled)
                }
                // valid also covers the final fallback: with no pixel match, an entry passes only
                // when the multiplier is exactly 1.0 or inexact sizing is allowed, and not when a
                // sampled bitmap would have to be scaled up.
                if (valid) {
                    return cached
                }
            }
        }
        // Reached when reads are disabled, nothing was cached or the cached entry failed the
        // checks.
        return null
    }

    /**
     * Builds the memory-cache key from the first registered keyer whose data class accepts data,
     * then attaches request parameters as extras; returns null when no keyer matches.
     */
    fun buildCacheKey(request: LoadRequest, data: Any, options: LoadOptions, logger: EventLogger?): MemoryCache.Key? {
        val transformations = request.transformations
        val keyers = (value as ImageLoaderCore).components.keyers
        val size = keyers.size
        var i = 0
        var key: String?
        while (true) {
            if (i >= size) {
                key = null
                break
            }
            // Each keyer entry pairs the keyer with the data class it handles, and registration
            // order decides which keyer wins when several match.
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as BuiltInKeyer
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                // Keyer kind 0 treats data as a File, and any other kind treats it as a Uri.
                key = when (keyer.kind) {
                    0 -> {
                        val file = data as File
                        // Path plus modification time, for example /sdcard/a.png:12345, so
                        // rewriting the file produces a different key.
                        file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = data as Uri
                        // android.resource URIs get the night-mode bits of uiMode (mask 0x30)
                        // appended, so light and dark configurations get separate keys; in night
                        // mode uiMode and 0x30 is 32, giving the URI followed by -32.
                        if (uri.scheme == "android.resource") {
                            val text = uri.toString()
                            val configuration: Configuration = options.context.resources.configuration
                            val defaultConfig: Bitmap.Config = BitmapDefaults.DEFAULT_CONFIG
                            text + "-" + (configuration.uiMode and 0x30)
                        } else {
                            uri.toString()
                        }
                    }
                }
                if (key != null) {
                    break
                }
            }
            i++
        }
        // Data that no keyer accepts cannot be keyed, so the caller gets no memory-cache key.
        if (key == null) {
            return null
        }
        val parameterMap = request.parameters.map
        val extras: Map<String, String>
        // Requests without parameters use the shared NoEntries map as extras.
        if (parameterMap.isEmpty()) {
            extras = NoEntries.INSTANCE
        } else {
            extras = LinkedHashMap<String, String>()
            val iterator = parameterMap.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next().value!!
                CastErrors.raise()
                return null
            }
        }
        if (extras.isEmpty()) {
            return MemoryCache.Key(key, Objects.requireNonNull(NoEntries.INSTANCE))
        }
        // The extras are copied into a fresh LinkedHashMap, which keeps their iteration order.
        val map = LinkedHashMap(extras)
        return MemoryCache.Key(key, map)
    }

    /**
     * Returns the wrapped object as it is, with no cast.
     */
    override fun unwrap(): Any? {
        return value
    }

    /**
     * Valid only for wrappers built by the config constructor or another one holding a
     * MutableConfig.
     */
    override fun getMutableConfig(): MutableConfig {
        return value as MutableConfig
    }

    /**
     * Chooses a settings transform from settings_version: 3 selects the V3 helper, and any other
     * number is logged under the FirebaseCrashlytics tag and falls back to the default helper.
     * getInt throws JSONException when the field is missing or not numeric, and the exception
     * propagates. The transform receives value, cast to SettingsHelper, together with the JSON.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): SettingsData {
        val settingsVersion = json.getInt("settings_version")
        val spiSettingsVersion = 3
        val transform: SettingsTransform
        if (settingsVersion != spiSettingsVersion) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                null
            )
            transform = SettingsHelper(14.toByte())
        } else {
            transform = SettingsV3Helper(24.toByte())
        }
        return transform.toSettings(value as SettingsHelper, json)
    }

    /**
     * Each list-change callback is passed to the wrapped adapter with the same position, count and
     * payload, so the adapter updates just the reported range.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (value as ItemListAdapter).notifyItemRangeChanged(position, count, payload)
    }

    /**
     * A network failure resumes the suspended caller with the IOException as its failure.
     */
    override fun onFailure(call: Call, e: IOException) {
        val continuation = value as ResumableCall
        continuation.resumeWith(Result.failure(e))
    }

    /**
     * The impression fires only when the timer's controller still has both a message and a
     * listener; otherwise the finished timer is ignored.
     */
    override fun onFinish() {
        val controller = (value as ImpressionTimer).controller
        if (controller.message != null && controller.listener != null) {
            LogUtil.debug("Impression timer onFinish for: " + (controller.message!!.metadata.id as String))
            (controller.listener as ImpressionListener).onImpression()
        }
    }

    /**
     * Inserted ranges are forwarded with their start position and count.
     */
    override fun onInserted(position: Int, count: Int) {
        (value as ItemListAdapter).notifyItemRangeInserted(position, count)
    }

    /**
     * A move carries a source and a destination position instead of a count.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (value as ItemListAdapter).notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Removed ranges are forwarded with their start position and count.
     */
    override fun onRemoved(position: Int, count: Int) {
        (value as ItemListAdapter).notifyItemRangeRemoved(position, count)
    }

    /**
     * Resumes the waiting caller once per response: a successful status (2xx) gives success with
     * Unit, and anything else a failure that carries the body text.
     */
    override fun onResponse(call: Call, response: Response) {
        val continuation = value as ResumableCall
        // use closes the response on every path, including when reading the body throws.
        response.use {
            if (response.isSuccessful) {
                continuation.resumeWith(Result.success(Unit))
            } else {
                // The body is read inside use, before the response is closed, and a missing body
                // gives Unknown error; a body of oops yields the message Failed to flush data to
                // the server : oops.
                val message = response.body?.string() ?: "Unknown error"
                val text = String.format("Failed to flush data to the server : %s", message)
                continuation.resumeWith(Result.failure(IOException(text)))
            }
        }
    }

    /**
     * Creates one TrackInfo per track of the group, in track order, each with the support flag of
     * the same index, so support must have at least group.length entries; the result holds exactly
     * count items.
     */
    override fun createSpliterator(rendererIndex: Int, group: TrackGroupData, support: IntArray): FrozenList {
        val cursor = FrozenLists.EMPTY_CURSOR
        Checks.nonNegative(4, "initialCapacity")
        // Starts with room for 4: with a group of 5 tracks, adding the fifth item asks
        // Capacity.grow for room for 5, and when it returns more than 4 the array is copied to
        // that size.
        var items = arrayOfNulls<Any>(4)
        var index = 0
        var count = 0
        while (index < group.length) {
            val params = value as TrackParams
            val info = TrackInfo(rendererIndex, group, index, params, support[index])
            val length = items.size
            val newCount = count + 1
            val capacity = Capacity.grow(length, newCount)
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity)
            }
            items[count] = info
            index++
            count = newCount
        }
        // ofArray receives count together with the array, whose slots beyond count may still be
        // null.
        return FrozenLists.ofArray(count, items)
    }

    /**
     * Signs request with the canonicalizer held in value: it builds the canonical request, forms
     * the string to sign, computes the signature with the algorithm's calculator and attaches it
     * as an Authorization header or as a query parameter, depending on config.signatureType.
     */
    suspend fun signRequest(request: OutgoingRequest, config: SigningConfig): SignedRequest? {
        val context = coroutineContext
        val qualifiedName = TaggedWrapper::class.qualifiedName
        // qualifiedName is null only for anonymous or local classes, and the logger needs a name.
        if (qualifiedName == null) {
            Failures.throwMessage("logger<T> cannot be used on an anonymous object")
            return null
        }
        val logger = Logging.loggerFor(context, qualifiedName)
        val canonicalizer = value as Canonicalizer
        val canonical = (canonicalizer as DefaultCanonicalizer).canonicalize(request, config) as CanonicalRequest
        val logRequest = config.logRequest
        val signatureType = config.signatureType
        val algorithm = config.algorithm
        // The canonical request is traced only when the config asks for it, while the string to
        // sign is traced and the signature logged at debug level in every case.
        if (logRequest) {
            logger.trace(null, CanonicalRequestMessage(canonical, 25.toByte()))
        }
        val calculator = SignatureCalculators.forAlgorithm(algorithm)
        val requestString = canonical.requestString
        val builder = canonical.builder
        // Four lines joined by newlines: the signing name, the signing date in condensed ISO 8601
        // form, the credential scope, and the hex-encoded hash of the UTF-8 bytes of the canonical
        // request text, hashed with the calculator's hash function.
        val stringToSign = (calculator.algorithm as SigningAlgorithm).signingName + "\n" +
            config.signingDate.format(TimeFormat.ISO_8601_CONDENSED) + "\n" +
            CredentialScopes.scope(config) + "\n" +
            HexEncoding.encode(Digests.hash(requestString.encodeToByteArray(), calculator.hashFunction()))
        logger.trace(null, TextMessage(stringToSign, 4.toByte()))
        // The calculator derives the signing key from config and signs stringToSign with it.
        val signature = calculator.calculate(stringToSign, calculator.signingKey(config))
        logger.debug(null, TextMessage(signature, 5.toByte()))
        when (signatureType) {
            SignatureType.HTTP_REQUEST_VIA_HEADERS -> {
                val credential = "Credential=" + CredentialScopes.credential(config)
                val signedHeaders = "SignedHeaders=" + canonical.signedHeaders
                val signaturePart = "Signature=" + signature
                // Sets the Authorization header to text of the form <name>
                // Credential=<credential>, SignedHeaders=<headers>, Signature=<hex>, replacing any
                // value already there.
                builder.headers.set(
                    "Authorization",
                    algorithm.signingName + " " + credential + ", " + signedHeaders + ", " + signaturePart
                )
            }
            SignatureType.HTTP_REQUEST_VIA_QUERY_PARAMS -> {
                // In query-parameter mode the signature is stored as the X-Amz-Signature parameter
                // of the request URL.
                builder.url.parameters.store.put("X-Amz-Signature", signature)
            }
            else -> {
                TODO("Support for $signatureType is not yet implemented")
            }
        }
        val signed = builder.build()
        // The bytes returned are the UTF-8 encoding of the signature text, not a raw digest.
        return SignedRequest(signed, signature.encodeToByteArray())
    }

    /**
     * Reads descriptor records of the form tag, length, body from the section and returns the
     * caption formats of the last record with tag 134, or the list held in value when there is no
     * such record.
     */
    fun parseCaptions(section: SectionData): List<*> {
        val reader = ByteReader(section.data)
        var formats: List<*> = value as FrozenList
        while (reader.bytesLeft() > 0) {
            val tag = reader.readUnsignedByte()
            val length = reader.readUnsignedByte()
            // end is computed before the body is read, so the reader can be moved there however
            // many bytes the body parsing consumed.
            val end = reader.position + length
            if (tag == 134) {
                val list = ArrayList<MediaFormat>()
                formats = list
                // The low five bits give the number of caption services; 0xE1 gives 1.
                val count = reader.readUnsignedByte() and 0x1f
                for (i in 0 until count) {
                    // Each service starts with a three-byte language code read as UTF-8 text.
                    val language = reader.readString(3, StandardCharsets.UTF_8)
                    val flags = reader.readUnsignedByte()
                    // Bit 7 selects CEA-708, whose service number is the low six bits of the same
                    // byte (0x85 gives 5); otherwise the service is CEA-608 on channel 1.
                    val isDigital = (flags and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        channel = flags and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    // Bit 6 of this byte becomes a one-byte initialization payload for CEA-708
                    // services, [1] when set and [0] when clear; one more byte is then skipped.
                    val extendedFlags = reader.readUnsignedByte().toByte()
                    reader.skipBytes(1)
                    val initializationData: List<ByteArray>?
                    if (isDigital) {
                        val emptyBytes: ByteArray = CaptionConstants.EMPTY
                        initializationData = Collections.singletonList(
                            if ((extendedFlags.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0)
                        )
                    } else {
                        initializationData = null
                    }
                    val formatBuilder = MediaFormatBuilder()
                    formatBuilder.setSampleMimeType(mimeType)
                    formatBuilder.language = language
                    formatBuilder.accessibilityChannel = channel
                    formatBuilder.initializationData = initializationData
                    list.add(MediaFormat(formatBuilder))
                }
            }
            // Moving to end skips records with other tags and realigns the reader even when the
            // service loop read fewer or more bytes than the length stated.
            reader.setPosition(end)
        }
        return formats
    }

    /**
     * Looks up the list registered under the request's name attribute, falls back to the table's
     * default list when none is registered, and prepends the table prefix when one is set.
     */
    override fun resolveValue(jv: OperationRequest): Any? {
        val name = AttributeMaps.getValue(jv.attributes, OperationKeys.NAME) as String
        val table = (value as ul1).table
        val found = table.byName.get(name)
        val list = (found ?: table.fallback) as List<*>
        val prefix = table.prefix
        if (prefix != null) {
            return ListOps.concat(prefix, list)
        }
        return list
    }

    /**
     * Continuation for a task that yields a RecaptchaTasksClient: on success it executes the
     * stored action on that client and returns the resulting task. A RecaptchaConfigError is
     * logged at INFO (level 4) when that level is enabled and becomes a task already completed
     * with an empty string, so the chain goes on; any other exception becomes a failed task.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return (task.result as RecaptchaTasksClient).executeTask(value as RecaptchaAction)
        }
        val exception = task.exception
        // A failed task must carry an exception before it is inspected.
        Guards.checkNotNull(exception)
        if (exception is RecaptchaConfigError) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i(
                    "RecaptchaHandler",
                    "Ignoring error related to fetching recaptcha config - " + exception.message.toString()
                )
            }
            return Tasks.forResult("")
        }
        return Tasks.forException<Any?>(exception!!)
    }

    /**
     * Tag 18 reads the SigV4 scheme from PrimaryClientConfig, and any other tag reads it from
     * SecondaryClientConfig; in both cases aws.auth#sigv4 is the only scheme id recognised, and
     * other ids go to ClientErrors.raise with a not configured for client message.
     */
    override fun getAuthScheme(s: String): AuthSchemeHandle? {
        val kind = this.kind
        var scheme: SigV4Scheme? = null
        when (kind.toInt()) {
            18 -> {
                if (s == "aws.auth#sigv4") {
                    scheme = (value as PrimaryClientConfig).sigV4Scheme
                } else {
                    ClientErrors.raise(SchemeIds.describe(s), " not configured for client")
                }
                return scheme
            }
            else -> {
                if (s == "aws.auth#sigv4") {
                    scheme = (value as SecondaryClientConfig).sigV4Scheme
                } else {
                    ClientErrors.raise(SchemeIds.describe(s), " not configured for client")
                }
                return scheme
            }
        }
    }

    /**
     * Wraps the snapshot that ConfigSnapshots.copyOf takes of the config in value, which the
     * config constructor filled, in stream-sharing options.
     */
    override fun buildUseCaseOptions(): UseCaseOptions {
        return StreamSharingOptions(ConfigSnapshots.copyOf(value as MutableConfig))
    }

    companion object {

        /**
         * Reports FOREGROUND only on API 34 or later when the process importance is 100, the
         * foreground importance; every other outcome, including a missing ActivityManager or a
         * failed query, is UNKNOWN. Results use tag 2.
         */
        @JvmStatic
        fun fromApplication(application: Application): TaggedWrapper {
            val sdk = Build.VERSION.SDK_INT
            // activity is the ActivityManager service name, and without that service the state
            // cannot be queried.
            if ((application.getSystemService("activity") as ActivityManager?) == null) {
                return TaggedWrapper(ProcessState.UNKNOWN, 2.toByte())
            }
            var importance = -1
            // getMyMemoryState fills info for the calling process; any Throwable leaves importance
            // at -1, which maps to UNKNOWN.
            try {
                val info = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(info)
                importance = info.importance
            } catch (e: Throwable) {
            }
            if (sdk >= 34) {
                val state = if (importance == 100) ProcessState.FOREGROUND else ProcessState.UNKNOWN
                return TaggedWrapper(state, 2.toByte())
            }
            return TaggedWrapper(ProcessState.UNKNOWN, 2.toByte())
        }

        /**
         * Turns a memory-cache hit into a result: it wraps the bitmap in a BitmapDrawable with the
         * request's resources, marks the source as the memory cache, and copies the disk cache key
         * and sampled flag out of the cached extras.
         */
        @JvmStatic
        fun newMemoryResult(
            chain: InterceptChain?,
            request: LoadRequest,
            key: MemoryCache.Key,
            cached: CachedBitmap
        ): CacheHitResult {
            val bitmap = cached.bitmap
            val resources: Resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val source = ImageSource.MEMORY_CACHE
            val extras = cached.extras
            val diskKeyValue = extras["coil#disk_cache_key"]
            // A disk key stored as anything other than a String becomes null instead of failing
            // the cast.
            val diskCacheKey = diskKeyValue as? String
            val sampledValue = extras["coil#is_sampled"]
            val sampled = sampledValue as? Boolean
            val isSampled = sampled ?: false
            val defaultConfig: Bitmap.Config = BitmapDefaults.DEFAULT_CONFIG
            // A null chain counts as not placeholder-cached.
            val placeholderCached = chain != null && chain.isPlaceholderCached
            return CacheHitResult(drawable, request, source, key, diskCacheKey, isSampled, placeholderCached)
        }

        /**
         * Parses path data text into node objects. parser.value serves as the FloatArray buffer
         * for the numbers of the current command and is replaced by a larger array when full.
         * Returns null on an unknown command letter. For example, M10 20 30 40 gives
         * MoveNode(10,20) and then LineNode(30,40).
         */
        @JvmStatic
        fun parsePathData(parser: TaggedWrapper, s: String): ArrayList<Any>? {
            val list = ArrayList<Any>()
            var end = s.length
            var index = 0
            // Characters at or below space, which covers whitespace and control characters, are
            // trimmed from both ends by moving index and end.
            while (index < end && s[index] <= ' ') {
                index++
            }
            while (end > index && s[end - 1] <= ' ') {
                end--
            }
            var argCount = 0
            while (index < end) {
                var next = index
                var command = '\u0000'
                // find the next command letter; 'e' belongs to exponents of numbers
                while (true) {
                    next = index + 1
                    command = s[index]
                    val lower = command.code or 0x20
                    // The product is at most zero exactly when lower lies between a (97) and z
                    // (122). e (101) is excluded so that an exponent such as 1e5 is not read as a
                    // command. The or with 0x20 folds upper case onto lower case for this test
                    // only; command keeps its case.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Reaching end without a letter leaves no command, and the outer loop then
                    // finishes.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // z takes no numbers, so the number scan is skipped for it.
                    if (lower != 122) {
                        while (next < end && s[next] <= ' ') {
                            next++
                        }
                        val isArc = lower == 97
                        argCount = 0
                        while (true) {
                            // the two arc flags may be written as single digits without separators
                            val packed = if (isArc && 3 <= argCount && argCount < 5) {
                                // For arc commands the fourth and fifth numbers are limited to one
                                // character, so a5 5 0 1020 30 reads 5, 5 and 0, then the flags 1
                                // and 0, then 20 and 30.
                                NumberScanner.nextFloat(next, Math.min(next + 1, end), s)
                            } else {
                                NumberScanner.nextFloat(next, end, s)
                            }
                            // nextFloat packs two results into a Long: the high 32 bits are the
                            // index after the number and the low 32 bits are the float's bits,
                            // with NaN meaning no number was found.
                            next = (packed ushr 32).toInt()
                            val number = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!number.isNaN()) {
                                val args = parser.value as FloatArray
                                val count = argCount + 1
                                args[argCount] = number
                                // Grows to twice the new count once the buffer is full, so the
                                // next store always has room; the 8th number in an 8-slot buffer
                                // makes a 16-slot one, and the number already stored in the old
                                // array is copied along.
                                if (count >= args.size) {
                                    val grown = FloatArray(count shl 1)
                                    parser.value = grown
                                    System.arraycopy(args, 0, grown, 0, args.size)
                                }
                                argCount = count
                            }
                            // Commas and whitespace between numbers are skipped.
                            while (next < end && (s[next] <= ' ' || s[next] == ',')) {
                                next++
                            }
                            // Stops at the end of the text or at the first token that is not a
                            // number, normally the next command letter.
                            if (next >= end || number.isNaN()) {
                                break
                            }
                        }
                    }
                    val args = parser.value as FloatArray
                    // pos starts at 2 because M and m take their first pair as the move and read
                    // the later pairs as lines.
                    var pos = 2
                    when (command) {
                        'A' -> {
                            // Numbers are used in groups of the command's size, 7 for arcs, and a
                            // trailing group that is not complete is left out because the range
                            // stops at argCount minus the group size; any non-zero fourth or fifth
                            // number counts as a true flag.
                            for (i in 0..argCount - 7 step 7) {
                                list.add(
                                    ArcNode(
                                        args[i], args[i + 1], args[i + 2], args[i + 3].compareTo(0.0f) != 0,
                                        args[i + 4].compareTo(0.0f) != 0, args[i + 5], args[i + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            // Six numbers per cubic curve; with 13 numbers, two curves are added
                            // and the last number is left out.
                            for (i in 0..argCount - 6 step 6) {
                                list.add(CurveNode(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                            }
                        }
                        'H' -> {
                            // H, V, h and v take one number per node, so every number parsed
                            // becomes a node.
                            for (i in 0..argCount - 1) {
                                list.add(HorizontalNode(args[i]))
                            }
                        }
                        'L' -> {
                            for (i in 0..argCount - 2 step 2) {
                                list.add(LineNode(args[i], args[i + 1]))
                            }
                        }
                        'M' -> {
                            // With fewer than two numbers, no node is added, not even the move.
                            val last = argCount - 2
                            if (last >= 0) {
                                list.add(MoveNode(args[0], args[1]))
                                while (pos <= last) {
                                    list.add(LineNode(args[pos], args[pos + 1]))
                                    pos += 2
                                }
                            }
                        }
                        'Q' -> {
                            for (i in 0..argCount - 4 step 4) {
                                list.add(QuadNode(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        'S' -> {
                            for (i in 0..argCount - 4 step 4) {
                                list.add(SmoothCurveNode(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        'T' -> {
                            for (i in 0..argCount - 2 step 2) {
                                list.add(SmoothQuadNode(args[i], args[i + 1]))
                            }
                        }
                        'V' -> {
                            for (i in 0..argCount - 1) {
                                list.add(VerticalNode(args[i]))
                            }
                        }
                        'Z', 'z' -> {
                            // Close takes no numbers and adds the shared CloseNode instance.
                            list.add(CloseNode.INSTANCE)
                        }
                        'a' -> {
                            for (i in 0..argCount - 7 step 7) {
                                list.add(
                                    RelativeArcNode(
                                        args[i], args[i + 1], args[i + 2], args[i + 3].compareTo(0.0f) != 0,
                                        args[i + 4].compareTo(0.0f) != 0, args[i + 5], args[i + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (i in 0..argCount - 6 step 6) {
                                list.add(
                                    RelativeCurveNode(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5])
                                )
                            }
                        }
                        'h' -> {
                            for (i in 0..argCount - 1) {
                                list.add(RelativeHorizontalNode(args[i]))
                            }
                        }
                        'l' -> {
                            for (i in 0..argCount - 2 step 2) {
                                list.add(RelativeLineNode(args[i], args[i + 1]))
                            }
                        }
                        'm' -> {
                            val last = argCount - 2
                            if (last >= 0) {
                                list.add(RelativeMoveNode(args[0], args[1]))
                                while (pos <= last) {
                                    list.add(RelativeLineNode(args[pos], args[pos + 1]))
                                    pos += 2
                                }
                            }
                        }
                        'q' -> {
                            for (i in 0..argCount - 4 step 4) {
                                list.add(RelativeQuadNode(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        's' -> {
                            for (i in 0..argCount - 4 step 4) {
                                list.add(RelativeSmoothCurveNode(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        't' -> {
                            for (i in 0..argCount - 2 step 2) {
                                list.add(RelativeSmoothQuadNode(args[i], args[i + 1]))
                            }
                        }
                        'v' -> {
                            for (i in 0..argCount - 1) {
                                list.add(RelativeVerticalNode(args[i]))
                            }
                        }
                        else -> {
                            // Letters outside the handled set, such as B, stop the whole parse
                            // with null after the error is reported.
                            CommandErrors.unknown(command, "Unknown command for: ")
                            return null
                        }
                    }
                    // index moves to where scanning stopped, which is the next command letter, or
                    // to just past a z.
                    index = next
                } else {
                    // No command letter was found, and next has reached end, so the loop finishes.
                    index = next
                }
            }
            // Holds the nodes of every command in text order.
            return list
        }
    }
}
