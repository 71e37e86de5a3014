/*
 * Builds one zero-argument function object whose action is picked by a byte code fixed at
 * construction, and casts its target to the receiver type that code expects. Binding codes inflate
 * a layout through the target's inflater and look up each required child by ID. At the first
 * missing child they report its resource name and return null. Codes 25 to 28 build their bindings
 * in the private helpers at the end. Other codes run single steps on their target, such as scope
 * notification, slot invalidation, state saving, reflection probing and listing classpath roots by
 * parsing each jar's zip central directory, while any other code creates a preference store.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Trace
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.activity.SettingActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.activity.SplashActivity
import com.quaranex.meeff.kr.R
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.net.URI
import java.util.Collections
import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * Pairs a target with a kind code. The target is typed Any? because each kind casts it to a
 * different receiver type, so a target of the wrong type makes that cast throw when invoked. Both
 * properties are read-only, so one instance runs the same kind of action on every call, though the
 * result can differ as the target's own state changes.
 */
class ViewBindingSupplier(
    val target: Any?,
    val kind: Byte,
) : () -> Any? {
    /**
     * Dispatches on kind.toInt(). Widening a Byte keeps its sign, so a kind of -1 falls to the
     * else branch. Binding branches use plain return null, including inside nested run blocks.
     * Because run is inline, that return leaves invoke itself, so a missing child in an included
     * block aborts the whole binding, not just the sub-binding.
     */
    override fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> {
                val receiver = target as ProfileEditDialog
                // Inflating with a null parent and attachToRoot false yields a detached root view.
                // Every binding branch below follows this same pattern.
                val root = receiver.layoutInflater.inflate(R.layout.dialog_profile_question_edit, null, false)
                // The safe cast type only admits null. An absent view gives null and reaches the
                // report, but a view of another class makes the cast throw a ClassCastException
                // instead.
                val closeView = ViewFinder.findChild(R.id.close_view, root) as ImageView?
                if (closeView == null) {
                    // getResourceName turns the numeric ID into its package:type/entry form, so
                    // the message names the view rather than printing an integer. The return that
                    // follows runs only if ErrorReporter3.fail returns normally, and invoke then
                    // yields null.
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.close_view))
                    return null
                }

                // Lookups run in a fixed order, so when several children are missing, only the
                // first one in this order is reported.
                val tablayout = ViewFinder.findChild(R.id.tablayout, root) as TabLayout?
                if (tablayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.tablayout))
                    return null
                }

                val viewpager = ViewFinder.findChild(R.id.viewpager, root) as ViewPager2?
                if (viewpager == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.viewpager))
                    return null
                }
                // The cast requires the layout's top element to be a FrameLayout. A different root
                // class throws here, even after every child was found.
                ProfileQuestionEditBinding(
                    root as FrameLayout,
                    closeView,
                    tablayout,
                    viewpager
                )
            }

            1 -> {
                // Kind 1 builds the voice-edit binding out of two nested sub-bindings for the
                // included play and record blocks, plus the close view and the flipper.
                val receiver = target as VoiceEditDialog
                val root = receiver.layoutInflater.inflate(R.layout.dialog_profile_voice_edit, null, false)
                val closeView = ViewFinder.findChild(R.id.close_view, root) as ImageView?
                if (closeView == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.close_view))
                    return null
                }

                // play_layout is taken without a cast, because it is used only as the parent for
                // the next searches. It is cast to FrameLayout only when its sub-binding is built.
                val faceTalkPackage = ViewFinder.findChild(R.id.play_layout, root)
                if (faceTalkPackage == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.play_layout))
                    return null
                }
                // The searches in this block get faceTalkPackage as their parent, not root. IDs
                // such as action_imageview and time_textview also occur under record_layout, and
                // passing this parent resolves each lookup within this included block.
                val playBinding = run {
                    val actionImageview = ViewFinder.findChild(R.id.action_imageview, faceTalkPackage) as ImageView?
                    if (actionImageview == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + faceTalkPackage.resources.getResourceName(R.id.action_imageview))
                        // This return exits invoke, not only the run block, so no VoiceEditBinding
                        // is produced when any play-block child is missing.
                        return null
                    }

                    val confirmTextview = ViewFinder.findChild(R.id.confirm_textview, faceTalkPackage) as TextView?
                    if (confirmTextview == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + faceTalkPackage.resources.getResourceName(R.id.confirm_textview))
                        return null
                    }

                    val guideTextview = ViewFinder.findChild(R.id.guide_textview, faceTalkPackage) as TextView?
                    if (guideTextview == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + faceTalkPackage.resources.getResourceName(R.id.guide_textview))
                        return null
                    }

                    val resetTextview = ViewFinder.findChild(R.id.reset_textview, faceTalkPackage) as TextView?
                    if (resetTextview == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + faceTalkPackage.resources.getResourceName(R.id.reset_textview))
                        return null
                    }

                    val timeTextview = ViewFinder.findChild(R.id.time_textview, faceTalkPackage) as TextView?
                    if (timeTextview == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + faceTalkPackage.resources.getResourceName(R.id.time_textview))
                        return null
                    }

                    val totalTimeTextview =
                        ViewFinder.findChild(R.id.total_time_textview, faceTalkPackage) as TextView?
                    if (totalTimeTextview == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + faceTalkPackage.resources.getResourceName(R.id.total_time_textview))
                        return null
                    }
                    // The included block's top element must be a FrameLayout for this sub-binding
                    // to be built.
                    FaceTalkPackageBinding(
                        faceTalkPackage as FrameLayout,
                        actionImageview,
                        confirmTextview,
                        resetTextview,
                        timeTextview,
                        totalTimeTextview
                    )
                }

                // record_layout is searched for under root, just like play_layout, and then serves
                // as the parent for the record block's own lookups.
                val recordLayout = ViewFinder.findChild(R.id.record_layout, root)
                if (recordLayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.record_layout))
                    return null
                }
                val recordBinding = run {
                    // This is the same action_imageview ID as in the play block, but the search
                    // under recordLayout can yield a different view.
                    val actionImageview = ViewFinder.findChild(R.id.action_imageview, recordLayout) as ImageView?
                    if (actionImageview == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + recordLayout.resources.getResourceName(R.id.action_imageview))
                        return null
                    }

                    val exampleLayout = ViewFinder.findChild(R.id.example_layout, recordLayout) as LinearLayout?
                    if (exampleLayout == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + recordLayout.resources.getResourceName(R.id.example_layout))
                        return null
                    }

                    val guide1Textview = ViewFinder.findChild(R.id.guide_1_textview, recordLayout) as TextView?
                    if (guide1Textview == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + recordLayout.resources.getResourceName(R.id.guide_1_textview))
                        return null
                    }

                    val guide2Textview = ViewFinder.findChild(R.id.guide_2_textview, recordLayout) as TextView?
                    if (guide2Textview == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + recordLayout.resources.getResourceName(R.id.guide_2_textview))
                        return null
                    }

                    // The animation view is cast to LottieAnimationView, so any other class under
                    // this ID throws rather than being reported as missing.
                    val lottieAnimationView =
                        ViewFinder.findChild(R.id.lottie_animation_view, recordLayout) as LottieAnimationView?
                    if (lottieAnimationView == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + recordLayout.resources.getResourceName(R.id.lottie_animation_view))
                        return null
                    }

                    val timeTextview = ViewFinder.findChild(R.id.time_textview, recordLayout) as TextView?
                    if (timeTextview == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + recordLayout.resources.getResourceName(R.id.time_textview))
                        return null
                    }

                    val titleLayout = ViewFinder.findChild(R.id.title_layout, recordLayout) as LinearLayout?
                    if (titleLayout == null) {
                        ErrorReporter3.fail("Missing required view with ID: " + recordLayout.resources.getResourceName(R.id.title_layout))
                        return null
                    }
                    // Both included blocks need FrameLayout roots. A mismatch in either one throws
                    // a ClassCastException instead of returning null.
                    RecordLayoutBinding(
                        recordLayout as FrameLayout,
                        actionImageview,
                        exampleLayout,
                        guide1Textview,
                        guide2Textview,
                        lottieAnimationView,
                        timeTextview,
                        titleLayout
                    )
                }

                // The flipper is looked up under root after both sub-bindings are complete, so a
                // missing flipper is reported only when both blocks were whole.
                val viewFlipper = ViewFinder.findChild(R.id.view_flipper, root) as ViewFlipper?
                if (viewFlipper == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.view_flipper))
                    return null
                }
                // Both sub-bindings are guaranteed non-null here, because any missing child above
                // has already returned from invoke.
                VoiceEditBinding(
                    root as FrameLayout,
                    closeView,
                    playBinding,
                    recordBinding,
                    viewFlipper
                )
            }

            2 -> {
                // Kind 2 inflates the promotion detail layout and checks its children strictly one
                // by one. For example, if both buy_subscription_textview and title_textview are
                // missing, only the first is reported.
                val receiver = target as HourPassDialog
                val root = receiver.layoutInflater.inflate(R.layout.dialog_promotion_new_user_detail, null, false)
                // Long view types are wrapped onto two lines here, but the pattern is unchanged:
                // safe cast, null check, report, return.
                val buySubscriptionTextview =
                    ViewFinder.findChild(R.id.buy_subscription_textview, root) as TextView?
                if (buySubscriptionTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.buy_subscription_textview))
                    return null
                }

                val closeImageview = ViewFinder.findChild(R.id.close_imageview, root) as ImageView?
                if (closeImageview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.close_imageview))
                    return null
                }

                val discountRateIconImageview =
                    ViewFinder.findChild(R.id.discount_rate_icon_imageview, root) as ImageView?
                if (discountRateIconImageview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.discount_rate_icon_imageview))
                    return null
                }

                val expireTimeLayout = ViewFinder.findChild(R.id.expire_time_layout, root) as LinearLayout?
                if (expireTimeLayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.expire_time_layout))
                    return null
                }

                val expireTimeTextview = ViewFinder.findChild(R.id.expire_time_textview, root) as TextView?
                if (expireTimeTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.expire_time_textview))
                    return null
                }

                val expireTitleTextview = ViewFinder.findChild(R.id.expire_title_textview, root) as TextView?
                if (expireTitleTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.expire_title_textview))
                    return null
                }

                val expiredTextview = ViewFinder.findChild(R.id.expired_textview, root) as TextView?
                if (expiredTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.expired_textview))
                    return null
                }

                val extraBenefitsInfo2Textview =
                    ViewFinder.findChild(R.id.extra_benefits_info_2_textview, root) as TextView?
                if (extraBenefitsInfo2Textview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.extra_benefits_info_2_textview))
                    return null
                }

                val extraBenefitsSubTitleTextview =
                    ViewFinder.findChild(R.id.extra_benefits_sub_title_textview, root) as TextView?
                if (extraBenefitsSubTitleTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.extra_benefits_sub_title_textview))
                    return null
                }

                val filterImageview = ViewFinder.findChild(R.id.filter_imageview, root) as ImageView?
                if (filterImageview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.filter_imageview))
                    return null
                }

                val nextTextview = ViewFinder.findChild(R.id.next_textview, root) as TextView?
                if (nextTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.next_textview))
                    return null
                }

                val originPriceInfoTextview =
                    ViewFinder.findChild(R.id.origin_price_info_textview, root) as TextView?
                if (originPriceInfoTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.origin_price_info_textview))
                    return null
                }

                val previewSubscriptionInfoTextview =
                    ViewFinder.findChild(R.id.preview_subscription_info_textview, root) as TextView?
                if (previewSubscriptionInfoTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.preview_subscription_info_textview))
                    return null
                }

                val previewSubscriptionTextview =
                    ViewFinder.findChild(R.id.preview_subscription_textview, root) as TextView?
                if (previewSubscriptionTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.preview_subscription_textview))
                    return null
                }

                val priceInfoTextview = ViewFinder.findChild(R.id.price_info_textview, root) as TextView?
                if (priceInfoTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.price_info_textview))
                    return null
                }

                val profileVisitorsImageview =
                    ViewFinder.findChild(R.id.profile_visitors_imageview, root) as ImageView?
                if (profileVisitorsImageview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.profile_visitors_imageview))
                    return null
                }

                val titleTextview = ViewFinder.findChild(R.id.title_textview, root) as TextView?
                if (titleTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.title_textview))
                    return null
                }
                // Unlike the dialog bindings of kinds 0 and 1, this layout's root must be a
                // LinearLayout.
                HourPassDetailBinding(
                    root as LinearLayout,
                    buySubscriptionTextview,
                    closeImageview,
                    discountRateIconImageview,
                    expireTimeLayout,
                    expireTimeTextview,
                    expireTitleTextview,
                    expiredTextview,
                    extraBenefitsInfo2Textview,
                    extraBenefitsSubTitleTextview,
                    nextTextview,
                    originPriceInfoTextview,
                    previewSubscriptionInfoTextview,
                    previewSubscriptionTextview,
                    priceInfoTextview,
                    titleTextview
                )
            }

            3 -> {
                // Kind 3 calls e on the web socket and yields Unit, so the supplier's result
                // carries no value for this kind.
                val receiver = target as RealWebSocket
                receiver.e()
                Unit
            }

            4 -> {
                // Kind 4 closes the writer through the quiet-close extension from the imported
                // okhttp3 internals and yields Unit.
                val receiver = target as WebSocketWriter
                receiver.closeQuietly()
                Unit
            }

            5 -> {
                // Kind 5 runs the host's positioned dispatch inside a trace section.
                val receiver = target as PositionedDispatchHost
                // The pending entry is cleared before dispatching, so the host no longer holds
                // this dispatch while its callbacks run.
                receiver.pendingDispatch = null
                // The section name appears in system traces around the dispatch call.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    receiver.dispatchOnPositioned()
                } finally {
                    // endSection runs in finally, so begin and end stay paired on this thread even
                    // when dispatchOnPositioned throws.
                    Trace.endSection()
                }
                Unit
            }

            // The message embeds the target's toString() output through string interpolation, so
            // its wording depends on how that object renders itself.
            6 -> "failed to resolve region from ${target as RegionLookup}"

            7 -> {
                // Kind 7 lists classpath roots as pairs of a file system and a root path.
                // Directories pair the system file system with their own path, while jars pair an
                // index of the archive's entries with ClasspathResources.ROOT.
                val receiver = target as ClasspathResources
                val classLoader = receiver.classLoader
                val fileSystem = receiver.systemFileSystem
                // getResources("") returns one URL per classpath root that can serve that name.
                // Only URLs with the file protocol are kept, and each is turned into a File and
                // then a path through ConfigConstants.fromFile.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        fileSystem to ConfigConstants.fromFile(File(url.toURI()))
                    } else {
                        null
                    }
                }
                // Each jar that contains META-INF/MANIFEST.MF yields one URL for that entry. URLs
                // that do not start with jar:file: are dropped, as are URLs with no ! separator.
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    if (!urlString.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    // The last ! separates the archive from the entry. For example, in
                    // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, substring(4, suffixStart) gives
                    // file:/libs/a.jar, which URI.create and File turn into the archive file.
                    val suffixStart = urlString.lastIndexOf("!")
                    if (suffixStart == -1) {
                        return@mapNotNull null
                    }
                    // Drop the "jar:" prefix and the "!/..." entry suffix to get the archive file.
                    val zipPath = ConfigConstants.fromFile(File(URI.create(urlString.substring(4, suffixStart))))
                    // The handle is opened only to read the central directory and is closed on
                    // both the failure and success paths below. The resulting file system receives
                    // the archive path and the base file system, not this handle.
                    val fileHandle = fileSystem.openReadOnly(zipPath)
                    val zipFileSystem = try {
                        // An end record without a comment is 22 bytes long, so the scan starts at
                        // the last offset where one could begin. For a 100-byte file the first
                        // attempt reads at offset 78, and a file under 22 bytes is rejected.
                        val size = fileHandle.size()
                        var scanOffset = size - 22L
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The end record lies within the last 22 + 65535 (maximum comment length) bytes.
                        val stopOffset = maxOf(size - 65558L, 0L)
                        // Both values are declared without initial values. The loop exits only
                        // through break after both are set, or by throwing, so they are definitely
                        // assigned after it.
                        var record: CentralDirectoryRecord
                        var commentByteCount: Int
                        while (true) {
                            // A fresh buffered source is opened at each candidate offset and
                            // closed in finally, so every step back re-reads from the handle at
                            // the new position.
                            val source = BufferedByteSource(fileHandle.sourceAt(scanOffset))
                            try {
                                // End of central directory signature (0x06054b50).
                                if (source.readIntLe() == 101010256) {
                                    // Each 16-bit field is masked with 0xffff so that it reads as
                                    // unsigned. For example, a raw short of -1 becomes 65535
                                    // rather than staying negative.
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // The entries on this disk must equal the total entry count,
                                    // and both disk numbers must be 0. Anything else signals an
                                    // archive split over several files, which this reader rejects.
                                    if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                        diskNumber != 0 || diskWithCentralDir != 0
                                    ) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 4-byte central directory size. The entries are
                                    // later read by count, not by length.
                                    source.skip(4L)
                                    // Masking with 0xffffffffL treats the offset as unsigned
                                    // 32-bit. For example, a raw int of -1 becomes 4294967295
                                    // instead of a negative offset.
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    // The archive comment is read and discarded here. Only its
                                    // byte count is kept in the record.
                                    source.readUtf8(commentByteCount.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            // Each failed attempt moves back one byte. A trailing comment of n
                            // bytes therefore costs n extra attempts, and the scan fails once it
                            // passes stopOffset.
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        // A zip64 locator, if present, sits 20 bytes before the end record.
                        val zip64LocatorOffset = scanOffset - 20L
                        // The offset must be strictly positive. For example, if the end record
                        // starts at offset 20, the computed offset is 0 and the locator check is
                        // skipped.
                        if (zip64LocatorOffset > 0L) {
                            BufferedByteSource(fileHandle.sourceAt(zip64LocatorOffset)).use { locatorSource ->
                                // Zip64 end of central directory locator signature (0x07064b50).
                                if (locatorSource.readIntLe() == 117853008) {
                                    // The locator holds the disk of the zip64 record, that
                                    // record's 8-byte offset and the total disk count. Only a
                                    // single disk, with the record on disk 0, is accepted.
                                    val diskWithCentralDir = locatorSource.readIntLe()
                                    val zip64RecordOffset = locatorSource.readLongLe()
                                    if (locatorSource.readIntLe() != 1 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // The zip64 end record is read at the offset the locator gave.
                                    // A wrong signature here throws, rather than falling back to
                                    // the classic record.
                                    BufferedByteSource(fileHandle.sourceAt(zip64RecordOffset)).use { zip64Source ->
                                        val signature = zip64Source.readIntLe()
                                        // Zip64 end of central directory signature (0x06064b50).
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + ZipReading.hex(101075792) +
                                                    " but was " + ZipReading.hex(signature)
                                            )
                                        }
                                        // Skips the 8-byte record size and the two 2-byte version
                                        // fields, which sum to the 12 bytes skipped.
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.readIntLe()
                                        val diskWithCentralDirStart = zip64Source.readIntLe()
                                        val entryCount = zip64Source.readLongLe()
                                        // As with the classic record, the per-disk and total entry
                                        // counts must match, and both disk fields must be 0.
                                        if (entryCount != zip64Source.readLongLe() ||
                                            diskNumber != 0 || diskWithCentralDirStart != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 8-byte central directory size, leaving the
                                        // reader at the directory's offset field.
                                        zip64Source.skip(8L)
                                        val centralDirectoryOffset = zip64Source.readLongLe()
                                        // Replaces the classic record with the 64-bit entry count
                                        // and offset, while keeping the comment length taken from
                                        // the classic end record.
                                        record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    }
                                }
                            }
                        }

                        val entries = ArrayList<ZipCentralEntry>()
                        // Entries are read back to back from the start of the directory. The loop
                        // runs entryCount times, so a count of 0 yields an empty index.
                        BufferedByteSource(fileHandle.sourceAt(record.centralDirectoryOffset)).use { source ->
                            val entryCount = record.entryCount
                            var index = 0L
                            while (index < entryCount) {
                                val entry = ZipReading.readEntry(source)
                                // Each entry's local file header must start before the central
                                // directory. An offset at or beyond it marks the archive as
                                // corrupt.
                                if (entry.offset >= record.centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Filtered-out entries are still read, which keeps the source
                                // positioned at the next directory entry.
                                if (ClasspathFilters.keepPath(entry.canonicalPath)) {
                                    entries.add(entry)
                                }
                                index++
                            }
                        }
                        // The index is built only from the entries that passed the filter. The
                        // archive path and base file system are kept for later reads.
                        ZipBackedFileSystem(zipPath, fileSystem, ZipReading.buildIndex(entries))
                    } catch (e: Throwable) {
                        // Any failure, including the IOExceptions above, closes the handle before
                        // rethrowing. A close error is attached as suppressed, so the original
                        // cause stays the thrown one.
                        if (fileHandle != null) {
                            try {
                                fileHandle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                        }
                        throw e
                    }
                    try {
                        // On the success path a close error is swallowed, and the built file
                        // system is still returned.
                        fileHandle.close()
                    } catch (ignored: Throwable) {
                    }
                    // Each archive is paired with ClasspathResources.ROOT, while each directory
                    // above was paired with its own path.
                    zipFileSystem to ClasspathResources.ROOT
                }
                // Jar roots precede directory roots in the result. An exception from any single
                // jar propagates out of mapNotNull, so no partial list is returned.
                jarRoots + fileRoots
            }

            8 -> {
                // Kind 8 binds the recharge screen. It checks its children under root in order and
                // stops at the first missing one.
                val receiver = target as RubyRechargeActivity
                val root = receiver.layoutInflater.inflate(R.layout.activity_ruby_recharge, null, false)
                val historyEmptyTextview = ViewFinder.findChild(R.id.history_empty_textview, root) as TextView?
                if (historyEmptyTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.history_empty_textview))
                    return null
                }

                val historyLayout = ViewFinder.findChild(R.id.history_layout, root) as LinearLayout?
                if (historyLayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.history_layout))
                    return null
                }

                // Two RecyclerViews, one for history and one for recharge, are found under their
                // own IDs, so each one reaches its own slot in the binding.
                val historyRecyclerView = ViewFinder.findChild(R.id.history_recycler_view, root) as RecyclerView?
                if (historyRecyclerView == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.history_recycler_view))
                    return null
                }

                // A view under this ID that is not a SwipeRefreshLayout throws a
                // ClassCastException, rather than being reported as missing.
                val historyRefreshLayout =
                    ViewFinder.findChild(R.id.history_refresh_layout, root) as SwipeRefreshLayout?
                if (historyRefreshLayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.history_refresh_layout))
                    return null
                }

                val rechargeLayout = ViewFinder.findChild(R.id.recharge_layout, root) as LinearLayout?
                if (rechargeLayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.recharge_layout))
                    return null
                }

                val rechargeRecyclerView = ViewFinder.findChild(R.id.recharge_recycler_view, root) as RecyclerView?
                if (rechargeRecyclerView == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.recharge_recycler_view))
                    return null
                }

                val titleTablayout = ViewFinder.findChild(R.id.title_tablayout, root) as TabLayout?
                if (titleTablayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.title_tablayout))
                    return null
                }

                val topCenterTextview = ViewFinder.findChild(R.id.top_center_textview, root) as TextView?
                if (topCenterTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.top_center_textview))
                    return null
                }

                val topLeftImageview = ViewFinder.findChild(R.id.top_left_imageview, root) as ImageView?
                if (topLeftImageview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.top_left_imageview))
                    return null
                }
                // This screen's root must be a LinearLayout. The cast throws only after every
                // required child was found.
                RubyRechargeBinding(
                    root as LinearLayout,
                    historyEmptyTextview,
                    historyLayout,
                    historyRecyclerView,
                    historyRefreshLayout,
                    rechargeLayout,
                    rechargeRecyclerView,
                    titleTablayout,
                    topLeftImageview
                )
            }

            9 -> {
                // Kind 9 yields a Boolean from reflection on the receiver's class loader.
                val receiver = target as LanguageDialogListener
                // Checks that the provider exposes a public getWindowExtensions() returning WindowExtensions.
                (receiver.classLoader as ClassLoader).let { classLoader ->
                    val windowExtensionProviderClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                    // getDeclaredMethod finds only methods declared on that class itself, not
                    // inherited ones. A missing method throws NoSuchMethodException out of invoke,
                    // instead of producing false.
                    val getWindowExtensionsMethod = windowExtensionProviderClass.getDeclaredMethod("getWindowExtensions")
                    // If either class cannot be loaded, loadClass throws ClassNotFoundException,
                    // which propagates out of invoke as well.
                    val windowExtensionsClass = classLoader.loadClass("androidx.window.extensions.WindowExtensions")
                    (getWindowExtensionsMethod.returnType == windowExtensionsClass) && Modifier.isPublic(getWindowExtensionsMethod.modifiers)
                }
            }

            10 -> {
                // Kind 10 saves the holder's value through its saver. The saver receives the
                // holder as its first argument.
                val receiver = target as SaveableValueHolder
                val saver = receiver.saver
                val value = receiver.value
                // A null value is treated as uninitialized. ExceptionHelper.fail is called, and if
                // that call returns, the result is null.
                if (value != null) {
                    saver.save(receiver, value)
                } else {
                    ExceptionHelper.fail("Value should be initialized")
                    null
                }
            }

            11 -> {
                // Kind 11 returns a Bundle of saved state, or null when there is nothing to save.
                val saver = (target as SavedStateBridge).onSaverDisposableEffect
                var savedState: Bundle? = null
                if (saver != null) {
                    // A new empty bundle is filled by performSave.
                    val bundle = BundleHelpers.bundleOf()
                    saver.performSave(bundle)
                    // An empty bundle is discarded. Both a missing saver and a save that wrote
                    // nothing yield null rather than an empty Bundle.
                    if (!bundle.isEmpty) {
                        savedState = bundle
                    }
                }
                savedState
            }

            // Kind 12 returns whatever OwnerResolver.resolve gives for the owner.
            12 -> OwnerResolver.resolve(target as ViewModelOwner)

            13 -> {
                val owner = target as LifecycleBoundOwner
                // Kind 13 registers a new DispatchingObserver built with the owner and 0, and
                // yields Unit. Each invocation registers a further observer.
                owner.lifecycle.registerObserver(DispatchingObserver(owner, 0))
                Unit
            }

            14 -> {
                // Kind 14 refreshes the node's bounds from the current BoundsLocals value.
                val receiver = target as BoundsTrackingNode
                val source = LocalValueReader.read(receiver, BoundsLocals.current) as BoundsSource?
                receiver.sourceBounds = source
                // The four edges are copied into a new BoundsCopy. A null source clears both the
                // source field and the copy.
                receiver.boundsCopy = if (source != null) {
                    BoundsCopy(source.left, source.top, source.right, source.bottom)
                } else {
                    null
                }
                Unit
            }

            15 -> {
                // Kind 15 refreshes currentValue from the source's value state.
                val receiver = target as AnimationController
                val source = receiver.source
                // Number.toLong truncates toward zero. For example, a state value of 12.7 becomes
                // 12, and a missing source gives 0.
                receiver.currentValue = if (source != null) (source.valueState.value as Number).toLong() else 0L
                Unit
            }

            16 -> {
                val receiver = target as DeferredInvocation
                // Kind 16 dispatches the receiver together with its stored argument and returns
                // the dispatch result.
                Invocations.dispatch(receiver, receiver.argument)
            }

            17 -> {
                // Kind 17 binds the settings screen. Its lookups follow the same order-sensitive,
                // first-missing-wins pattern.
                val receiver = target as SettingActivity
                val root = receiver.layoutInflater.inflate(R.layout.activity_setting, null, false)
                val accountInfoTextview = ViewFinder.findChild(R.id.account_info_textview, root) as TextView?
                if (accountInfoTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.account_info_textview))
                    return null
                }

                val alarmTextview = ViewFinder.findChild(R.id.alarm_textview, root) as TextView?
                if (alarmTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.alarm_textview))
                    return null
                }

                val appVersionTextview = ViewFinder.findChild(R.id.app_version_textview, root) as TextView?
                if (appVersionTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.app_version_textview))
                    return null
                }

                val container = ViewFinder.findChild(R.id.container, root) as LinearLayout?
                if (container == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.container))
                    return null
                }

                val emailAccountLayout = ViewFinder.findChild(R.id.email_account_layout, root) as LinearLayout?
                if (emailAccountLayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.email_account_layout))
                    return null
                }

                val logoutTextview = ViewFinder.findChild(R.id.logout_textview, root) as TextView?
                if (logoutTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.logout_textview))
                    return null
                }

                val passwordChangeTextview = ViewFinder.findChild(R.id.password_change_textview, root) as TextView?
                if (passwordChangeTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.password_change_textview))
                    return null
                }

                val pendingDeviceLayout = ViewFinder.findChild(R.id.pending_device_layout, root) as LinearLayout?
                if (pendingDeviceLayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.pending_device_layout))
                    return null
                }

                val pendingDeviceTextview = ViewFinder.findChild(R.id.pending_device_textview, root) as TextView?
                if (pendingDeviceTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.pending_device_textview))
                    return null
                }

                val serviceInfoTextview = ViewFinder.findChild(R.id.service_info_textview, root) as TextView?
                if (serviceInfoTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.service_info_textview))
                    return null
                }

                val topLeftImageview = ViewFinder.findChild(R.id.top_left_imageview, root) as ImageView?
                if (topLeftImageview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.top_left_imageview))
                    return null
                }

                val versionLayout = ViewFinder.findChild(R.id.version_layout, root) as LinearLayout?
                if (versionLayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.version_layout))
                    return null
                }
                // The root must be a LinearLayout, and every child above has been confirmed
                // non-null before this constructor runs.
                SettingBinding(
                    root as LinearLayout,
                    accountInfoTextview,
                    alarmTextview,
                    appVersionTextview,
                    emailAccountLayout,
                    logoutTextview,
                    passwordChangeTextview,
                    pendingDeviceLayout,
                    pendingDeviceTextview,
                    serviceInfoTextview,
                    topLeftImageview,
                    versionLayout
                )
            }

            18 -> {
                // Kind 18 returns the layout resized to the current size, or null when the size is
                // not usable.
                val receiver = target as SizedLayoutNode
                val sizeState = receiver.sizeState as ValueState
                // 9205357640488583168 packs two NaN floats.
                if ((sizeState.value as InstanceSize).packedValue != 9205357640488583168L &&
                    !InstanceSize.isInvalid((sizeState.value as InstanceSize).packedValue)
                ) {
                    // This runs only when the packed size is neither the two-NaN marker nor
                    // rejected by InstanceSize.isInvalid. Otherwise the branch yields null without
                    // touching the layout.
                    receiver.layout.withSize((sizeState.value as InstanceSize).packedValue)
                } else {
                    null
                }
            }

            19 -> {
                // Kind 19 binds the shop screen.
                val receiver = target as ShopActivity
                val root = receiver.layoutInflater.inflate(R.layout.activity_shop, null, false)
                val itemTypeCountTextview = ViewFinder.findChild(R.id.item_type_count_textview, root) as TextView?
                if (itemTypeCountTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.item_type_count_textview))
                    return null
                }

                // my_item_icon_view is taken without a cast, so any View class satisfies this
                // lookup.
                val myItemIconView = ViewFinder.findChild(R.id.my_item_icon_view, root)
                if (myItemIconView == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.my_item_icon_view))
                    return null
                }

                val myItemLayout = ViewFinder.findChild(R.id.my_item_layout, root) as FrameLayout?
                if (myItemLayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.my_item_layout))
                    return null
                }

                val recyclerview = ViewFinder.findChild(R.id.recyclerview, root) as RecyclerView?
                if (recyclerview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.recyclerview))
                    return null
                }

                val topLeftImageview = ViewFinder.findChild(R.id.top_left_imageview, root) as ImageView?
                if (topLeftImageview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.top_left_imageview))
                    return null
                }
                // The root must be a LinearLayout for the shop binding to be built.
                ShopBinding(
                    root as LinearLayout,
                    itemTypeCountTextview,
                    myItemIconView,
                    myItemLayout,
                    recyclerview,
                    topLeftImageview
                )
            }

            20 -> {
                // Kind 20 delivers every invalidated scope to its onChanged callback, then clears
                // the invalidated sets.
                val receiver = target as StateChangeDispatcher
                // The do-while runs at least one pass. It repeats for as long as
                // drainPendingChanges reports that more changes arrived.
                do {
                    // The lock guards isNotifying and the scope maps. Because Kotlin's
                    // synchronized is reentrant, a nested call on the same thread would enter the
                    // block again, and the flag check stops it.
                    synchronized(receiver.lock) {
                        // While a pass is already running, this one skips delivery but still
                        // drains pending changes in the loop condition.
                        if (!receiver.isNotifying) {
                            receiver.isNotifying = true
                            try {
                                val scopeMaps = receiver.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                // Only the first size entries of content are valid scope maps, so
                                // the loop bounds by size, not by the array length.
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Metadata holds one long per group of 8 slots, and lastGroup
                                    // is its length minus 2. For example, a metadata array of
                                    // length 3 gives groups 0 and 1, and a length below 2 skips
                                    // the scan.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // Skip groups in which every slot is empty or deleted.
                                            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                                                // For group < lastGroup, (group - lastGroup) is
                                                // negative, its inv() is non-negative, and ushr 31
                                                // gives 0, so 8 slots are read. For group ==
                                                // lastGroup, inv(0) is -1, and ushr 31 gives 1, so 7
                                                // slots are read.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A clear high bit marks an occupied slot.
                                                    if ((slots and 0xffL) < 128L) {
                                                        // Slot indices combine the group and the slot. For
                                                        // example, group 2, slot 3 reads element (2 shl 3) +
                                                        // 3 = 19.
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifting by 8 brings the next slot's control byte
                                                    // into the low byte.
                                                    slots = slots shr 8
                                                }
                                                // A short group is only ever the last group, so the
                                                // scan ends there.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            // This check ends the scan after the last group when
                                            // that group was skipped as fully empty.
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The invalidated set is cleared after delivery, so each
                                    // element is reported once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                // The flag is reset in finally, so a throwing callback does not
                                // block later passes.
                                receiver.isNotifying = false
                            }
                        }
                    }
                } while (receiver.drainPendingChanges())
                Unit
            }

            21 -> {
                // Kind 21 binds the special-like message dialog.
                val receiver = target as ProfileDialog
                val root = receiver.layoutInflater.inflate(R.layout.dialog_special_like_msg, null, false)
                val ageTextview = ViewFinder.findChild(R.id.age_textview, root) as TextView?
                if (ageTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.age_textview))
                    return null
                }

                val closeImageview = ViewFinder.findChild(R.id.close_imageview, root) as ImageView?
                if (closeImageview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.close_imageview))
                    return null
                }

                val flagImageview = ViewFinder.findChild(R.id.flag_imageview, root) as ImageView?
                if (flagImageview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.flag_imageview))
                    return null
                }

                val itemCountTextview = ViewFinder.findChild(R.id.item_count_textview, root) as TextView?
                if (itemCountTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.item_count_textview))
                    return null
                }

                val mainLayout = ViewFinder.findChild(R.id.main_layout, root) as LinearLayout?
                if (mainLayout == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.main_layout))
                    return null
                }

                val nameTextview = ViewFinder.findChild(R.id.name_textview, root) as TextView?
                if (nameTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.name_textview))
                    return null
                }

                val photoImageview = ViewFinder.findChild(R.id.photo_imageview, root) as ImageView?
                if (photoImageview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.photo_imageview))
                    return null
                }

                val sendOnlyLikeTextview = ViewFinder.findChild(R.id.send_only_like_textview, root) as TextView?
                if (sendOnlyLikeTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.send_only_like_textview))
                    return null
                }

                val sendTextview = ViewFinder.findChild(R.id.send_textview, root) as TextView?
                if (sendTextview == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.send_textview))
                    return null
                }

                // A view under this ID that is not a TextInputEditText throws a ClassCastException
                // rather than being reported as missing.
                val textInputEditText = ViewFinder.findChild(R.id.text_input_edit_text, root) as TextInputEditText?
                if (textInputEditText == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.text_input_edit_text))
                    return null
                }
                // The root must be a FrameLayout. The children are passed in the order of the
                // binding's constructor.
                SpecialLikeMsgBinding(
                    root as FrameLayout,
                    ageTextview,
                    closeImageview,
                    flagImageview,
                    itemCountTextview,
                    mainLayout,
                    nameTextview,
                    photoImageview,
                    sendOnlyLikeTextview,
                    sendTextview,
                    textInputEditText
                )
            }

            22 -> {
                // Kind 22 checks for the logo animation view, then wraps the splash root in a
                // FrameLayoutHolder.
                val receiver = target as SplashActivity
                val root = receiver.layoutInflater.inflate(R.layout.activity_splash, null, false)
                val logoLottieView = ViewFinder.findChild(R.id.logo_lottie_view, root) as LottieAnimationView?
                if (logoLottieView == null) {
                    ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.logo_lottie_view))
                    return null
                }
                // The holder receives only the root, which must be a FrameLayout.
                FrameLayoutHolder(
                    root as FrameLayout
                )
            }

            23 -> {
                // Kind 23 returns a log message that names the session, set in backticks.
                val receiver = target as SsoSessionTokenLoader
                "Attempting to load token using token provider for sso-session: `${receiver.sessionName}`"
            }

            24 -> {
                // Kind 24 invalidates every tracked slot state when the root's child count has
                // changed, then requests a new measure.
                val host = (target as ActionRef).slotHost()
                val root = host.root
                // The current count is read from the root's child list vector.
                val childCount = ((root.childList() as NodeChildList).vector as ArrayVector).size
                // Equal counts skip all of this work. For example, tracked 3 with 4 children marks
                // each occupied slot state invalidated and requests an update.
                if (host.trackedChildCount != childCount) {
                    val slotStates = host.slotStates
                    val values = slotStates.values
                    val metadata = slotStates.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Skip groups in which every slot is empty or deleted.
                            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                                // This uses the same group walk as kind 20: 8 slots per full group
                                // and 7 in the last group.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A clear high bit marks an occupied slot.
                                    if ((slots and 0xffL) < 128L) {
                                        (values[(group shl 3) + slot] as SlotState).invalidated = true
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // A root with a lookahead parent gets a lookahead update, and only when none
                    // is pending, so repeated calls do not queue duplicates.
                    if (root.lookaheadParent != null) {
                        if (!root.measureState.lookaheadPending) {
                            LayoutTreeNode.requestLookaheadUpdate(root, false, 7)
                        }
                    } else if (!root.isRemeasurePending()) {
                        // Without a lookahead parent, a plain update is requested, and only when
                        // no remeasure is already pending.
                        LayoutTreeNode.requestUpdate(root, false, 7)
                    }
                }
                Unit
            }

            // Kinds 25 to 28 build their bindings in the private helpers below and return the same
            // null on a missing child.
            25 -> bindSubsLikeDialog()

            26 -> bindSubsOldSubsDialog()

            27 -> bindSubsPhotoVerifiedDialog()

            28 -> bindSubsVisitorDialog()

            else -> {
                val receiver = target as ConfigBuilder2
                // Any kind not listed above, including negative kinds, creates a PrefsStore from
                // the receiver's context under a fixed store name.
                PrefsStore(receiver.context as Context, "tapjoyCacheData")
            }
        }
    }

    /**
     * Builds the binding for kind 25 from an OptionDialog's inflater. close_view is taken without
     * a cast, so any View class fits. The first missing child is reported and yields null, and the
     * root must be a FrameLayout.
     */
    private fun bindSubsLikeDialog(): SubsLikeDialogBinding? {
        val receiver = target as OptionDialog
        val root = receiver.layoutInflater.inflate(R.layout.dialog_suggestion_subs_like, null, false)
        val closeView = ViewFinder.findChild(R.id.close_view, root)
        if (closeView == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.close_view))
            return null
        }

        val nextTextview = ViewFinder.findChild(R.id.next_textview, root) as TextView?
        if (nextTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.next_textview))
            return null
        }

        val titleTextview = ViewFinder.findChild(R.id.title_textview, root) as TextView?
        if (titleTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.title_textview))
            return null
        }

        val tooltipTextview = ViewFinder.findChild(R.id.tooltip_textview, root) as TextView?
        if (tooltipTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.tooltip_textview))
            return null
        }
        return SubsLikeDialogBinding(
            root as FrameLayout,
            closeView,
            nextTextview,
            tooltipTextview
        )
    }

    /**
     * Builds the binding for kind 26 from a ListDialog's inflater. It also requires a
     * LottieAnimationView under lottie_animation_view, and a view of another class there throws
     * rather than being reported. As in the other helpers, the first missing child yields null,
     * and the root must be a FrameLayout.
     */
    private fun bindSubsOldSubsDialog(): SubsOldSubsDialogBinding? {
        val receiver = target as ListDialog
        val root = receiver.layoutInflater.inflate(R.layout.dialog_suggestion_subs_old_subs, null, false)
        val closeView = ViewFinder.findChild(R.id.close_view, root)
        if (closeView == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.close_view))
            return null
        }

        val lottieAnimationView = ViewFinder.findChild(R.id.lottie_animation_view, root) as LottieAnimationView?
        if (lottieAnimationView == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.lottie_animation_view))
            return null
        }

        val nextTextview = ViewFinder.findChild(R.id.next_textview, root) as TextView?
        if (nextTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.next_textview))
            return null
        }

        val titleTextview = ViewFinder.findChild(R.id.title_textview, root) as TextView?
        if (titleTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.title_textview))
            return null
        }

        val tooltipTextview = ViewFinder.findChild(R.id.tooltip_textview, root) as TextView?
        if (tooltipTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.tooltip_textview))
            return null
        }
        return SubsOldSubsDialogBinding(
            root as FrameLayout,
            closeView,
            nextTextview,
            tooltipTextview
        )
    }

    /**
     * Builds the binding for kind 27 from a RenewalDialog's inflater. It checks the same four IDs
     * as the kind 25 helper and returns null at the first missing one. The root must be a
     * FrameLayout.
     */
    private fun bindSubsPhotoVerifiedDialog(): RenewalDialogBinding2? {
        val receiver = target as RenewalDialog
        val root = receiver.layoutInflater.inflate(R.layout.dialog_suggestion_subs_photo_verified, null, false)
        val closeView = ViewFinder.findChild(R.id.close_view, root)
        if (closeView == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.close_view))
            return null
        }

        val nextTextview = ViewFinder.findChild(R.id.next_textview, root) as TextView?
        if (nextTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.next_textview))
            return null
        }

        val titleTextview = ViewFinder.findChild(R.id.title_textview, root) as TextView?
        if (titleTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.title_textview))
            return null
        }

        val tooltipTextview = ViewFinder.findChild(R.id.tooltip_textview, root) as TextView?
        if (tooltipTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.tooltip_textview))
            return null
        }
        return RenewalDialogBinding2(
            root as FrameLayout,
            closeView,
            nextTextview,
            tooltipTextview
        )
    }

    /**
     * Builds the binding for kind 28 from a ConfirmDialog's inflater. It checks the same four IDs
     * in the same order as the other helpers, so any missing one is reported the same way. The
     * root must be a FrameLayout.
     */
    private fun bindSubsVisitorDialog(): SubsVisitorDialogBinding? {
        val receiver = target as ConfirmDialog
        val root = receiver.layoutInflater.inflate(R.layout.dialog_suggestion_subs_visitor, null, false)
        val closeView = ViewFinder.findChild(R.id.close_view, root)
        if (closeView == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.close_view))
            return null
        }

        val nextTextview = ViewFinder.findChild(R.id.next_textview, root) as TextView?
        if (nextTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.next_textview))
            return null
        }

        val titleTextview = ViewFinder.findChild(R.id.title_textview, root) as TextView?
        if (titleTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.title_textview))
            return null
        }

        val tooltipTextview = ViewFinder.findChild(R.id.tooltip_textview, root) as TextView?
        if (tooltipTextview == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.tooltip_textview))
            return null
        }
        return SubsVisitorDialogBinding(
            root as FrameLayout,
            closeView,
            nextTextview,
            tooltipTextview
        )
    }
}
