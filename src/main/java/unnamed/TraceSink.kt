/*
 * Supplies atomic field operations for futures, plus a set of unrelated static helpers. Instance
 * members update a future's waiter, listener and value fields through FutureFieldUpdaters, either
 * by swapping in a tombstone, by lazy ordered writes or by compare-and-set retry loops. The
 * companion holds infinity animation vectors, trace listeners that attach to futures only while
 * TraceFlags.ENABLED is true, float-pair packing, HTTP status category lookup and digest names.
 * Font helpers create a fresh cache file, copy a raw resource into a file through writeToTempFile,
 * or memory-map a font from a Uri. XMP parsing runs through xmpMetadataOrNull, which hands
 * container directories to parseContainer.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.util.Log

import com.google.android.gms.ads.nonagon.signalgeneration.zzv

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.GeneralSecurityException

import kotlin.reflect.KProperty0

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class TraceSink : FutureAtomicHelper
{
    // Swaps the waiter list of the future for the tombstone and returns the previous one.
    open val ResolvableFuture.waiters: WaiterNode
        get() = FutureFieldUpdaters.WAITERS.getAndSet(this, WaiterNode.TOMBSTONE) as WaiterNode

    // Swaps the listener list of the future for the tombstone and returns the previous one.
    open fun clearListeners(future: ResolvableFuture): ListenerNode =
        FutureFieldUpdaters.LISTENERS.getAndSet(future, ListenerNode.TOMBSTONE) as ListenerNode

    // Does nothing by default; because it is open, a subclass can record the priority, tag and
    // message instead.
    open fun onTrace(priority: Int, tag: String?, message: String?): Unit = Unit

    open fun reset() { }

    // Both setters use lazySet, an ordered write that other threads may observe later than a
    // volatile set would make it visible.
    open fun WaiterNode.setNext(next: WaiterNode?): Unit = FutureFieldUpdaters.WAITER_NEXT.lazySet(this, next)
    open fun WaiterNode.setWaiter(thread: Thread?): Unit = FutureFieldUpdaters.WAITER_THREAD.lazySet(this, thread)

    // Retries the compare-and-set only while the field still reads expect. It returns true on
    // success and false once another value is seen; for example, with expect A while the field
    // already holds B, it returns false and writes nothing.
    open fun FutureBase.casWaiters(expect: WaiterNode?, update: WaiterNode?): Boolean {
        val me = this;
        return FutureFieldUpdaters.WAITERS.let {
            updater -> 
                while (true) {
                    if (updater.compareAndSet(me, expect, update)) return true
                    else if (updater.get(me) != expect) return false
                }
                // Never reached, because every exit from the loop is a return; it only gives the
                // lambda a Boolean result.
                @Suppress("unreachable_code")
                false
        }
    }

    // Applies the same retry rule as casWaiters to the listener list.
    open fun ResolvableFuture.casListeners(expect: ListenerNode?, update: ListenerNode?): Boolean {
        val me = this;
        return FutureFieldUpdaters.LISTENERS.let {
            updater -> 
                while (true) {
                    if (updater.compareAndSet(me, expect, update)) return true
                    else if (updater.get(me) != expect) return false
                }
                @Suppress("unreachable_code")
                false
        }
    }

    // Applies the same retry rule to the value field, where me is the expected value and inner is
    // the replacement.
    open fun ResolvableFuture.casValue(me: Any?, inner: Any?): Boolean {
        val pointer = this;
        return FutureFieldUpdaters.VALUE.let {
            updater -> 
                while (true) {
                    if (updater.compareAndSet(pointer, me, inner)) return true
                    else if (updater.get(pointer) != me) return false
                }
                @Suppress("unreachable_code")
                false
        }
    }

    // Scales the radius by interpolation, adds a 90 degree arc starting at 180 degrees, then draws
    // a line out to the x axis; for example, interpolation 0.5 and radius 8 give scaledRadius 4
    // and a line to (4, 0).
    open fun ShapePath.drawCirclePath(interpolation: Float, radius: Float) 
    {
        val scaledRadius = interpolation * radius
        val startAngle = 180.0f
        val sweepAngle = 90.0f
        addArc(scaledRadius, startAngle, sweepAngle)
        val dm: Double = scaledRadius.toDouble()
        // cos 0 is 1 and sin 0 is 0, so the endpoint is (scaledRadius, 0).
        lineTo((1.0 * dm).toFloat(), (Math.sin(Math.toRadians(0.0)) * dm).toFloat())
    }

    companion object 
    {
        @JvmField
        val ZERO = 0

        // Each component of these vectors is positive or negative infinity; the init block below
        // assigns all eight once, when the companion is loaded.
        @JvmField
        val POS_INF_1D: AnimVector1
        @JvmField
        val POS_INF_2D: AnimVector2
        @JvmField
        val POS_INF_3D: AnimVector3
        @JvmField
        val POS_INF_4D: AnimVector4

        @JvmField
        val NEG_INF_1D: AnimVector1
        @JvmField
        val NEG_INF_2D: AnimVector2
        @JvmField
        val NEG_INF_3D: AnimVector3
        @JvmField
        val NEG_INF_4D: AnimVector4

        init 
        {
            val f: Float = Float.POSITIVE_INFINITY
            POS_INF_1D = AnimVector1(f)
            POS_INF_2D = AnimVector2(f, f)
            POS_INF_3D = AnimVector3(f, f, f)
            POS_INF_4D = AnimVector4(f, f, f, f)

            val f2: Float = Float.NEGATIVE_INFINITY
            NEG_INF_1D = AnimVector1(f2)
            NEG_INF_2D = AnimVector2(f2, f2)
            NEG_INF_3D = AnimVector3(f2, f2, f2)
            NEG_INF_4D = AnimVector4(f2, f2, f2, f2)
        }

        // Names are tried in array order with firstNotNullOfOrNull, so the first attribute present
        // on the element wins and "Camera:" names take precedence over "GCamera:" names.
        @JvmField
        val CAMERA_MOTION_PHOTO_TAGS: Array<String> =
            arrayOf("Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo")

        @JvmField
        val CAMERA_PRESENTATION_TIMESTAMP_TAGS: Array<String> =
            arrayOf(
                "Camera:MotionPhotoPresentationTimestampUs",
                "GCamera:MotionPhotoPresentationTimestampUs",
                "Camera:MicroVideoPresentationTimestampUs",
                "GCamera:MicroVideoPresentationTimestampUs",
            )

        @JvmField
        val CAMERA_MICRO_VIDEO_OFFSET_TAGS: Array<String> =
            arrayOf("Camera:MicroVideoOffset", "GCamera:MicroVideoOffset")

        @JvmField
        val FALLBACK_INSTANCE: ByteTag = ByteTag(3.toByte())

        @JvmStatic
        fun describeTrace(future: ObservableFuture, context: TraceContext) {
            // Returns early without touching the future when tracing is disabled.
            if (!(TraceFlags.ENABLED.value() as Boolean))
                return

            val wrapped = FutureUtils.wrap(future)
            val callback = ContextCallback(context, 4.toByte())

            // The listener is registered on the wrapped future with ExecutorHolder.DIRECT and
            // receives both the wrapper and a ContextCallback built around context.
            wrapped.addListener(CallbackListener(wrapped, callback, 0.toByte()), ExecutorHolder.DIRECT)
        }

        @JvmStatic
        fun cryptoErrorFromCryptoStatus(source: SignalSource): Int {
            // zzg results of 1 or 2 make i equal 0 or 1 and map to 7; every other result maps to
            // 23.
            val i = zzv.zzg(source) - 1
            return if (i != 0 && i != 1) 23 else 7
        }

        // Follows the same rule as the two-argument overload, but the callback is a TargetCallback
        // that carries target, context and flag.
        @JvmStatic
        fun describeTrace(
            future: ObservableFuture,
            target: TraceTarget,
            context: TraceContext,
            flag: Boolean,
        ) 
        {
            if (!(TraceFlags.ENABLED.value() as Boolean))
                return

            val wrapped = FutureUtils.wrap(future)
            val callback = TargetCallback(16.toByte(), target, context, flag)

            wrapped.addListener(CallbackListener(wrapped, callback, 0.toByte()), ExecutorHolder.DIRECT)
        }

        @JvmStatic
        fun emptyMediaError(value: Float): AnimatedValue 
        {
            val initial: Float = value
            val floatCompanion = Float.Companion
            val converter = VectorConverters.FLOAT
            val f = 0.01f
            // Builds an AnimatedValue from the given start value with the FLOAT converter, 0.01f
            // and 8.
            return AnimatedValue(initial, converter, f, 8)
        }

        /**
         * Packs two [Float]s into a [Long]
         * The first one is packed into the 32 most significant bits and the second one to the 32 least significant bits.
         *
         * @param f0 The float to pack into the first 32 significant bits in the long.
         * @param f1 The float to pack into the second 32 significant bits in the long.
         *
         * @return A [Long] containing [f0] in the 32 most significant bits and [f1] in the 32 least significant bits.
         */
        @JvmStatic
        fun packPair(f0: Float, f1: Float): Long {
            val i0 = f0.toRawBits().toLong()
            val i1 = f1.toRawBits().toLong()
            // The low word is masked because toLong sign-extends negative bit patterns; without
            // the mask, -1f (bits 0xBF800000) would fill the high half with ones. For example,
            // packPair(1f, 2f) gives 0x3F80000040000000.
            return (i0 shl 32) or (i1 and 4294967295L)
        }

        /**
         * Halves the numbers contained in a [Long] packed by [packPair].
         *
         * @param dims The 2D dimensions packed by [packPair].
         *
         * @return The 2D dimensions packed by [packPair] halved.
         */
        @JvmStatic
        fun halvePair(dims: Long): Long {
            val f1: Float
            // Unpacks the high and low halves, divides each by 2 and repacks them; for example,
            // packPair(4f, 6f) becomes packPair(2f, 3f).
            val f0 = Float.fromBits((dims shr 32).toInt()) / 2f
            f1 = Float.fromBits((dims and 4294967295L).toInt()) / 2f
            return packPair(f0 = f0, f1)
        }

        @JvmStatic
        fun cancel(channel: ReadChannel) {
            // Cancels with an IOException, so readers see the failure as an I/O error carrying
            // this message.
            channel.cancel(IOException("Channel was cancelled"))
        }

        @JvmStatic
        fun HttpStatusCode.fromHttpCode(): HttpStatusCategory? {
            val code = value
            // Picks the first category whose range contains the code, with both ends inclusive;
            // for example, 404 matches a category whose range runs from 400 to 499.
            val category: HttpStatusCategory? = HttpStatusCategory.values().firstOrNull { k ->
                val progression = k.range
                code <= progression.last && progression.first <= code
            }
            // When no category matches, Failures.invalidArgument is called with the code; the
            // declared return type stays nullable.
            category ?: Failures.invalidArgument(code, "Invalid HTTP code ")
            return category
        }

        @JvmStatic
        fun seedFontLib(file: File, resource: Resources, id: Int): Boolean {
            var inputStream: InputStream? = null

            try {
                // A missing resource id makes openRawResource throw, and that exception propagates
                // out of this method.
                val stream = resource.openRawResource(id)
                inputStream = stream
                return writeToTempFile(file, stream)
            } finally {
                // The finally block closes the stream whether or not the copy succeeded; a failure
                // while closing is ignored, so the copy result stands.
                inputStream?.let {
                    try {
                        it.close()
                    } catch (iOException0: IOException) { }
                }
            }
        }

        @JvmStatic
        fun writeToTempFile(file: File, stream: InputStream): Boolean {
            // Relaxes StrictMode so that disk writes on this thread are allowed; the finally block
            // restores the previous policy on every path.
            val policy = StrictMode.allowThreadDiskWrites()
            var fileOutputStream: FileOutputStream? = null
            try {
                // append = false truncates any existing content, so the file ends up holding only
                // the stream's bytes.
                fileOutputStream = FileOutputStream(file, false)
                val bArr = ByteArray(1024)
                while (true) {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream; only the
                    // read count of each chunk is written.
                    val read = stream.read(bArr)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(bArr, 0, read)
                }
                return true
            } catch (e: IOException) {
                Log.e(
                    "TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.message
                )
                return false
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close()
                    } catch (iOException0: IOException) { }
                }
                StrictMode.setThreadPolicy(policy)
            }
        }

        @JvmStatic
        fun httpCode(status: HttpStatusCode): Boolean = HttpStatusCategory.SUCCESS.contains(status.value)

        // Tries up to 100 numbered names in the cache directory and returns the first newly created file.
        @JvmStatic
        fun createTmpFile(context: Context): File? {
            val cacheDir: File? = context.cacheDir
            if (cacheDir == null) {
                return null
            }
            // The process id and thread id go into the prefix so that concurrent callers use
            // different name series; createNewFile returns false for an existing name, and an
            // IOException moves the loop on to the next index.
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            for (i in 0 until 100) {
                val file = File(cacheDir, TextUtil.suffixed(i, prefix))
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (iOException0: IOException) { }
            }
            return null
        }

        @JvmStatic
        inline fun ModifierChain.observeProp(
            property: KProperty0<*>,
            callback: PropertyCallback,
            scope: ObserverScope,
            flag: Boolean,
        ): ModifierChain = then(PropertyObserverElement(property, callback, scope, flag))

        @JvmStatic
        fun Context.putFont(uri: Uri): MappedByteBuffer? 
        {
            val contentResolver: ContentResolver = this.contentResolver
            try {
                // A null descriptor yields null; a missing file surfaces as FileNotFoundException,
                // which the catch below also turns into null.
                val descriptor: ParcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)
                    ?: return null
                return descriptor.use {
                    FileInputStream(descriptor.fileDescriptor).use { fileInputStream ->
                        val channel: FileChannel = fileInputStream.channel
                        val size = channel.size()
                        // Maps the whole file read-only; the mapping stays valid after use closes
                        // the stream and the descriptor.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (iOException0: IOException) {
                return null
            }
        }

        // Reads the motion photo description or container directory out of an XMP document.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun xmpMetadataOrNull(value: String): MotionPhotoMetadata? 
        {
            val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
            // The first event must be the x:xmpmeta start tag, otherwise parsing fails with a
            // malformed error.
            parser.setInput(StringReader(value))
            parser.next()
            if (!XmlParsing.isStartTag(parser, "x:xmpmeta")) {
                throw ParseFailure.malformed("Couldn't find xmp metadata", null)
            }
            var items: ArrayCompactList = ArrayCompactList.EMPTY
            // Serves as the timestamp when none is given; a timestamp of -1 is normalized to this
            // same value.
            var j: Long = -9223372036854775807L
            do {
                parser.next()
                if (XmlParsing.isStartTag(parser, "rdf:Description")) {
                    // A Description without any motion photo flag, or with a flag other than 1,
                    // ends the whole parse with null.
                    val motionPhotoFlag = CAMERA_MOTION_PHOTO_TAGS.firstNotNullOfOrNull {
                        XmlParsing.attributeValue(parser, it)
                    } ?: return null
                    if (motionPhotoFlag.toInt() != 1) {
                        return null
                    }
                    j = CAMERA_PRESENTATION_TIMESTAMP_TAGS.firstNotNullOfOrNull {
                        XmlParsing.attributeValue(parser, it)
                    }?.toLong() ?: -9223372036854775807L
                    if (j == -1L) {
                        j = -9223372036854775807L
                    }
                    val offset = CAMERA_MICRO_VIDEO_OFFSET_TAGS.firstNotNullOfOrNull {
                        XmlParsing.attributeValue(parser, it)
                    }
                    // A micro-video offset becomes a two-item list: the JPEG with length 0, and
                    // the MP4 whose length is the offset. For example,
                    // GCamera:MicroVideoOffset="5000" gives items (image/jpeg, 0, 0) and
                    // (video/mp4, 5000, 0).
                    items = if (offset != null) {
                        CompactList.of(
                            ContainerItem("image/jpeg", 0L, 0L),
                            ContainerItem("video/mp4", offset.toLong(), 0L)
                        )
                    } else {
                        ArrayCompactList.EMPTY
                    }
                } else if (XmlParsing.isStartTag(parser, "Container:Directory")) {
                    // A later directory replaces any items set earlier, so the last matching
                    // element before the end of x:xmpmeta decides the list.
                    items = parser.parseContainer("Container", "Item")
                } else if (XmlParsing.isStartTag(parser, "GContainer:Directory")) {
                    items = parser.parseContainer("GContainer", "GContainerItem")
                }
            } while (!XmlParsing.isEndTag(parser, "x:xmpmeta"))
            // Metadata is returned only when some items were found; otherwise the result is null,
            // even if a timestamp was read.
            if (!items.isEmpty()) {
                return MotionPhotoMetadata(j, items)
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun XmlPullParser.parseContainer(
            tagNamespace: String,
            mediaItemTagPrefix: String,
        ): ArrayCompactList {
            // Reads item elements until the directory end tag. For "GContainer" and
            // "GContainerItem", the element is GContainer:Item and its attributes are
            // GContainerItem:Mime, :Semantic, :Length and :Padding.
            val builder: CompactListBuilder = CompactList.builder()
                val itemTag = tagNamespace.plus(":Item")
                val directoryTag = tagNamespace.plus(":Directory")

                do {
                    next()
                    if (XmlParsing.isStartTag(this, itemTag)) {
                        val s2 = mediaItemTagPrefix.plus(":Mime")
                        val s3 = mediaItemTagPrefix.plus(":Semantic")
                        val s4 = mediaItemTagPrefix.plus(":Length")
                        val s5 = mediaItemTagPrefix.plus(":Padding")
                        var mime = XmlParsing.attributeValue(this, s2)
                        val semantic = XmlParsing.attributeValue(this, s3)
                        val lengthStr = XmlParsing.attributeValue(this, s4)
                        val paddingStr = XmlParsing.attributeValue(this, s5)
                        // Mime and Semantic are required: one item missing either discards every
                        // item with an empty list. A missing Length or Padding defaults to 0.
                        if (mime != null && semantic != null) {
                            val lengthLong = lengthStr?.toLong() ?: 0L
                            val paddingLong = paddingStr?.toLong() ?: 0L
                            builder.add(ContainerItem(mime, lengthLong, paddingLong))
                        } else {
                            return ArrayCompactList.EMPTY
                        }
                    }
                } while (!XmlParsing.isEndTag(this, directoryTag))

                return builder.build()
        }

        // Moves each bit of the high mask down by one; a high bit whose middle bit is set stays too.
        @JvmStatic
        fun spreadInt(i: Int): Int {
            val middle = i and 0x12492492
            val high = i and 0x24924924
            // For example, 4 (a high bit only) becomes 2, while 6 (high and middle bits together)
            // stays 6, because the shifted middle bit keeps the high bit.
            return (i and 0xc9249249.toInt()) or ((high shr 1) or middle) or ((middle shl 1) and high)
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun computeDigest(hashType: HashType): String = when (hashType.ordinal) {
            0 -> "SHA-1"
            1 -> "SHA-224"
            2 -> "SHA-256"
            3 -> "SHA-384"
            4 -> "SHA-512"
            else -> throw GeneralSecurityException("Unsupported hash ".plus(hashType.toString()))
        }
    }
}
