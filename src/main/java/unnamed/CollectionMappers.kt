/*
 * Gathers unrelated static helpers in one companion: hex decoding, mapping ad SDK errors to error
 * parcels, two Compose components, reading license text from raw resources, SQL argument binding,
 * an in-place bitmap blur, HTTP body reading, theme color attribute lookup, and finding a proxy
 * from environment variables or system properties. The ad error helpers form one chain:
 * toAdErrorWithResponse calls toSdkError, which goes through errorForCode or createAdError. These
 * pick a public code and a text for an internal domain, and read two runtime flags along the way.
 * loadLicenseEntries reads its metadata through readRawText. Apart from a few fixed values in the
 * companion, the helpers keep no state between calls, so they can be called in any order.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.internal.util.zzaz
import com.google.android.gms.internal.oss_licenses.v
import com.quaranex.meeff.kr.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.Reflection
import org.xmlpull.v1.XmlPullParser

abstract class CollectionMappers : SharedContract {
    companion object {
        const val NO_FLAGS: Int = 0

        @JvmField
        val primaryBuffer = PrimaryBuffer(10.toByte())

        @JvmField
        val secondaryBuffer = SecondaryBuffer(28.toByte())

        /**
         * Decodes pairs of hex digits into bytes, upper or lower case alike; e.g. "1f" gives high
         * nibble 1 and low nibble 15, so (1 shl 4) + 15 = 31. An odd-length input, or any pair
         * holding a non-hex character, is reported through HexErrors.reject and returns null with
         * no partial result. An empty string passes both checks and returns an empty array.
         */
        @JvmStatic
        fun decodeHex(input: String): ByteArray? {
            if (input.length % 2 != 0) {
                HexErrors.reject("Expected a string of even length")
                return null
            }

            val byteCount = input.length / 2
            val decodedBytes = ByteArray(byteCount)

            for (index in 0 until byteCount) {
                val pairOffset = index * 2
                val highNibble = Character.digit(input[pairOffset], 16)
                val lowNibble = Character.digit(input[pairOffset + 1], 16)

                // Character.digit returns -1 for any character that is not a base-16 digit, so
                // "g0" is rejected on its first pair.
                if (highNibble == -1 || lowNibble == -1) {
                    HexErrors.reject("input is not hexadecimal")
                    return null
                }
                // The sum is at most 255 and toByte keeps its low eight bits, so "ff" becomes -1
                // as a signed Byte.
                decodedBytes[index] = ((highNibble shl 4) + lowNibble).toByte()
            }

            return decodedBytes
        }

        /**
         * Turns a throwable into an error parcel through toSdkError and, when a response is given,
         * attaches a ResponseInfoParcel built from it.
         */
        @JvmStatic
        fun toAdErrorWithResponse(
            throwable: Throwable,
            response: AdapterResponse?,
        ): zze {
            val sdkError = toSdkError(throwable)!!
            // For the codes 3 and 0 in zza, a nested cause in zzd is dropped unless its zzc equals
            // the ads domain string, so on those codes only causes from that domain stay attached.
            if (sdkError.zza == 3 || sdkError.zza == 0) {
                val cause = sdkError.zzd
                if (cause != null && cause.zzc != "com.google.android.gms.ads") {
                    sdkError.zzd = null
                }
            }
            // The identifier, metadata and extras are taken from response, which is also passed
            // whole; the second argument is always an empty string.
            if (response != null) {
                sdkError.zze = ResponseInfoParcel(response.identifier, "", response, response.metadata, response.extras)
            }

            return sdkError
        }

        /**
         * Maps an internal error domain to a parcel through createAdError with no message, so the
         * default text for that domain is used. Domain 0 counts as absent and throws
         * NullPointerException. Domain 8, the mediation show failure, returns the given cause
         * unchanged, which may be null, while the mediationShowErrorThreshold flag is above zero.
         */
        @JvmStatic
        fun errorForCode(
            errorDomain: Int,
            cause: zze?,
        ): zze? {
            var resolvedCode = errorDomain
            if (resolvedCode != 0) {
                if (resolvedCode == 8 && (zzba.zzc().a(AdFlags.mediationShowErrorThreshold) as Int) > 0) {
                    return cause
                }
            } else {
                throw NullPointerException()
            }
            return createAdError(resolvedCode, null, cause)
        }

        /**
         * Builds the error parcel from an internal domain. The public code comes from the when
         * table, the message is the caller's text or the default from getMessageFormat, and the
         * domain string is the ads package name. Example: domain 6 with a null message gives code
         * 1 and "Invalid request: Invalid ad unit ID."; domain 13 gives code 9 with the mediation
         * text while mediationNoFillThreshold is zero or less, and otherwise code 3 with "No
         * fill.".
         */
        @JvmStatic
        fun createAdError(
            errorDomain: Int,
            message: String?,
            cause: zze?,
        ): zze {
            val messageFormat =
                message
                    ?: if (errorDomain != 0) {
                        getMessageFormat(errorDomain)
                    } else {
                        throw NullPointerException()
                    }
            // A non-null message skips the branch above, so this second check is what makes domain
            // 0 fail in that case too.
            if (errorDomain == 0) {
                throw NullPointerException()
            }
            // Several domains share one public code: 1, 12 and 16 all become 0, and the inspector
            // domains 16 to 19 land on the same codes as internal, invalid-request, network and
            // no-fill errors.
            val errorCode =
                when (errorDomain) {
                    1, 12, 16 -> 0
                    2, 6, 7, 10, 17 -> 1
                    13 -> {
                        // Reads the same flag as the domain-13 branch of getMessageFormat, so the
                        // code and the text chosen for that domain stay paired.
                        if ((zzba.zzc().a(AdFlags.mediationNoFillThreshold) as Int) <= 0) {
                            9
                        } else {
                            3
                        }
                    }
                    3, 11, 19 -> 3
                    4 -> 8
                    5, 9, 18 -> 2
                    8 -> 4
                    14 -> 10
                    15 -> 11
                    else -> throw AssertionError("Unknown SdkError: ${getSdkErrorName(errorDomain)}")
                }
            return zze(
                errorCode,
                messageFormat,
                "com.google.android.gms.ads",
                cause,
                null,
            )
        }

        /**
         * Gives the default message for each domain when the caller passes none; 1, 12 and any
         * value not listed get the generic "Internal error." text.
         */
        private fun getMessageFormat(code: Int): String =
            when (code) {
                2 -> "Invalid request."
                3 -> "No fill."
                4 -> "App ID missing."
                5 -> "Network error."
                6 -> "Invalid request: Invalid ad unit ID."
                7 -> "Invalid request: Invalid ad size."
                8 -> "A mediation adapter failed to show the ad."
                9 -> "The ad is not ready."
                10 -> "The ad has already been shown."
                11 -> "The ad can not be shown when app is not in foreground."
                13 -> {
                    if ((zzba.zzc().a(AdFlags.mediationNoFillThreshold) as Int) <= 0) {
                        "The mediation adapter did not return an ad."
                    } else {
                        "No fill."
                    }
                }
                14 -> "Mismatch request IDs."
                15 -> "Invalid ad string."
                16 -> "Ad inspector had an internal error."
                17 -> "Ad inspector failed to load."
                18 -> "Ad inspector cannot be opened because the device is not in test mode. See https://developers.google.com/admob/android/test-ads#enable_test_devices for more information."
                19 -> "Ad inspector cannot be opened because it is already open."
                else -> "Internal error."
            }

        /**
         * Used only in the AssertionError text of createAdError; every value not listed, 19
         * included, maps to the last name.
         */
        private fun getSdkErrorName(code: Int): String =
            when (code) {
                1 -> "INTERNAL_ERROR"
                2 -> "INVALID_REQUEST"
                3 -> "NO_FILL"
                4 -> "APP_ID_MISSING"
                5 -> "NETWORK_ERROR"
                6 -> "INVALID_AD_UNIT_ID"
                7 -> "INVALID_AD_SIZE"
                8 -> "MEDIATION_SHOW_ERROR"
                9 -> "NOT_READY"
                10 -> "AD_REUSED"
                11 -> "APP_NOT_FOREGROUND"
                12 -> "INTERNAL_SHOW_ERROR"
                13 -> "MEDIATION_NO_FILL"
                14 -> "REQUEST_ID_MISMATCH"
                15 -> "INVALID_AD_STRING"
                16 -> "AD_INSPECTOR_INTERNAL_ERROR"
                17 -> "AD_INSPECTOR_FAILED_TO_LOAD"
                18 -> "AD_INSPECTOR_NOT_IN_TEST_MODE"
                else -> "AD_INSPECTOR_ALREADY_OPEN"
            }

        /**
         * Composes a clickable surface whose shadow elevation animates with the current
         * interaction and whose container and content colors follow the enabled state. It follows
         * the Compose compiler calling convention. changed carries the caller's per-parameter
         * change bits. defaults has one bit for each parameter left to its default: enabled at 4,
         * elevation at 0x10, contentPadding at 0x100. The restart scope at the end reruns the call
         * with the resolved values when a recomposition needs it.
         */
        @JvmStatic
        fun AnimatedSurface(
            onClick: () -> Unit,
            modifier: Modifier2,
            enabled: Boolean,
            elevation: ElevationSpec?,
            shape: ShapeSpec,
            border: BorderSpec?,
            colors: ButtonPalette,
            contentPadding: PaddingSpec?,
            content: ContentBlock,
            scope: ComposeScope,
            changed: Int,
            defaults: Int,
        ) {
            val composer = scope as ComposeRuntime
            // The group key identifies this call site in the slot table; it has to stay stable
            // across recompositions and is closed by endRestartGroup at the bottom.
            composer.startRestartGroup(-1084573925)
            // Each parameter owns a slot of bits in dirty. When the caller left a slot undecided,
            // the composer is asked, and the higher value (4 for onClick) records a change while
            // the lower (2) records none. Example: a new onClick instance with changed 0 gives
            // dirty 4.
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changedInstance(onClick)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            var isEnabled = enabled
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                // A defaulted enabled is marked with both bits of its slot, 0x180, so the caller's
                // value is never compared.
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedFlag(enabled)) 256 else 128)
            }
            // Slot of a parameter that is always passed as null
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(null)) 2048 else 1024)
            }
            var resolvedElevation = elevation
            if ((changed and 0x6000) == 0) {
                // A defaulted elevation is not compared here, because its real value is only
                // produced below from the remembered ElevationSpec.
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(elevation)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(border)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 8388608 else 4194304)
            }
            val paddingDefault = defaults and 0x100
            if (paddingDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            val resolvedPadding: PaddingSpec?
            val finalEnabled: Boolean
            val finalElevation: ElevationSpec?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                composer.startDefaults()
                val empty = SlotMarkers.empty
                // When defaults are still valid on a skipped defaults pass, the parameters keep
                // the values passed in. The elevation slot is cleared so that later checks ask the
                // composer again instead of trusting it.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    resolvedPadding = contentPadding
                } else {
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if ((defaults and 0x10) != 0) {
                        // The default ElevationSpec is remembered and rebuilt only when one of
                        // these keys changes; the literals match the levels chosen for the target
                        // elevation below.
                        val keysChanged =
                            composer.changedFloat(2.0f) or composer.changedFloat(8.0f) or
                                composer.changedFloat(0.0f) or composer.changedFloat(4.0f) or
                                composer.changedFloat(4.0f)
                        var remembered = composer.rememberedValue()
                        if (keysChanged || remembered === empty) {
                            remembered = ElevationSpec()
                            composer.updateRememberedValue(remembered)
                        }
                        resolvedElevation = remembered as ElevationSpec
                        dirty = dirty and 0xe000.inv()
                    }
                    resolvedPadding = if (paddingDefault != 0) ButtonSpecDefaults.contentPadding else contentPadding
                }
                composer.endDefaults()

                // One InteractionTracker is remembered for this call site and shared by the
                // interaction collector and the clickable surface, so interactions the surface
                // reports drive the elevation.
                composer.startReplaceGroup(497721888)
                var sourceHolder = composer.rememberedValue()
                if (sourceHolder === empty) {
                    sourceHolder = InteractionTracker()
                    composer.updateRememberedValue(sourceHolder)
                }
                val interactionSource = sourceHolder as InteractionTracker
                composer.endGroup(false)

                // Shifting by 6 moves the enabled slot to bits 1 to 3 and the elevation slot to
                // bits 7 to 9, the positions that restartTask tests.
                val shifted = dirty shr 6
                composer.startReplaceGroup(-2133647540)
                val contentColorValue = if (isEnabled) colors.contentColor else colors.disabledContentColor
                val contentColorState = androidx.compose.runtime.e.f(ColorValue(contentColorValue), composer)
                composer.endGroup(false)

                var semanticsHolder = composer.rememberedValue()
                if (semanticsHolder === empty) {
                    semanticsHolder = SemanticsBlock(15.toByte())
                    composer.updateRememberedValue(semanticsHolder)
                }
                // The semantics block is remembered once and applied to the caller's modifier; the
                // result, not modifier itself, goes to the surface.
                val mod = SemanticsModifiers.semantics(modifier, false, semanticsHolder as (Any?) -> Unit)

                composer.startReplaceGroup(-655254499)
                val containerColorValue = if (isEnabled) colors.containerColor else colors.disabledContainerColor
                val containerColorState = androidx.compose.runtime.e.f(ColorValue(containerColorValue), composer)
                composer.endGroup(false)
                val containerColor = (containerColorState.value as ColorValue).packed
                // The content color is forced to full alpha before it reaches the surface, while
                // the content lambda receives contentColorState itself.
                val contentColor = ColorValue.withAlpha((contentColorState.value as ColorValue).packed, 1.0f)

                val animatedHandle: AnimationHandle?
                if (resolvedElevation == null) {
                    composer.startReplaceGroup(498128545)
                    composer.endGroup(false)
                    finalEnabled = isEnabled
                    finalElevation = resolvedElevation
                    animatedHandle = null
                } else {
                    composer.startReplaceGroup(1401541984)
                    composer.startReplaceGroup(-1588756907)
                    // Interactions are gathered into a remembered snapshot list by a collector
                    // that is rebuilt whenever the interaction source changes; only the latest
                    // entry decides the target.
                    var interactionsHolder = composer.rememberedValue()
                    if (interactionsHolder === empty) {
                        interactionsHolder = SnapshotStateList<Any?>()
                        composer.updateRememberedValue(interactionsHolder)
                    }
                    val interactions = interactionsHolder as SnapshotStateList<*>
                    val sourceChanged = composer.changed(interactionSource)
                    var collector = composer.rememberedValue()
                    if (sourceChanged || collector === empty) {
                        collector = InteractionCollector(interactionSource, interactions, null, 1.toByte())
                        composer.updateRememberedValue(collector)
                    }
                    EffectLauncher.launch(composer, interactionSource, collector as Function2<Any?, Any?, Any?>)
                    // Example: an enabled surface whose last interaction is a press targets 8, a
                    // hover or focus targets 4, and none or any other interaction targets 2; a
                    // disabled surface targets 0 whatever it last saw.
                    val lastInteraction = interactions.lastOrNull() as InteractionEvent?
                    val targetElevation =
                        if (!isEnabled) {
                            0.0f
                        } else if (lastInteraction is PressedEvent) {
                            8.0f
                        } else if (lastInteraction !is HoveredEvent && lastInteraction !is FocusedEvent) {
                            2.0f
                        } else {
                            4.0f
                        }
                    // The animator is created once with the first target; later targets reach it
                    // through the animation task rather than by rebuilding it.
                    var animatorHolder = composer.rememberedValue()
                    if (animatorHolder === empty) {
                        animatorHolder = ElevationAnimator(DpValue(targetElevation), ValueConverters.dpConverter, null, 12)
                        composer.updateRememberedValue(animatorHolder)
                    }
                    val animator = animatorHolder as ElevationAnimator
                    val targetDp = DpValue(targetElevation)
                    // Restart the animation when the animator, target, enabled state, elevation or interaction change
                    val restartTask =
                        composer.changedInstance(animator) or composer.changedFloat(targetElevation) or
                            ((((shifted and 0xe) xor 6) > 4 && composer.changedFlag(isEnabled)) || (shifted and 6) == 4) or
                            ((((shifted and 0x380) xor 0x180) > 256 && composer.changed(resolvedElevation)) || (shifted and 0x180) == 256) or
                            composer.changedInstance(lastInteraction)
                    // The task is rebuilt only when a key in restartTask changed or none is
                    // remembered yet, and it is then launched keyed on targetDp.
                    var task = composer.rememberedValue()
                    if (!restartTask && task !== empty) {
                        finalEnabled = isEnabled
                        finalElevation = resolvedElevation
                    } else {
                        finalEnabled = isEnabled
                        finalElevation = resolvedElevation
                        task = ElevationAnimationTask(animator, targetElevation, finalEnabled, finalElevation, lastInteraction, null, 1.toByte())
                        composer.updateRememberedValue(task)
                    }
                    EffectLauncher.launch(composer, targetDp, task as Function2<Any?, Any?, Any?>)
                    animatedHandle = animator.handle
                    composer.endGroup(false)
                    composer.endGroup(false)
                }
                // The shadow uses the animator's current value rather than the target, and is 0
                // when no elevation spec exists.
                val shadowElevation =
                    if (animatedHandle != null) ((animatedHandle.state as AnimatedState).value as DpValue).value else 0.0f
                // The flags argument is built from slices of dirty, so the callee can skip work
                // for parameters this call already found unchanged.
                SurfaceLayouts.clickableSurface(
                    onClick,
                    mod,
                    finalEnabled,
                    shape,
                    containerColor,
                    contentColor,
                    border,
                    shadowElevation,
                    interactionSource,
                    ComposableLambdas.rememberLambda(
                        -20345758,
                        composer,
                        ButtonContent(contentColorState, resolvedPadding, content, 1.toByte()),
                    ),
                    composer,
                    (dirty and 0xe) or 0x30000000 or (dirty and 0x380) or (shifted and 0x1c00) or (dirty and 0x380000),
                )
            } else {
                // On a skipped pass nothing is emitted, and the restart block below reuses the
                // parameters as they were passed.
                composer.skipToGroupEnd()
                finalEnabled = isEnabled
                finalElevation = resolvedElevation
                resolvedPadding = contentPadding
            }
            // endRestartGroup returns null when no restart is needed. Otherwise the block set here
            // reruns AnimatedSurface with the resolved enabled, elevation and padding values and
            // with the original changed and defaults.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock =
                    ButtonRestarter(onClick, modifier, finalEnabled, finalElevation, shape, border, colors, resolvedPadding, content, changed, defaults)
            }
        }

        /**
         * Runs providerValue with a SavedStateHolder provided under RegistryLocals.registryKey.
         * The holder is created through rememberSaveable, keyed on the registry consumed from that
         * same local, by a factory remembered against the registry and the current owner.
         */
        @JvmStatic
        fun ProvideCompositionLocals(
            providerValue: ContentBlock,
            scope: ComposeScope,
            changed: Int,
        ) {
            val composer = scope as ComposeRuntime
            composer.startRestartGroup(-709502251)
            // The single parameter's slot is bits 1 and 2; the body is skipped only when that slot
            // reports unchanged (2) and bit 0 is clear.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val inputs = arrayOfNulls<Any>(1)
                val registryLocal = RegistryLocals.registryKey
                val registry = composer.consume(registryLocal) as SaveableRegistry
                inputs[0] = registry
                val owner = RegistryOwners.current(composer)
                val saveBlock = SaveBlock(25.toByte())
                val restoreBlock = RestoreBlock(registry, owner, 20.toByte())
                val saver = StateSaver(saveBlock, restoreBlock, 11.toByte())
                // The factory is rebuilt when the registry or the owner instance changes, so it
                // always captures the current pair.
                val keysChanged = composer.changedInstance(registry) or composer.changedInstance(owner)
                var factory = composer.rememberedValue()
                if (keysChanged || factory === SlotMarkers.empty) {
                    factory = HolderFactory(registry, owner, 14.toByte())
                    composer.updateRememberedValue(factory)
                }
                val holder = SaveableStates.rememberSaveable(inputs, saver, factory as () -> Any?, composer, 0) as SavedStateHolder
                LocalProviders.provide(
                    registryLocal.provides(holder),
                    ComposableLambdas.rememberLambda(-412824043, composer, HolderContent(providerValue, holder, 9.toByte())),
                    composer,
                    56,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ProviderRestarter(providerValue, changed, 1.toByte())
            }
        }

        /**
         * Skips skipCount bytes of a raw resource, reads up to maxBytes of what follows and
         * decodes it as UTF-8. The resource is looked up by name in the package that owns
         * R.raw.keep_third_party_licenses, so the name has to exist there. A read failure is
         * logged and returns null.
         */
        @JvmStatic
        fun readRawText(
            context: Context,
            resourceName: String,
            skipCount: Long,
            maxBytes: Int,
        ): String? {
            val appContext = context.applicationContext.resources
            val rawResId =
                appContext.getIdentifier(
                    resourceName,
                    "raw",
                    appContext.getResourcePackageName(R.raw.keep_third_party_licenses),
                )
            val inputStream = appContext.openRawResource(rawResId)
            val buffer = ByteArray(1024)
            val byteArrayOutputStream = ByteArrayOutputStream()

            try {
                inputStream.skip(skipCount)
                // A maxBytes of zero or less means no limit. Example: maxBytes 3000 reads chunks
                // of 1024, 1024 and 952, then stops even if more data remains.
                var remaining = if (maxBytes <= 0) Int.MAX_VALUE else maxBytes
                while (remaining > 0) {
                    val bytesRead = inputStream.read(buffer, 0, Math.min(remaining, buffer.size))
                    // read returns -1 at end of stream, which ends the loop early when the
                    // resource is shorter than the limit.
                    if (bytesRead == -1) break
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                    remaining -= bytesRead
                }
                inputStream.close()
            } catch (e: IOException) {
                LicenseLog.error("Failed to read license or metadata text.", e)
                return null
            }
            try {
                return byteArrayOutputStream.toString(StandardCharsets.UTF_8.name())
            } catch (e: UnsupportedEncodingException) {
                LicenseLog.error("Unsupported encoding UTF8. This should always be supported.", e)
                return null
            }
        }

        /**
         * Parses the license metadata resource, one entry per line in the form offset:length, a
         * space, then a label, and returns the entries sorted. Example: "120:45 Some Library"
         * gives offset 120, length 45 and the label "Some Library". A line whose text before the
         * first space does not split into exactly two colon parts throws IllegalStateException, so
         * one bad line aborts the whole list.
         */
        @JvmStatic
        fun loadLicenseEntries(context: Context): ArrayList<v> {
            val metadataText = readRawText(context.applicationContext, "third_party_license_metadata", 0, -1)
            // Trailing empty lines are dropped, as String.split does
            val metadataLines = metadataText!!.split("\n").dropLastWhile { it.isEmpty() }
            val entryList = ArrayList<v>(metadataLines.size)
            for (line in metadataLines) {
                val delimiterIndex = line.indexOf(' ')
                val parts = line.substring(0, delimiterIndex).split(":")
                val isValid = parts.size == 2 && delimiterIndex > 0
                if (!isValid) {
                    throw IllegalStateException("Invalid license meta-data line:\n" + LenientStrings.toDisplayString(line))
                }
                // A non-numeric offset or length fails here with NumberFormatException rather than
                // with the IllegalStateException above.
                val offset = parts[0].toLong()
                val length = parts[1].toInt()
                val value = line.substring(delimiterIndex + 1)
                entryList.add(v(value, offset, length))
            }
            Collections.sort(entryList)
            return entryList
        }

        /**
         * Packs the collection together with a forward and an inverse transform into a
         * MappedCollection.
         */
        @JvmStatic
        fun <T, R> mapCollection(
            collection: Collection<T>,
            transform: (T) -> R,
            inverseTransform: (R) -> T,
        ): MappedCollection<T, R> = MappedCollection(
            collection,
            transform,
            inverseTransform,
        )

        /**
         * List counterpart of mapCollection, which builds a MappedList.
         */
        @JvmStatic
        fun <T, R> mapList(
            list: List<T>,
            transform: (T) -> R,
            inverseTransform: (R) -> T,
        ): MappedList<T, R> = MappedList(
            list,
            transform,
            inverseTransform,
        )

        /**
         * Binds args to program by position, with SQL parameter indices starting at 1, so args[0]
         * goes to index 1. A null array binds nothing, and a null element binds NULL. Example:
         * [null, 3, "x", true] calls bindNull(1), bindLong(2, 3), bindText(3, "x") and bindLong(4,
         * 1).
         */
        @JvmStatic
        fun bindArguments(
            program: SqlProgram,
            args: Array<Any?>?,
        ) {
            if (args == null) return
            for ((argIndex, arg) in args.withIndex()) {
                val index = argIndex + 1
                // Floats widen to double and every integer type widens to long, as the program is
                // only bound through double and long binders; Boolean is stored as 1 or 0. Any
                // other type throws IllegalArgumentException at the first such element, after the
                // earlier elements are already bound.
                when (arg) {
                    null -> program.bindNull(index)
                    is ByteArray -> program.bindBlob(index, arg)
                    is Float -> program.bindDouble(index, arg.toDouble())
                    is Double -> program.bindDouble(index, arg)
                    is Long -> program.bindLong(index, arg)
                    is Int -> program.bindLong(index, arg.toLong())
                    is Short -> program.bindLong(index, arg.toLong())
                    is Byte -> program.bindLong(index, arg.toLong())
                    is String -> program.bindText(index, arg)
                    is Boolean -> program.bindLong(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $index " +
                            "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String",
                    )
                }
            }
        }

        /**
         * Blurs bitmap in place with the RenderScript intrinsic blur. The bitmap is copied into a
         * script allocation, blurred into a second allocation of the same type, and copied back
         * over the original pixels. The finally block releases the RenderScript contexts and
         * destroys each allocation and the script that was created, also when a step throws.
         */
        @JvmStatic
        fun blurBitmap(
            context: Context,
            bitmap: Bitmap,
            radius: Int,
        ) {
            var renderScript: RenderScript? = null
            var sourceAllocation: Allocation? = null
            var destinationAllocation: Allocation? = null
            var blurScript: ScriptIntrinsicBlur? = null
            try {
                renderScript = RenderScript.create(context)
                renderScript.setMessageHandler(RenderScript.RSMessageHandler())
                sourceAllocation =
                    Allocation.createFromBitmap(
                        renderScript,
                        bitmap,
                        Allocation.MipmapControl.MIPMAP_NONE,
                        Allocation.USAGE_SCRIPT,
                    )
                destinationAllocation = Allocation.createTyped(renderScript, sourceAllocation.type)
                // The blur script is created for four unsigned 8-bit channels per pixel (U8_4).
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                blurScript.setInput(sourceAllocation)
                blurScript.setRadius(radius.toFloat())
                blurScript.forEach(destinationAllocation)
                destinationAllocation.copyTo(bitmap)
            } finally {
                if (renderScript != null) {
                    // releaseAllContexts is static and tears down every RenderScript context in
                    // the process, not only the one created here.
                    RenderScript.releaseAllContexts()
                }
                sourceAllocation?.destroy()
                destinationAllocation?.destroy()
                blurScript?.destroy()
            }
        }

        /**
         * Receives the reply body as a ReadChannel by handing type information to the call's
         * receiveBody. If reflection cannot build the full type, only the class reference is sent,
         * with a null type.
         */
        @JvmStatic
        suspend fun readByteChannel(channel: HttpReply): ReadChannel {
            val call = channel.call()
            val classReference = Reflection.getOrCreateKotlinClass(ReadChannel::class.java)
            val typeReference =
                try {
                    Reflection.typeOf(ReadChannel::class.java)
                } catch (e: Throwable) {
                    null
                }
            return call.receiveBody(BodyTypeInfo(classReference, typeReference)) as ReadChannel
        }

        /**
         * Reads the whole reply body as a ByteSource and decodes it to text with the charset from
         * TextDecoding.charsetOf, or with fallbackCharset when that returns null.
         */
        @JvmStatic
        suspend fun decodeSource(
            channel: HttpReply,
            fallbackCharset: Charset,
        ): String {
            val detectedCharset = TextDecoding.charsetOf(channel)
            val charsetToUse = detectedCharset ?: fallbackCharset
            val decoder = charsetToUse.newDecoder()
            val call = channel.call()
            val classReference = Reflection.getOrCreateKotlinClass(ByteSource::class.java)
            val typeReference =
                try {
                    Reflection.typeOf(ByteSource::class.java)
                } catch (e: Throwable) {
                    null
                }
            val requestInfo = BodyTypeInfo(classReference, typeReference)
            val bodyContent = call.receiveBody(requestInfo) as ByteSource
            return TextDecoding.decodeAll(decoder, bodyContent)
        }

        /**
         * Returns defaultResId when the current theme resolves that attribute to a resource, and
         * fallbackResId otherwise. resolveAttribute is told to follow references, so a non-zero
         * resourceId means a resource sits at the end of the chain; an unresolved attribute leaves
         * it at 0.
         */
        @JvmStatic
        fun resolveAttrOrDefault(
            context: Context,
            defaultResId: Int,
            fallbackResId: Int,
        ): Int {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(defaultResId, typedValue, true)
            return if (typedValue.resourceId != 0) defaultResId else fallbackResId
        }

        /**
         * Reads the android tint attribute as a ColorStateList: a plain color becomes a
         * single-color list, and a reference is inflated from XML with theme. It returns null when
         * the parser has no tint attribute or when inflation fails; inflation errors are logged,
         * not thrown.
         */
        @JvmStatic
        fun getColorStateListCompat(
            typedArray: TypedArray,
            parser: XmlPullParser,
            theme: Resources.Theme?,
        ): ColorStateList? {
            var result: ColorStateList? = null
            val attributeNamespace = "http://schemas.android.com/apk/res/android"
            val hasAttribute = parser.getAttributeValue(attributeNamespace, "tint") != null
            if (hasAttribute) {
                // The value is always read from index 1 of typedArray, so the caller must have
                // obtained its attributes with tint in that position.
                val attrIndex = 1
                val typedValue = TypedValue()
                typedArray.getValue(attrIndex, typedValue)
                // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute left unresolved, which
                // throws instead of falling through to inflation.
                if (typedValue.type == 2) {
                    throw UnsupportedOperationException("Failed to resolve attribute at index $attrIndex: $typedValue")
                } else if (typedValue.type in 28..31) {
                    result = ColorStateList.valueOf(typedValue.data)
                } else {
                    val resources = typedArray.resources
                    val resId = typedArray.getResourceId(1, 0)
                    try {
                        result = ColorListInflater.inflate(resources, resources.getXml(resId), theme)
                    } catch (e: Exception) {
                        Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                    }
                }
            }
            return result
        }

        /**
         * Works like getColorStateListCompat but reads attrName at attrIndex into a
         * ComplexColorValue. A direct color becomes a value carrying that color, and a reference
         * is inflated. A missing attribute or a failed inflation yields ComplexColorValue(null,
         * null, 0), so the result is never null. An unresolved theme attribute is not checked here
         * and goes down the inflation path.
         */
        @JvmStatic
        fun getComplexColorCompat(
            owner: TypedArray,
            parser: XmlPullParser,
            theme: Resources.Theme?,
            attrName: String,
            attrIndex: Int,
        ): ComplexColorValue {
            val hasAttribute = hasAndroidAttribute(parser, attrName)
            return if (hasAttribute) {
                val tempTypedValue = TypedValue()
                owner.getValue(attrIndex, tempTypedValue)
                if (tempTypedValue.type in 28..31) {
                    ComplexColorValue(null, null, tempTypedValue.data)
                } else {
                    val resources = owner.resources
                    val resId = owner.getResourceId(attrIndex, 0)
                    val colorComplex =
                        try {
                            ComplexColorValue.inflate(resources, resId, theme)
                        } catch (e: Exception) {
                            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                            null
                        }
                    colorComplex ?: ComplexColorValue(null, null, 0)
                }
            } else {
                ComplexColorValue(null, null, 0)
            }
        }

        /**
         * True only when the parser has attrName in the android namespace; the attribute's value
         * itself is not checked.
         */
        @JvmStatic
        fun hasAndroidAttribute(
            parser: XmlPullParser,
            attrName: String,
        ): Boolean {
            val attributeNamespace = "http://schemas.android.com/apk/res/android"
            return parser.getAttributeValue(attributeNamespace, attrName) != null
        }

        /**
         * Lays out width at its measured size, placed at the root-relative position of the origin
         * of rotation's outer node.
         */
        @JvmStatic
        fun placeAtOffset(
            width: EmbeddedView,
            rotation: LayoutAnchor,
        ) {
            // The offset packs x into the high 32 bits and y into the low 32 bits
            val packedOffset = rotation.nodes.outer.toRoot(0L)
            // Each half holds the raw bits of a float, so it is rebuilt with Float.fromBits before
            // rounding; e.g. an x of 12.6 rounds to 13 and -0.5 rounds to 0.
            val xPx = Math.round(Float.fromBits((packedOffset shr 32).toInt()))
            val yPx = Math.round(Float.fromBits((packedOffset and 0xffffffffL).toInt()))
            width.layout(xPx, yPx, width.measuredWidth + xPx, width.measuredHeight + yPx)
        }

        @JvmStatic
        fun thenModifier(
            flags: Modifier2,
            modifier: ModifierElement,
        ): Modifier2 = flags.then(ElementModifier(modifier))

        /**
         * Without a theme, attributes come from resources alone, so theme attribute references
         * stay unresolved; with a theme, they are styled with no default style attribute and no
         * default style resource.
         */
        @JvmStatic
        fun obtainStyledAttributesCompat(
            resources: Resources,
            theme: Resources.Theme?,
            attrs: AttributeSet,
            attributes: IntArray,
        ): TypedArray =
            if (theme == null) {
                resources.obtainAttributes(attrs, attributes)
            } else {
                theme.obtainStyledAttributes(attrs, attributes, 0, 0)
            }

        @JvmStatic
        fun withLayoutCallback(
            flags: Modifier2,
            callbacks: (Any?) -> Unit,
        ): Modifier2 = flags.then(CallbackModifier(callbacks))

        /**
         * Splits at the first colon only: "example.org:8080" gives host "example.org" and port
         * 8080, and "localhost" gives a null port. "a:b:c" gives host "a" with port text "b:c",
         * which fails in toInt with NumberFormatException.
         */
        @JvmStatic
        fun parseHostAndPort(hostString: String): HostPort {
            val parts = hostString.split(':', limit = 2)
            return when (parts.size) {
                1 -> HostPort(parts[0], null)
                2 -> HostPort(parts[0], parts[1].toInt())
                else -> throw IllegalStateException("invalid non proxy host: $hostString")
            }
        }

        /**
         * Looks up a proxy for proxyUrl's protocol in environment variables, lower-case name
         * first, then upper-case; for protocol HTTPS that is https_proxy, then HTTPS_PROXY. The
         * first non-blank value wins and is parsed as a URL, and a parse failure throws
         * ClientConfigException naming the variable and its value. It returns null when both are
         * unset or blank. environment must be a PlatformEnvironment, or the cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun proxyFromEnvironment(
            environment: EnvironmentSource,
            proxyUrl: UrlScheme,
        ): ProxyConfig? {
            val candidates = arrayOf("${proxyUrl.protocolName.lowercase(Locale.ROOT)}_proxy", "${proxyUrl.protocolName.uppercase(Locale.ROOT)}_PROXY")

            for (key in candidates) {
                val rawValue = (environment as PlatformEnvironment).lookupEnv(key)
                val proxyValue =
                    rawValue?.takeIf { value ->
                        !value.isBlank()
                    }

                if (proxyValue != null) {
                    val url =
                        try {
                            UrlParsing.parse(EndpointUrl.factory, proxyValue)
                        } catch (ex: Exception) {
                            throw ClientConfigException(
                                TextJoin.concat("Could not parse ", "$key=\"$proxyValue\"", " into a valid proxy URL"),
                                ex,
                            )
                        }
                    return ProxyConfig(url)
                }
            }
            return null
        }

        /**
         * Reads "<protocol>.proxyHost" and "<protocol>.proxyPort" from system properties, e.g.
         * http.proxyHost, with the protocol name used as given. A missing or blank host means no
         * proxy and returns null. A missing port falls back to the default port of
         * UrlScheme.proxyScheme.
         */
        @JvmStatic
        fun proxyFromSystemProperties(
            environment: EnvironmentSource,
            proxyUrl: UrlScheme,
        ): ProxyConfig? {
            val hostProperty = "${proxyUrl.protocolName}.proxyHost"
            val portProperty = "${proxyUrl.protocolName}.proxyPort"

            val hostValue = System.getProperty(hostProperty)?.takeIf { value -> !value.isBlank() }
            val portValue = System.getProperty(portProperty)?.takeIf { value -> !value.isBlank() }

            if (hostValue == null) {
                return null
            }

            val proxyEndpoint =
                try {
                    val queryList = ArrayList<Any?>()
                    val addressPattern = UrlScheme.proxyScheme
                    val decodeReference =
                        FunctionRef(
                            1,
                            UrlEncodings.formUrl,
                            EncodableFactory::class.java,
                            "encodableFromEncoded",
                            "encodableFromEncoded(Ljava/lang/String;)Laws/smithy/kotlin/runtime/text/encoding/Encodable;",
                            0,
                            15.toByte(),
                        )
                    MappedList(queryList, PlainDecoder.instance, decodeReference)
                    val pathBuilder = PathBuilder()
                    val emptyValue = EncodedValue.empty
                    val proxyHost = HostParsing.parse(hostValue)
                    // A port such as "x" throws NumberFormatException here, which the catch below
                    // turns into ClientConfigException.
                    val parsedPort = if (portValue != null) portValue.toInt() else null
                    val targetPort = parsedPort ?: addressPattern.defaultPort
                    val queryParam = QueryParameters(queryList.toList(), false)
                    val encodedUserInfo = pathBuilder.build()
                    // The endpoint carries empty user credentials and an empty query list, so only
                    // the scheme, host and port come from the properties.
                    val authorizedUrl = UserCredentials(emptyValue, emptyValue)
                    EndpointUrl(
                        addressPattern,
                        proxyHost,
                        targetPort,
                        queryParam,
                        encodedUserInfo,
                        authorizedUrl,
                        null,
                    )
                } catch (ex: Exception) {
                    // The message names the host property and its value, plus the port pair when
                    // one is set; e.g. Could not parse http.proxyHost="h", http.proxyPort="x" into
                    // a valid proxy URL.
                    val proxyBuilder =
                        StringBuilder(hostProperty)
                            .append("=\"")
                            .append(hostValue)
                            .append('"')
                    if (portValue != null) {
                        proxyBuilder.append(", $portProperty=\"$portValue\"")
                    }
                    throw ClientConfigException(
                        TextJoin.concat("Could not parse ", proxyBuilder.toString(), " into a valid proxy URL"),
                        ex,
                    )
                }
            return ProxyConfig(proxyEndpoint)
        }

        @JvmStatic
        fun installConverter(host: ConverterRegistry) {
            host.add(ConverterAdapter(DefaultConverter()))
        }

        /**
         * Serializes one header as a struct with a Name field and, only when the entry's value is
         * non-null, a Value field. The descriptors are rebuilt on each call, and the struct is
         * always closed with endStruct.
         */
        @JvmStatic
        fun writeHeaderEntry(
            state: SpecSerializer,
            entry: HeaderEntry,
        ) {
            val tagsDescriptor =
                FieldSpec(
                    FieldKind.stringKind,
                    arrayOf<FieldTrait>(XmlNameTrait("Name")),
                )
            val attrsDescriptor =
                FieldSpec(
                    FieldKind.stringKind,
                    arrayOf<FieldTrait>(XmlNameTrait("Value")),
                )
            val headerDescriptor =
                SpecBuilders.mapEntry(
                    tagsDescriptor,
                    attrsDescriptor,
                )
            val attrsValuesWriter = state.beginStruct(StructSpec(headerDescriptor))
            attrsValuesWriter.field(tagsDescriptor, entry.name)
            val value = entry.value
            if (value != null) {
                attrsValuesWriter.field(attrsDescriptor, value)
            }
            attrsValuesWriter.endStruct()
        }

        @JvmStatic
        fun wrapAsComposable(content: ContentSource): Modifier2 = ContentWrapper(content)

        /**
         * Picks the parcel by the throwable's type. AdErrorException goes through errorForCode
         * with its own error as cause. SdkCodeException goes through createAdError with its
         * message, and a null message picks the default text. zzaz is wrapped directly with its
         * code and its message or an empty string. Anything else becomes domain 1, which
         * createAdError maps to code 0 with "Internal error.".
         */
        @JvmStatic
        fun toSdkError(throwable: Throwable): zze? =
            when (throwable) {
                is AdErrorException -> errorForCode(throwable.code, throwable.adError)
                is SdkCodeException -> {
                    val baseMessage = throwable.message
                    if (baseMessage == null) {
                        createAdError(throwable.code, null, null)
                    } else {
                        createAdError(throwable.code, baseMessage, null)
                    }
                }
                is zzaz -> zze(
                    throwable.zza(),
                    throwable.message ?: "",
                    "com.google.android.gms.ads",
                    null,
                    null,
                )
                else -> createAdError(1, null, null)
            }
    }
}
