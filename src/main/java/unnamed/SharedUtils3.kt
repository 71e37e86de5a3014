/*
 * Collects unrelated static helpers in one companion object: bit readers for stream headers, ID3
 * and seek table readers, a codec string builder, a list-and-detail Compose screen, pointer offset
 * math, a body length check, map camera updates over a binder, keyframe parsers and a custom tabs
 * lookup. Apart from skipLanguageTag, which two header readers share, and the offset methods
 * feeding one another, the helpers are independent. The mutable shared state is
 * cameraUpdateFactory, which the camera methods need assigned first, and customTabsPackage, which
 * caches the browser lookup. Bit readers consume fields strictly in stream order and leave the
 * reader just past what they parsed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModelStoreOwner

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.math.BigInteger
import java.util.Arrays
import java.util.Locale

abstract class SharedUtils3 {
    companion object {
        /**
         * Must be set before cameraUpdateForPosition or cameraUpdateForLatLng is called.
         */
        @JvmField
        var cameraUpdateFactory: CameraUpdateFactoryProxy? = null
        /**
         * Written by getCustomTabsPackage on each lookup and readable or writable by any caller. A
         * non-null value set from outside is returned without consulting the package manager.
         */
        @JvmField
        var customTabsPackage: String? = null
        /**
         * This is one shared array instance, so a write into it by any caller changes it for every
         * other user of the field.
         */
        @JvmField
        val START_CODE = byteArrayOf(0, 0, 0, 1)
        /**
         * Indexed by profile space 0..3; space 0 adds no prefix.
         */
        @JvmField
        val PROFILE_SPACE_NAMES = arrayOf("", "A", "B", "C")
        @JvmField
        val DEFAULT_CONFIG = ConfigEntry(10, false)
        /**
         * Indexed by a 4-bit field in parseAudioHeader; only indices 0..13 are read.
         */
        @JvmField
        val SAMPLE_RATE_TABLE = intArrayOf(2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048)
        @JvmField
        val DEFAULT_SETTINGS = SettingsEntry(18)

        /**
         * Reads one extension block field by field and may set extensionParameter on the stream
         * info. Every read and skip count matters, because changing any of them shifts every later
         * field read from the same reader. The only throw shown here is skipLanguageTag's length
         * check, reached through the trailing flags.
         */
        @JvmStatic
        @Throws(MalformedStreamException::class)
        fun parseExtensionFlags(bits: BitReader, sdkDevkitRequestOwnerKey: StreamInfo) {
            bits.skipBits(2)
            // Read once before the loop, this flag picks the same branch for every sub-layer. When
            // it is set, each sub-layer skips a fixed 24 bits and never sets extensionParameter.
            val extendedProfilePresentFlag = bits.readBit()
            // Eight bits, so the loop runs from 0 to 255 times; with 0 it goes straight to the
            // trailing flags.
            val extraSubLayerParameterFlagCount = bits.readBits(8)
            var i = 0
            while (i < extraSubLayerParameterFlagCount) {
                bits.skipBits(2)
                val extraSubLayerLevelPresentFlag = bits.readBit()
                // Five more bits belong to this sub-layer only when its own flag is set, so
                // sub-layers may differ in length.
                if (extraSubLayerLevelPresentFlag) {
                    bits.skipBits(5)
                }
                if (extendedProfilePresentFlag) {
                    bits.skipBits(24)
                } else {
                    // A set bit means this sub-layer carries the parameter; a clear inner bit then
                    // puts four extra bits before the six-bit value.
                    if (bits.readBit()) {
                        if (!bits.readBit()) {
                            bits.skipBits(4)
                        }
                        // Gives 1..64. When several sub-layers set it, the last one wins.
                        sdkDevkitRequestOwnerKey.extensionParameter = bits.readBits(6) + 1
                    }
                    // These four bits end every non-extended sub-layer, whether or not the
                    // parameter was present.
                    bits.skipBits(4)
                }
                i = i + 1
            }
            // After all sub-layers, a set bit opens a trailer: three skipped bits, then a language
            // tag only if a second flag is set.
            if (bits.readBit()) {
                bits.skipBits(3)
                if (bits.readBit()) {
                    skipLanguageTag(bits)
                }
            }
        }

        /**
         * Reads a six-bit byte count and skips that many bytes. Six bits allow 0 to 63, and the
         * check rejects 0, 1 and 43 to 63 before anything is skipped, so a bad count leaves the
         * reader just past the count field.
         */
        @JvmStatic
        @Throws(MalformedStreamException::class)
        fun skipLanguageTag(bits: BitReader) {
            val langstrLength = bits.readBits(6)
            if (langstrLength < 2 || langstrLength > 42) {
                throw MalformedStreamException.malformed(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.", Integer.valueOf(langstrLength)))
            }
            // Shifting left by 3 turns bytes into bits, so a count of 10 skips 80 bits.
            bits.skipBits(langstrLength shl 3)
        }

        /**
         * Composable with compiler-style change tracking. The group keys passed to start*Group
         * must stay unique and stable, or remembered values are lost and slots mismatch.
         */
        @JvmStatic
        fun ListDetailScreen(viewModel: ListDetailViewModel, label: String, enabled: Boolean, composer: Composer, changed: Int) {
            // Renders a list-and-detail navigation screen. When a parameter changed or execution
            // is forced, it resolves the view model, runs an optional effect, keeps a remembered
            // back stack, derives a size class from window breakpoints, reads fold features and
            // hands list and detail entries to NavigationHost. Otherwise it skips the body and
            // keeps the passed viewModel.
            val horizontal = FoldOrientation.HORIZONTAL
            val vertical = FoldOrientation.VERTICAL
            val empty = ComposerSentinels.EMPTY
            val composerImpl = composer as RuntimeComposer
            // endRestartGroup closes this restart group at the end, and the group's scope is what
            // reruns the function on recomposition.
            composerImpl.startRestartGroup(1574643533)
            // Change bits of the parameters, as tracked by the composer
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            // When the caller left the viewModel bits 6 empty, they are set to 2, unchanged,
            // without any check. Label's bits 0x30 are filled only when empty too: 32 if the
            // composer sees a new label, 16 if not.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
            }
            // enabled uses bits 0x180 the same way, 256 for changed and 128 for unchanged, so a
            // new enabled value alone makes the masked sum differ from 146.
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedFlag(enabled)) 256 else 128)
            }
            val resolvedViewModel: ListDetailViewModel
            // 146 is 2 + 16 + 128, all three parameters unchanged. The body may then be skipped
            // unless bit 1 forces execution.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // startDefaults and endDefaults bracket the viewModel choice; the branch below
                // picks between the caller's value and one looked up from the store owner.
                composerImpl.startDefaults()
                // Bit 1 of changed with valid defaults reuses the passed viewModel. Otherwise it
                // is resolved from the store owner.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resolvedViewModel = viewModel
                } else {
                    val owner = composerImpl.consume(ViewModelLocals.STORE_OWNER) as ViewModelStoreOwner?
                    if (owner == null) {
                        Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return
                    }
                    // Owners that supply default creation extras pass them on; any other owner
                    // gets EmptyCreationExtras.
                    val extras = if (owner is DefaultExtrasOwner) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE
                    resolvedViewModel = ViewModelLookup.resolve(ListDetailViewModel::class, owner, extras, composerImpl) as ListDetailViewModel
                }
                composerImpl.endDefaults()
                // Both branches open a replace group, so toggling enabled swaps groups instead of
                // shifting slots. The effect is rebuilt when the viewModel instance changes.
                if (enabled) {
                    composerImpl.startReplaceGroup(572856309)
                    val instanceChanged = composerImpl.changedInstance(resolvedViewModel)
                    var effect = composerImpl.rememberedValue()
                    if (instanceChanged || effect === empty) {
                        effect = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l(resolvedViewModel, null, 8)
                        composerImpl.updateRememberedValue(effect)
                    }
                    Effects.launched(composerImpl, resolvedViewModel, effect as Function2<*, *, *>)
                } else {
                    composerImpl.startReplaceGroup(571587541)
                }
                // Closes whichever replace group the enabled branch opened. Each branch opens
                // exactly one, so this single end keeps the groups balanced.
                composerImpl.endGroup(false)
                var backStackValue = composerImpl.rememberedValue()
                // The back stack is created once per composition, starting with the list
                // destination, and survives recomposition.
                if (backStackValue === empty) {
                    // The stack starts with the list destination alone, so the list pane is the
                    // first entry shown. Because it is a SnapshotStateList, composables that read
                    // it see its later changes.
                    val initial = arrayOf<Destination>(ListDestination.INSTANCE)
                    val created = SnapshotStateList<Destination>()
                    created.addAll(initial.toList())
                    composerImpl.updateRememberedValue(created)
                    backStackValue = created
                }
                val backStack = backStackValue as SnapshotStateList<Destination>
                // The density and window reads sit in their own replace group, closed right after
                // the dp size is computed.
                composerImpl.startReplaceGroup(760658738)
                val density = composerImpl.consume(UiLocals.DENSITY) as ScreenDensity
                val windowInfo = composerImpl.consume(UiLocals.WINDOW_INFO) as LazyWindowInfo
                var sizeState = windowInfo.sizeState
                // The size state is built once from the provider, then the provider is dropped.
                if (sizeState == null) {
                    val sizeProvider = windowInfo.sizeProvider
                    sizeState = androidx.compose.runtime.e.e(if (sizeProvider != null) sizeProvider.invoke() as WindowSizeHolder else WindowSizeHolder.ZERO)
                    windowInfo.sizeState = sizeState
                    windowInfo.sizeProvider = null
                }
                // The stored window size is converted with the current density into a dp size, so
                // breakpoints compare in dp rather than pixels.
                val dpSize = density.toDpSize(SizeConversions.toSize(((sizeState as ValueState).value as WindowSizeHolder).size))
                composerImpl.endGroup(false)
                val widthBreakpoints = WidthBreakpoints.VALUES
                val heightBreakpoints = HeightBreakpoints.VALUES
                val fittingWidths = ArrayList<Any?>()
                // Picks the largest breakpoint not above the window width. With breakpoints 0, 600
                // and 840 and a 700dp width, 600 is chosen. If none fits, the method stops via
                // noSuchElement.
                for (candidate in widthBreakpoints as Iterable<*>) {
                    val breakpoint = (candidate as DpValue).value
                    if (DpValue.compare(DpSizes.width(dpSize), breakpoint) >= 0) {
                        fittingWidths.add(candidate)
                    }
                }
                val widthIterator = fittingWidths.iterator()
                if (!widthIterator.hasNext()) {
                    CollectionErrors.noSuchElement()
                    return
                }
                var maxWidth = (widthIterator.next() as DpValue).value
                while (widthIterator.hasNext()) {
                    maxWidth = Math.max(maxWidth, (widthIterator.next() as DpValue).value)
                }
                // Heights follow the width rule: the largest height breakpoint not above the
                // window height, or an early stop when none fits.
                val fittingHeights = ArrayList<Any?>()
                for (candidate in heightBreakpoints as Iterable<*>) {
                    val breakpoint = (candidate as DpValue).value
                    if (DpValue.compare(DpSizes.height(dpSize), breakpoint) >= 0) {
                        fittingHeights.add(candidate)
                    }
                }
                val heightIterator = fittingHeights.iterator()
                if (!heightIterator.hasNext()) {
                    CollectionErrors.noSuchElement()
                    return
                }
                var maxHeight = (heightIterator.next() as DpValue).value
                while (heightIterator.hasNext()) {
                    maxHeight = Math.max(maxHeight, (heightIterator.next() as DpValue).value)
                }
                // toInt truncates toward zero, so a breakpoint of 600.5 dp would become 600 in the
                // size class.
                val sizeClass = SizeClass(maxWidth.toInt(), maxHeight.toInt())
                val context = composerImpl.consume(AndroidLocals.CONTEXT) as Context
                val contextChanged = composerImpl.changed(context)
                var featureFlow = composerImpl.rememberedValue()
                // The layout feature flow is rebuilt only when the Context changes.
                if (contextChanged || featureFlow === empty) {
                    // A backend already held by the tracker factory is used as is; the legacy
                    // backend below is reached only when that value is null.
                    var backend = WindowTrackerFactory.extensionBackend.value as LayoutBackend?
                    if (backend == null) {
                        // Double-checked creation under LOCK, so one shared backend is built. Any
                        // failure, an older version or unsupported compat gives a null compat, but
                        // the backend is still created.
                        if (LegacyLayoutBackend.instance == null) {
                            val lock = LegacyLayoutBackend.LOCK
                            lock.lock()
                            try {
                                if (LegacyLayoutBackend.instance == null) {
                                    var compat: LegacyLayoutCompat?
                                    try {
                                        val version = LegacyVersions.current()
                                        if (version != null) {
                                            val minimum = ApiVersion.MINIMUM
                                            // Versions compare by their BigInteger numeric values,
                                            // so a version equal to the minimum still qualifies.
                                            val current = version.numericValue.value as BigInteger
                                            if (current.compareTo(minimum.numericValue.value as BigInteger) >= 0) {
                                                compat = LegacyLayoutCompat(context)
                                                if (!compat.isSupported()) {
                                                    compat = null
                                                }
                                            } else {
                                                compat = null
                                            }
                                        } else {
                                            compat = null
                                        }
                                    } catch (e: Throwable) {
                                        compat = null
                                    }
                                    LegacyLayoutBackend.instance = LegacyLayoutBackend(compat)
                                }
                            } finally {
                                lock.unlock()
                            }
                        }
                        // By this point the instance is set, whether this thread or an earlier
                        // caller built it, so the non-null assertion holds.
                        backend = LegacyLayoutBackend.instance!!
                    }
                    val calculator = MetricsCalculator()
                    val callback = TrackerCallback(27)
                    TrackerSetup.ensureInitialized()
                    val tracker = LayoutInfoTracker(calculator, backend, callback)
                    val producerFlow = Flows.fromProducer(LayoutInfoProducer(tracker, context, null, 3))
                    // The producer flow is moved onto DispatcherHolder.dispatcher and wrapped in a
                    // FeatureFlow. That flow is remembered, so recompositions with the same
                    // Context share it.
                    val dispatchedFlow = FlowOperators.onDispatcher(producerFlow, DispatcherHolder.dispatcher)
                    featureFlow = FeatureFlow(dispatchedFlow, 0)
                    composerImpl.updateRememberedValue(featureFlow)
                }
                // Collection starts from an empty list, so the first pass sees no fold features
                // and later emissions recompose with the real ones.
                val features = FlowStates.collectState(featureFlow as ValueFlow, emptyList<Any?>(), null, composerImpl, 48, 2).value as List<*>
                val fullOcclusion = OcclusionType.FULL
                val halfOpened = FoldState.HALF_OPENED
                val foldInfos = ArrayList<Any?>()
                // Each FoldFeature becomes a FoldInfo of its rect and four flags; with no features
                // the loop adds nothing.
                for (item in features) {
                    val feature = item as FoldFeature
                    val bounds = feature.bounds
                    bounds.width()
                    bounds.height()
                    val featureBounds = feature.bounds
                    val state = feature.state
                    val rect = RectConversions.fromAndroid(featureBounds.toRect())
                    // Only the FLAT state counts as flat; half-opened and any other state give
                    // false.
                    val isFlat = state === FoldState.FLAT
                    val orientationBounds = feature.bounds
                    // A feature is vertical when width <= height.
                    val isVertical = (if (orientationBounds.width() > orientationBounds.height()) horizontal else vertical) === vertical
                    val type = feature.type
                    // A hinge always separates; a fold separates only when half-opened.
                    val isSeparating = type === FoldType.HINGE || type === FoldType.FOLD && state === halfOpened
                    // A feature occludes only when its bounds have non-zero width and height.
                    val isOccluding = (if (featureBounds.width() != 0 && featureBounds.height() != 0) fullOcclusion else OcclusionType.NONE) === fullOcclusion
                    foldInfos.add(FoldInfo(rect, isFlat, isVertical, isSeparating, isOccluding))
                }
                val sizeClassChanged = composerImpl.changed(sizeClass)
                var strategyValue = composerImpl.rememberedValue()
                // A new strategy is built only when the size class changes, so the host keeps the
                // same strategy object across recompositions at the same breakpoints.
                if (sizeClassChanged || strategyValue === empty) {
                    strategyValue = ListDetailStrategy(sizeClass)
                    composerImpl.updateRememberedValue(strategyValue)
                }
                val strategy = strategyValue as ListDetailStrategy
                // Walk the context wrappers up to the hosting activity, if any
                var hostContext = composerImpl.consume(AndroidLocals.CONTEXT) as Context
                var activity: Activity? = null
                // Unwraps ContextWrappers until an Activity is found. A non-wrapper context gives
                // a null activity.
                while (true) {
                    if (hostContext !is ContextWrapper) {
                        activity = null
                        break
                    }
                    if (hostContext is Activity) {
                        activity = hostContext
                        break
                    }
                    hostContext = hostContext.baseContext
                }
                var popValue = composerImpl.rememberedValue()
                if (popValue === empty) {
                    // Created once with the remembered back stack. That stack object is never
                    // replaced, so the callback keeps acting on the stack the host displays.
                    popValue = BackStackPopper(backStack, 0)
                    composerImpl.updateRememberedValue(popValue)
                }
                val onBack = popValue as Function0<*>
                val strategies = listOf(strategy)
                composerImpl.startReplaceGroup(1403966846)
                val builder = EntryProviderBuilder(21)
                // These metadata keys mark which entry is the list pane and which is the detail
                // pane.
                val listMetadata = mapOf("ListDetailScene-List" to true)
                // The list pane receives the viewModel, label, host activity (null when none was
                // found), enabled and the shared back stack; the detail pane below receives only
                // the viewModel and the stack.
                val listContent = ComposableLambdas.remember(1354652440, composerImpl, ListPaneContent(resolvedViewModel, label, activity, enabled, backStack))
                val listKey = EntryKeys.LIST
                // Entries are registered by destination class, each with metadata marking its pane
                // and its own key.
                builder.addEntry(ListDestination::class, listKey, EntryMetadata(listMetadata, 0), listContent)
                val detailMetadata = mapOf("ListDetailScene-Detail" to true)
                val detailContent = ComposableLambdas.remember(-88863884, composerImpl, DetailPaneContent(resolvedViewModel, backStack, 3))
                val detailKey = EntryKeys.DETAIL
                builder.addEntry(DetailDestination::class, detailKey, EntryMetadata(detailMetadata, 1), detailContent)
                val provider = EntryProvider(builder, 10)
                composerImpl.endGroup(false)
                NavigationHost.display(backStack, null, null, onBack, null, strategies, null, null, null, null, provider, composerImpl, 3078)
            } else {
                // On a skip, nothing inside the body is read or remembered; the passed viewModel
                // is kept so the restart block below has a value.
                composerImpl.skipToGroupEnd()
                resolvedViewModel = viewModel
            }
            // A null scope means there is nothing to rerun, so no restart block is set.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Recomposition reruns with the resolved viewModel and the original changed bits.
                scope.updateBlock = ListDetailRestarter(resolvedViewModel, label, enabled, changed)
            }
        }

        /**
         * Builds an RFC 6381 style codec string. Profile space 0, idc 1, flags 0x60, tier false,
         * level 93 and constraint bytes [0xB0, 0, 0, 0, 0, 0] give "hvc1.1.60.L93.B0".
         */
        @JvmStatic
        fun buildHevcCodecString(
            generalProfileSpace: Int,
            generalProfileTierFlag: Boolean,
            generalProfileIdc: Int,
            generalProfileCompatibilityFlags: Int,
            constraintBytes: IntArray,
            generalLevelIdc: Int
        ): String {
            // generalProfileSpace must be 0..3, or the lookup throws
            // ArrayIndexOutOfBoundsException.
            val profileSpaceString = PROFILE_SPACE_NAMES[generalProfileSpace]
            // The tier flag becomes H when set and L otherwise. Idc and level print in decimal and
            // the compatibility flags in uppercase hex without padding, so flags 0x6 print as 6.
            val profileTierString = if (generalProfileTierFlag) "H" else "L"
            // Locale.US keeps digits and hex letters ASCII whatever the device locale.
            val builder = StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", profileSpaceString, generalProfileIdc, generalProfileCompatibilityFlags, Character.valueOf(profileTierString[0]), generalLevelIdc))
            // i ends as the number of bytes up to the last non-zero one. For [0xB0, 0, 0, 0, 0, 0]
            // it stops at 1, so only B0 is appended.
            var i = constraintBytes.size
            // Trailing zero constraint bytes are omitted; an all-zero array adds no suffix.
            while (i > 0 && constraintBytes[i - 1] == 0) {
                i--
            }
            // Each kept byte becomes two uppercase hex digits after a dot, zero-padded, so 5 gives
            // .05; a zero byte before a non-zero one still prints as .00.
            for (i2 in 0 until i) {
                builder.append(String.format(".%02X", Integer.valueOf(constraintBytes[i2])))
            }
            return builder.toString()
        }

        /**
         * Reads only the previous and current pressed flags; consumption and position play no
         * part, so a consumed press still counts.
         */
        @JvmStatic
        fun isStartAnchored(sdkDevkitInvalidatableStoreKey: PointerChange): Boolean {
            // True only on the transition from not pressed to pressed; a pointer held down across
            // events gives false.
            return !sdkDevkitInvalidatableStoreKey.previousPressed && sdkDevkitInvalidatableStoreKey.pressed
        }

        /**
         * A pointer that is still down, or up in both states, gives false.
         */
        @JvmStatic
        fun isEndAnchored(sdkDevkitInvalidatableStoreKey: PointerChange): Boolean {
            // True only on the transition from pressed to released.
            return sdkDevkitInvalidatableStoreKey.previousPressed && !sdkDevkitInvalidatableStoreKey.pressed
        }

        /**
         * Compares a declared body length with the count of bytes actually received, j, and throws
         * only when the length is known, the method is not HEAD and the two differ.
         */
        @JvmStatic
        fun checkContentLength(
            contentLength: Long?,
            j: Long,
            sdkDevkitPartner: RequestMethod
        ) {
            // No check when the length is unknown (null or negative) or for HEAD, which carries no
            // body.
            if (contentLength == null || contentLength < 0 || sdkDevkitPartner == RequestMethod.HEAD) {
                return
            }
            // Exact equality is required, so receiving more bytes than declared throws just as
            // receiving fewer does.
            if (contentLength == j) {
                return
            }
            // For example, an expected 100 bytes with 90 received throws.
            throw IllegalStateException("Content-Length mismatch: expected $contentLength bytes, but received $j bytes")
        }

        /**
         * Each call builds a new object whichever branch is taken, so callers never share a
         * factory through this method.
         */
        @JvmStatic
        fun createDefaultFactory(): ObjectFactory {
            // DefaultFactory is returned only while sharedInstance is null.
            return if (DefaultFactory.sharedInstance == null) DefaultFactory() else FallbackFactory(3)
        }

        /**
         * Inserts the extra on first use, so later calls return the same instance. store.table
         * must be a LinkedHashMap or the cast throws.
         */
        @JvmStatic
        fun getOrCreateExtra(hashMap: AttributeContainer): AttributeExtra {
            val sdkDevkitAttributeKey1 = AttributeExtra.KEY
            val hashMap1 = hashMap.store.table
            // A key mapped to null is treated like a missing key, and a fresh extra replaces it.
            var attributeKey = (hashMap1 as java.util.LinkedHashMap<Any, Any?>)[sdkDevkitAttributeKey1]
            if (attributeKey == null) {
                attributeKey = AttributeExtra(null, 3)
                hashMap1[sdkDevkitAttributeKey1] = attributeKey
            }
            return attributeKey as AttributeExtra
        }

        /**
         * Writes the camera position into a parcel from the factory, sends it as transaction 7,
         * and wraps the binder in the reply as a CameraUpdateHandle.
         */
        @JvmStatic
        fun cameraUpdateForPosition(position: CameraPosition): CameraUpdateHandle? {
            try {
                val factory = cameraUpdateFactory
                // cameraUpdateFactory must be assigned before use, or the check fails.
                Checks.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                val parcel = factory!!.obtainData()
                ParcelWriter.write(parcel, position)
                val reply = factory.transact(7, parcel)
                val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
                // The reply is recycled only after the binder is read.
                reply.recycle()
                return CameraUpdateHandle(wrapper)
            } catch (e: RemoteException) {
                // The return null is reached only if rethrow returns normally.
                RemoteErrors.rethrow(e)
                return null
            }
        }

        /**
         * Follows cameraUpdateForPosition step for step, but uses transaction 9 and appends a zoom
         * float after the coordinates.
         */
        @JvmStatic
        fun cameraUpdateForLatLng(latLng: LatLng): CameraUpdateHandle? {
            try {
                val factory = cameraUpdateFactory
                Checks.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                val parcel = factory!!.obtainData()
                // The LatLng goes first and the zoom after it, since a parcel is read back in the
                // order it was written.
                ParcelWriter.write(parcel, latLng)
                // Zoom level
                parcel.writeFloat(15.0f)
                val reply = factory.transact(9, parcel)
                val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
                reply.recycle()
                return CameraUpdateHandle(wrapper)
            } catch (e: RemoteException) {
                RemoteErrors.rethrow(e)
                return null
            }
        }

        /**
         * Parses keyframes at scale 1.0 with NoopLogger.DEFAULT as the value parser and wraps them
         * with the int 0. The other keyframe creators differ only in parser, scale, the final
         * parse flag and that int.
         */
        @JvmStatic
        @Throws(JsonParseException::class)
        fun createTrackSamples(reader: JsonStreamSource, composition: AnimationComposition): AnimatableValue {
            return AnimatableValue(KeyframeParsing.parse(reader, composition, 1.0f, NoopLogger.DEFAULT, false), 0)
        }

        /**
         * Returns a ScaledAnimatable wrapped with 1 instead of an AnimatableValue, with
         * FloatValueParser reading each value.
         */
        @JvmStatic
        @Throws(JsonParseException::class)
        fun createTrackSamplesWithMode(
            sdkDevkitPendingResultKey1: JsonSource,
            composition: AnimationComposition,
            z: Boolean
        ): ScaledAnimatable {
            // z selects dp scaling; otherwise values are used unscaled.
            return ScaledAnimatable(KeyframeParsing.parse(sdkDevkitPendingResultKey1, composition, if (z) DisplayScale.dpScale() else 1.0f, FloatValueParser.INSTANCE, false), 1)
        }

        /**
         * Parses gradient keyframes with a parser set to expect sdkDevkitRequestQueueBuildInfo
         * color points, then gives each keyframe's start and end gradients one shared set of stop
         * positions.
         */
        @JvmStatic
        @Throws(JsonParseException::class)
        fun mergeTrackSamples(reader: JsonStreamSource, composition: AnimationComposition, sdkDevkitRequestQueueBuildInfo: Int): AnimatableValue {
            val mp4ParserVendorId1 = GradientParser(1)
            mp4ParserVendorId1.colorPointCount = sdkDevkitRequestQueueBuildInfo
            val list = KeyframeParsing.parse(reader, composition, 1.0f, mp4ParserVendorId1, false)
            var i = 0
            // Works in place on the parsed list: every slot is written back, whether its keyframe
            // was rebuilt or not.
            while (i < list.size) {
                var pairs = list[i] as Keyframe
                // Keyframes with a null start or end value, or with equal stop counts, are stored
                // back unchanged.
                val sdkDevkitDatabaseEvent11 = pairs.startValue as GradientColor?
                val mutableMap1 = pairs.endValue as GradientColor?
                if (sdkDevkitDatabaseEvent11 != null && mutableMap1 != null) {
                    val size = sdkDevkitDatabaseEvent11.positions.size
                    val endPositions = mutableMap1.positions
                    if (size != endPositions.size) {
                        // Merge both position sets into one sorted list without duplicates
                        val alignedSize = sdkDevkitDatabaseEvent11.positions.size + endPositions.size
                        // The array holds every start and end stop, duplicates included, so 3 and
                        // 2 stops give 5 slots.
                        val merged = FloatArray(alignedSize)
                        val startPositions = sdkDevkitDatabaseEvent11.positions
                        // Start positions fill the front and end positions follow; the sort then
                        // puts equal values next to each other.
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, sdkDevkitDatabaseEvent11.positions.size, endPositions.size)
                        // Merges both position sets into one sorted set so that both gradient
                        // values get the same stops and can be paired stop by stop. For example,
                        // start [0, 0.5, 1] and end [0, 1] become [0, 0, 0.5, 1, 1], which
                        // deduplicates to [0, 0.5, 1].
                        java.util.Arrays.sort(merged)
                        var j = 0
                        // The value starts as NaN because NaN never equals any float, so merged[0]
                        // is always kept.
                        var f = Float.NaN
                        var i2 = 0
                        // Since the array is sorted, comparing each value with the last kept one
                        // drops every duplicate; i2 counts the kept values and writes them to the
                        // front.
                        while (j < alignedSize) {
                            val f2 = merged[j]
                            if (f2 != f) {
                                merged[i2] = f2
                                i2++
                                f = merged[j]
                            }
                            j++
                        }
                        // Only the first i2 slots hold kept values; the slots after them are
                        // leftovers and are cut off.
                        val uniquePositions = Arrays.copyOfRange(merged, 0, i2)
                        // Both rebuilt gradients receive the same positions array instance.
                        pairs = Keyframe(
                            sdkDevkitDatabaseEvent11.withPositions(uniquePositions),
                            mutableMap1.withPositions(uniquePositions)
                        )
                    }
                }
                list[i] = pairs
                i++
            }
            return AnimatableValue(list, 1)
        }

        /**
         * Parses integer keyframes unscaled and wraps them with the int 2.
         */
        @JvmStatic
        @Throws(JsonParseException::class)
        fun createKeyframeSamples(reader: JsonSource, composition: AnimationComposition): AnimatableValue {
            return AnimatableValue(KeyframeParsing.parse(reader, composition, 1.0f, IntegerValueParser.INSTANCE, false), 2)
        }

        /**
         * This is the only creator here that passes true as the final parse flag; the result is
         * wrapped with the int 3.
         */
        @JvmStatic
        @Throws(JsonParseException::class)
        fun createSyncSamples(
            sdkDevkitPendingResultKey1: JsonStreamSource,
            composition: AnimationComposition
        ): AnimatableValue {
            // Always scaled to dp, unlike createTrackSamples, which uses a 1.0 scale.
            return AnimatableValue(KeyframeParsing.parse(sdkDevkitPendingResultKey1, composition, DisplayScale.dpScale(), PointValueParser.INSTANCE, true), 3)
        }

        /**
         * Peeks each ID3 tag at the start of input without consuming it. Only the first tag is
         * decoded, later ones are passed over by size, and the peek position finally rests after
         * all of them.
         */
        @JvmStatic
        @Throws(InterruptedIOException::class, StreamReadException::class, DataSourceException::class, BufferException::class, ExtractorException::class, InputClosedException::class, MetadataException::class)
        fun peekId3Metadata(input: PeekableInput, sdkDevkitAsyncStorageResponseHandler: Boolean): Metadata? {
            val noopLogger = if (sdkDevkitAsyncStorageResponseHandler) null else Id3Decoder.NO_FRAMES
            val header = ByteReader(10)
            var metadata: Metadata? = null
            // Sums the header and body of every tag seen, which is the distance skipped at the
            // end.
            var totalSize = 0
            while (true) {
                try {
                    // Fewer than 10 bytes left ends the scan without error.
                    input.peekFully(header.data, 0, 10, false)
                } catch (e: EOFException) {
                    break
                }
                // Rewinds the header reader so each pass reads its ten freshly peeked bytes from
                // the start.
                header.setPosition(0)
                // 0x494433 is the "ID3" tag
                if (header.readUnsignedInt24() != 4801587) {
                    // Bytes that do not start a tag end the scan, with totalSize covering only the
                    // tags already counted.
                    break
                }
                header.skipBytes(3)
                // The size is synch-safe: each of its four bytes carries 7 bits, so the bytes 00
                // 00 02 01 give 2 times 128 plus 1, which is 257.
                val frameSize = header.readSynchSafeInt()
                // The tag size excludes the 10-byte header, so a size of 100 spans 110 bytes.
                val totalFrameSize = frameSize + 10
                // Only the first tag is copied and decoded. The ten header bytes already peeked
                // become the start of its buffer, and the body is peeked after them.
                if (metadata == null) {
                    val frame = ByteArray(totalFrameSize)
                    System.arraycopy(header.data, 0, frame, 0, 10)
                    input.peekFully(frame, 10, frameSize, false)
                    metadata = Id3Decoder(noopLogger).decode(totalFrameSize, frame)
                } else {
                    // Later tags are not decoded; the peek position just moves past their bodies.
                    input.advancePeekPosition(frameSize, false)
                }
                totalSize += totalFrameSize
            }
            // Leaves the peek position just past all tags found, so the caller's next peek starts
            // after them.
            input.peekPosition = 0
            input.advancePeekPosition(totalSize, false)
            // Metadata whose a is empty also gives null, so callers cannot tell that case from
            // finding no tag.
            return if (metadata == null || metadata.a.isEmpty()) null else metadata
        }

        /**
         * Delta along the projected axis: the projected current position minus the projected
         * previous position. The previous position is projected inline with the same mode and
         * orientation rules as getTranslatedValue, so both operands share the same layout.
         */
        @JvmStatic
        fun getAdjustedOffset(
            change: PointerChange,
            orientation: DragOrientation?,
            filter: AxisFilter,
            ignoreConsumed: Boolean
        ): Long {
            val value = change.previousPosition
            if (orientation == null) {
                // With no orientation, the raw previous position is used, matching
                // getTranslatedValue's raw current position.
                return finishOffset(change, orientation, filter, ignoreConsumed, value)
            }
            // filter.mode picks the half: 2 takes the low 32 bits of the previous position, 1
            // takes the high 32 bits, and any other mode uses it raw.
            val i = filter.mode
            if (i != 1) {
                if (i != 2) {
                    return finishOffset(change, orientation, filter, ignoreConsumed, value)
                }
                // For example, mode 2 with Horizontal moves the low half's bits into the high half
                // with zero below. Any other orientation leaves them low, masked so the high half
                // is zero.
                return finishOffset(change, orientation, filter, ignoreConsumed, if (orientation == DragOrientation.Horizontal) java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat(value.toInt())).toLong() shl 32 else java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat(value.toInt())).toLong() and 4294967295L)
            }
            return finishOffset(change, orientation, filter, ignoreConsumed, if (orientation == DragOrientation.Horizontal) java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((value shr 32).toInt())).toLong() shl 32 else java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((value shr 32).toInt())).toLong() and 4294967295L)
        }

        /**
         * j is the previous position already projected by getAdjustedOffset; getTranslatedValue
         * projects the current position here, and Offsets.minus takes their difference in the same
         * packing.
         */
        private fun finishOffset(
            change: PointerChange,
            orientation: DragOrientation?,
            filter: AxisFilter,
            ignoreConsumed: Boolean,
            j: Long
        ): Long {
            val offset = Offsets.minus(getTranslatedValue(change, orientation, filter), j)
            // A consumed change gives 0 unless ignoreConsumed is set.
            return if (ignoreConsumed || !change.consumed) offset else 0L
        }

        /**
         * Projects the packed 64-bit position for filter.mode. Mode 1 takes the high 32-bit half
         * and mode 2 the low half. Horizontal puts that value in the high half and any other
         * orientation puts it in the low half, with the other half zero. A null orientation or any
         * other mode returns position unchanged.
         */
        @JvmStatic
        fun getTranslatedValue(
            change: PointerChange,
            orientation: DragOrientation?,
            filter: AxisFilter
        ): Long {
            if (orientation == null) {
                return change.position
            }
            val i = filter.mode
            // For example, with mode 1 and Horizontal, a position whose high half holds the bits
            // of 5.0 comes back with 5.0 high and zero low.
            if (i == 1) {
                return if (orientation == DragOrientation.Horizontal) java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((change.position shr 32).toInt())).toLong() shl 32 else java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((change.position shr 32).toInt())).toLong() and 4294967295L
            }
            if (i != 2) {
                return change.position
            }
            // Masking with 0xFFFFFFFF drops the sign bits that toLong copies into the upper half
            // for negative floats. For Horizontal, shl 32 discards them anyway.
            return if (orientation == DragOrientation.Horizontal) java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat(change.position.toInt())).toLong() shl 32 else java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat(change.position.toInt())).toLong() and 4294967295L
        }

        /**
         * Reads a seek table block: one skipped byte, a 24-bit length w, and up to w / 18 points,
         * each a sample number, an offset and two skipped bytes. It then always ends at the block
         * end.
         */
        @JvmStatic
        fun parseSeekTable(data: ByteReader): SeekTable {
            data.skipBytes(1)
            val w = data.readUnsignedInt24()
            // end is fixed right after the length field, so the final skip reaches it however many
            // points were read.
            val end = data.position.toLong() + w
            // Each seek point takes 18 bytes
            val count = w / 18
            // With w = 40, count is 2 and 4 bytes remain for the final skip; any w below 18 gives
            // empty arrays.
            var sampleNumbers = LongArray(count)
            var offsets = LongArray(count)
            var i = 0
            while (true) {
                if (i >= count) {
                    break
                }
                val sampleNumber = data.readLong()
                // A sample number of -1 ends the table early; both arrays are cut to the points
                // read so far.
                if (sampleNumber == -1L) {
                    val trimmed = java.util.Arrays.copyOf(sampleNumbers, i)
                    offsets = java.util.Arrays.copyOf(offsets, i)
                    sampleNumbers = trimmed
                    break
                }
                sampleNumbers[i] = sampleNumber
                offsets[i] = data.readLong()
                // The two bytes after each offset are not read.
                data.skipBytes(2)
                i++
            }
            // Always moves to the block end, past any placeholder points or trailing bytes not
            // divisible by 18.
            data.skipBytes((end - data.position).toInt())
            return SeekTable(sampleNumbers, offsets)
        }

        /**
         * A configured APP_ID wins. Otherwise the stored "sdk_ua_app_id" setting is used, and null
         * results when neither exists.
         */
        @JvmStatic
        suspend fun getObfuscationMode(
            sdkDevkitConfiguration: SdkConfiguration,
            context: SettingsSource
        ): String? {
            val serviceId = ConfigLookup.get(ConfigKeys.APP_ID, sdkDevkitConfiguration) as String?
            if (serviceId != null) {
                return serviceId
            }
            // The stored settings are loaded only when no APP_ID is configured; a missing key
            // gives the null default.
            val obfuscationModeResponse = context.load() as SettingsSnapshot
            return obfuscationModeResponse.getString("sdk_ua_app_id", null)
        }

        /**
         * Reads the Resources provided to the composition rather than a Context, so the string
         * comes from whatever Resources that composition supplies.
         */
        @JvmStatic
        fun getStringResource(composer: Composer, resourceId: Int): String {
            val sdkDevkitCompositionLocal = (composer as RuntimeComposer).consume(AndroidLocals.RESOURCES) as Resources
            return sdkDevkitCompositionLocal.getString(resourceId)
        }

        /**
         * Maps 0..12 to 1..13. Any other value, including negatives, gives 0.
         */
        @JvmStatic
        fun toOneBased(i: Int): Int {
            if (i == 0) {
                return 1
            }
            if (i == 1) {
                return 2
            }
            if (i == 2) {
                return 3
            }
            if (i == 3) {
                return 4
            }
            if (i == 4) {
                return 5
            }
            if (i == 5) {
                return 6
            }
            if (i == 6) {
                return 7
            }
            if (i == 7) {
                return 8
            }
            if (i == 8) {
                return 9
            }
            if (i == 9) {
                return 10
            }
            if (i == 10) {
                return 11
            }
            if (i == 11) {
                return 12
            }
            return if (i == 12) 13 else 0
        }

        /**
         * The result is cached in customTabsPackage only when non-null. When no package qualifies,
         * every call queries the package manager again.
         */
        @JvmStatic
        fun getCustomTabsPackage(context: Context): String? {
            val cached = customTabsPackage
            if (cached != null) {
                return cached
            }
            val packageManager = context.packageManager
            // The VIEW intent on a web URL is the one query used both for the default handler and
            // for the list of handlers.
            val intent = Intent("android.intent.action.VIEW", Uri.parse("https://www.example.com"))
            // resolveActivity with no flags gives the best match for the intent or null; its
            // package is the default candidate.
            val resolveInfo = packageManager.resolveActivity(intent, 0)
            val defaultPackage = if (resolveInfo != null) resolveInfo.activityInfo.packageName else null
            // Keeps only browsers that also resolve the custom tabs service action. No match gives
            // null, one match returns it, and several go to the preference rules below.
            val handlers = packageManager.queryIntentActivities(intent, 0)
            val supportingPackages = ArrayList<Any?>()
            for (i in 0 until handlers.size) {
                val handler = handlers.get(i) as android.content.pm.ResolveInfo
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(handler.activityInfo.packageName)
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    supportingPackages.add(handler.activityInfo.packageName)
                }
            }
            if (supportingPackages.isEmpty()) {
                SharedUtils3.customTabsPackage = null
            } else if (supportingPackages.size == 1) {
                SharedUtils3.customTabsPackage = supportingPackages.get(0) as String?
            } else {
                // The default handler is weighed only when one was resolved; with none, or an
                // empty name, the fixed list decides.
                if (!TextUtils.isEmpty(defaultPackage)) {
                    // A default handler only wins if no activity handles specific hosts and paths
                    var hasSpecializedHandler = false
                    try {
                        // Flag 64 is GET_RESOLVED_FILTER, which fills in each result's filter so
                        // the check below can read it.
                        val specializedHandlers =
                            context.getPackageManager().queryIntentActivities(intent, 64)
                        if (specializedHandlers != null && specializedHandlers.size != 0) {
                            val iterator = specializedHandlers.iterator()
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break
                                }
                                val next = iterator.next() as android.content.pm.ResolveInfo?
                                val intentFilter = next!!.filter
                                // A handler counts as specialized only when its filter lists both
                                // data authorities and data paths.
                                if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && intentFilter.countDataPaths() != 0 && next.activityInfo != null) {
                                    hasSpecializedHandler = true
                                    break
                                }
                            }
                        }
                    } catch (e: RuntimeException) {
                        // A failed query is treated as finding no specialized handler.
                        android.util.Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
                    }
                    // The default must also be one of the service-supporting packages; otherwise
                    // the fixed list decides.
                    if (!hasSpecializedHandler && supportingPackages.contains(defaultPackage)) {
                        SharedUtils3.customTabsPackage = defaultPackage
                        return SharedUtils3.customTabsPackage
                    }
                }
                // Without a usable default, fixed package names are tried in this order. If none
                // is present the field stays null.
                if (supportingPackages.contains("com.android.chrome")) {
                    SharedUtils3.customTabsPackage = "com.android.chrome"
                } else if (supportingPackages.contains("com.chrome.beta")) {
                    SharedUtils3.customTabsPackage = "com.chrome.beta"
                } else if (supportingPackages.contains("com.chrome.dev")) {
                    SharedUtils3.customTabsPackage = "com.chrome.dev"
                }
            }
            return SharedUtils3.customTabsPackage
        }

        /**
         * Writes "key : value" pairs joined by ",\n  " with no leading or trailing separator. An
         * empty iterator writes nothing. A null entry throws.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendMapEntries(
            builder: StringBuilder,
            iterator: Iterator<*>,
            sdkDevkitAsyncStorageRequest: NoopLogger
        ) {
            if (iterator.hasNext()) {
                val next = iterator.next() as MutableMap.MutableEntry<*, *>?
                builder.append(NoopLogger.describe(next!!.key))
                builder.append(" : ")
                builder.append(NoopLogger.describe(next.value))
                // The first pair is written before the loop, so the separator goes only between
                // pairs: three entries give two separators and none at either end.
                while (iterator.hasNext()) {
                    builder.append(",\n  ")
                    val next2 = iterator.next() as MutableMap.MutableEntry<*, *>?
                    builder.append(NoopLogger.describe(next2!!.key))
                    builder.append(" : ")
                    builder.append(NoopLogger.describe(next2.value))
                }
            }
        }

        /**
         * Reads fields in bitstream order, so no read may be reordered or dropped. The header is a
         * 16-bit sync word and a 16-bit size. Size 65535 escapes to a 24-bit size, so bl = 100
         * gives 104 bytes, and an escaped 1000 gives 1007.
         */
        @JvmStatic
        fun parseAudioHeader(parent: BitReader): SyncFrameInfo {
            val h = parent.readBits(16)
            val bl = parent.readBits(16)
            var audioSizeBytes = bl + 4
            if (bl == 65535) {
                audioSizeBytes = parent.readBits(24) + 7
            }
            // Sync word 0xAC41 adds two trailing bytes
            if (h == 44097) {
                audioSizeBytes += 2
            }
            // The 2-bit value itself is discarded; only the escape value 3 changes how many bits
            // follow.
            val bitValue = parent.readBits(2)
            // A value of 3 is followed by a variable-length field of 2-bit groups, each followed
            // by a continue bit.
            if (bitValue == 3) {
                // Each round reads two bits and a continue bit, so n rounds consume 3n bits.
                do {
                    parent.readBits(2)
                } while (parent.readBit())
            }
            // These ten bits are used only through their remainder by 5 in the 48000 branch below.
            val sample_rate = parent.readBits(10)
            // Two bits are skipped only when the flag is set and the three bits after it are
            // non-zero; with the flag clear, those three bits are not read at all.
            if (parent.readBit() && parent.readBits(3) > 0) {
                parent.skipBits(2)
            }
            val rate_type = parent.readBit()
            val h5 = parent.readBits(4)
            var sample_rate_index = 0
            // The single rate_type bit picks 48000 or 44100, so at most one of the two branches
            // below can apply.
            val sampleRate = if (rate_type) 48000 else 44100
            val rate_array = SAMPLE_RATE_TABLE
            // The third result stays 0 unless this branch or the next matches. The h5 < 14 check
            // keeps the index inside the 14-entry table.
            if (sampleRate == 44100 && h5 == 13) {
                sample_rate_index = rate_array[13]
            } else if (sampleRate == 48000 && h5 < 14) {
                sample_rate_index = rate_array[h5]
                // sample_rate % 5 selects which h5 values get one added to the table entry. For
                // example, h5 = 3 with sample_rate = 6 (remainder 1) gives SAMPLE_RATE_TABLE[3] +
                // 1.
                val rate = sample_rate % 5
                // i9 is the entry just taken, so a match adds one to it and no match keeps the
                // plain entry.
                val i9 = rate_array[h5]
                // Remainder 0 keeps the plain entry for every h5.
                if (rate != 0) {
                    if (rate == 1) {
                        if (h5 == 3 || h5 == 8) {
                            sample_rate_index = i9 + 1
                        }
                    } else if (rate == 2) {
                        if (h5 == 8 || h5 == 11) {
                            sample_rate_index = i9 + 1
                        }
                    } else if (rate == 3) {
                        if (h5 == 3 || h5 == 8) {
                            sample_rate_index = i9 + 1
                        }
                    } else if (rate == 4 && (h5 == 3 || h5 == 8 || h5 == 11)) {
                        sample_rate_index = i9 + 1
                    }
                }
            }
            return SyncFrameInfo(sampleRate, audioSizeBytes, sample_rate_index)
        }

        /**
         * Writes a 7-byte header into byteBuffer3. The first four bytes are fixed. The last three
         * hold the low 24 bits of i, most significant byte first: i = 0x012345 gives 01 23 45.
         * Higher bits of i are dropped.
         */
        @JvmStatic
        fun writeFrameHeader(i: Int, byteBuffer3: ByteBuffer3) {
            // The seven writes below need data to hold at least seven bytes after reset.
            byteBuffer3.reset(7)
            val byteArray = byteBuffer3.data
            byteArray[0] = -84
            byteArray[1] = 64
            byteArray[2] = -1
            byteArray[3] = -1
            // Each shift is masked to one byte. For 0x012345, shifting by 16 gives 0x01, shifting
            // by 8 gives 0x0123 masked to 0x23, and the last byte is 0x45.
            byteArray[4] = (255 and (i shr 16)).toByte()
            byteArray[5] = (255 and (i shr 8)).toByte()
            byteArray[6] = (i and 255).toByte()
        }

        /**
         * Reads a profile block and an optional level block in stream order, recording the profile
         * idc in the stream info only under the conditions below.
         */
        @JvmStatic
        @Throws(MalformedStreamException::class)
        fun parseProfileAndLevel(bits: BitReader, sdkDevkitRequestOwnerKey: StreamInfo) {
            // Five bits give 0 to 31, so the later 0..15 check is what keeps 16 to 31 from being
            // stored.
            val profileIdc = bits.readBits(5)
            bits.skipBits(2)
            if (bits.readBit()) {
                bits.skipBits(5)
            }
            // Idc values 7 to 10 carry one extra bit that other values lack.
            if (profileIdc in 7..10) {
                bits.skipBit()
            }
            // The level field and the nested language tag exist only when this flag is set.
            if (bits.readBit()) {
                val levelBits = bits.readBits(3)
                val progressiveSourceFlag = levelBits == 0
                val frameOnlyConstraintFlag = levelBits == 1
                // Set only while still unset (-1), so the first qualifying value is kept. The
                // 3-bit field must be 0 or 1.
                if (sdkDevkitRequestOwnerKey.profileIdc == -1 && profileIdc in 0..15 && (progressiveSourceFlag || frameOnlyConstraintFlag)) {
                    sdkDevkitRequestOwnerKey.profileIdc = profileIdc
                }
                if (bits.readBit()) {
                    skipLanguageTag(bits)
                }
            }
        }
    }
}
