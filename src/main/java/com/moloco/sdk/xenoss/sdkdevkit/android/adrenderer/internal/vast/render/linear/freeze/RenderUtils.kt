/*
 * Holds static helpers for the ad renderer and for app-event logging. Mappers turn render
 * extensions from the ad response into render configs. Factories build the VAST loader and the
 * freeze-frame player. Composable functions draw a countdown timer, host a WebView, watch window
 * focus and lay out a DEC container. App-event helpers tag purchase parameters, read the install
 * referrer, schedule a daily flush and route each logged event to its queue and processors. Each
 * composable builds a change mask, skips its body when every argument reads unchanged, otherwise
 * remembers lambdas and state in keyed groups, emits nodes and registers a restart block. Starts
 * and ends of groups must pair exactly.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.appevents.k
import com.facebook.appevents.n
import com.facebook.d0
import com.facebook.j0
import com.facebook.m0
import com.moloco.sdk.acm.MetricKey
import com.moloco.sdk.internal.ComposeHelpers
import com.moloco.sdk.internal.ortb.model.AppearanceSpec
import com.moloco.sdk.internal.ortb.model.RenderExt
import com.moloco.sdk.internal.scheduling.SdkScope
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.service_locator.CoreServiceLocator
import com.moloco.sdk.service_locator.DecDismissAction
import com.moloco.sdk.service_locator.NetworkServiceLocator
import com.moloco.sdk.service_locator.PersistentTransportLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdResponseCache
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AppearanceConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ButtonConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IconConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ProgressBarConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdWebContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.CountdownRingDrawer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.CountdownStateInit
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.CountdownTickEffect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.CountdownTimerRestart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.LifecycleObserverEffect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.ResumeEffect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.SizeChangedHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.TimerContainerSemantics
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiDefaults
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAdLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastCacheHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastContentLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastMetrics
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastPrivacyIcon
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.CountdownMath
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.DecContainerRestart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposeActions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearTemplate
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewCallbacks
import unnamed.ActivityRestartBlock
import unnamed.Alignments
import unnamed.AndroidViews
import unnamed.Animatable
import unnamed.Animatables
import unnamed.AraTriggers
import unnamed.ArrangementLambda
import unnamed.BackgroundModifiers
import unnamed.BoundFunctionReference
import unnamed.BoxMeasurePolicies
import unnamed.BoxScopeInstance
import unnamed.Canvases
import unnamed.ColorUtils
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.ComposerConstants
import unnamed.ComposerImpl
import unnamed.CompositionLocals
import unnamed.CoroutineLauncher
import unnamed.CrashShield
import unnamed.Density
import unnamed.Effects
import unnamed.EventQueueTask
import unnamed.InitStatusCallback
import unnamed.IntSize
import unnamed.LaunchedTask
import unnamed.LayoutDirection
import unnamed.LifecycleLocals
import unnamed.LifecycleOwner
import unnamed.Materializers
import unnamed.Modifier
import unnamed.ModifierCompanion
import unnamed.MutableValue
import unnamed.NodeFactories
import unnamed.NodeSetters
import unnamed.PacaProcessor
import unnamed.PaddingModifiers
import unnamed.PointerInputModifiers
import unnamed.PointerTask
import unnamed.PostInstallEventTask
import unnamed.PostInstallProcessor
import unnamed.PurchaseLoggingSettings
import unnamed.RowMeasurePolicies
import unnamed.RuntimeHelpers
import unnamed.SaveableState
import unnamed.SemanticsModifiers
import unnamed.Shapes
import unnamed.SizeChangeModifiers
import unnamed.SizeModifiers
import unnamed.SnapshotState
import unnamed.SpacedArrangement
import unnamed.SuspendTask
import unnamed.TestTagModifiers
import unnamed.TextAlign
import unnamed.Texts
import unnamed.ViewConfiguration
import unnamed.WebViewRestartBlock
import unnamed.WindowInfo
import unnamed.WindowInfoImpl
import org.json.JSONException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KFunction

abstract class RenderUtils {
    companion object {

        /**
         * Maps a RenderExt one to one into a RenderConfig; the button, icon and progress bar each
         * become null when absent, and nested appearance specs go through toAppearanceConfig.
         */
        @JvmStatic
        fun toRenderConfig(ext: RenderExt): RenderConfig {
            // A missing link makes both the URL and the link type null in the result.
            val link = ext.link
            val button = ext.button?.let {
                ButtonConfig(
                    it.size,
                    it.position,
                    it.padding,
                    it.margin,
                    it.appearance?.let { appearance -> toAppearanceConfig(appearance) },
                    it.text,
                    it.color
                )
            }
            val icon = ext.icon?.let {
                IconConfig(it.size, it.position, it.appearance?.let { appearance -> toAppearanceConfig(appearance) })
            }
            // Only the progress bar gets fallbacks: a null color, background color, text size or
            // margin takes the literal shown, so a bar with only a height gets text size 12 and
            // margin 9; height passes through as is.
            val progressBar = ext.progressBar?.let {
                ProgressBarConfig(
                    it.height,
                    it.color ?: "#FFFFFF00",
                    it.backgroundColor ?: "#FF888888",
                    it.textSize ?: 12,
                    it.margin ?: 9
                )
            }
            // Positional arguments: URL, title, description, id, CTA text, link type, then the
            // button, icon and progress bar configs, in that order.
            return RenderConfig(
                link?.url,
                ext.title,
                ext.description,
                ext.id,
                ext.ctaText,
                link?.type,
                button,
                icon,
                progressBar
            )
        }

        @JvmStatic
        fun toAppearanceConfig(spec: AppearanceSpec): AppearanceConfig {
            // Keeps only the image URLs, in their original order; a null image list becomes an
            // empty list rather than null.
            val urls = spec.images?.map { it.url } ?: emptyList()
            return AppearanceConfig(spec.size, urls)
        }

        @JvmStatic
        fun createVastDependencies(context: Context): VastAdLoader {
            // Builds a new VastAdLoader on each call, wiring it to shared service-locator objects
            // and to a fresh AdResponseCache bound to the given context.
            return VastAdLoader(
                VastCacheHolder.cache.value,
                NetworkServiceLocator.tracingLogger(),
                NetworkServiceLocator.downloader(),
                VastMetrics.metricsTracker(),
                CoreServiceLocator.connectionManager.value,
                PersistentTransportLocator.transportProvider(),
                AdResponseCache(context)
            )
        }

        @JvmStatic
        fun createLinearPlayer(
            context: Context,
            template: LinearTemplate
        ): FreezeFrameView {
            // Passes the template's URL and renderer straight through; the actions object is built
            // from the same template.
            return FreezeFrameView(
                context,
                template.url,
                VastComposeActions(template, 3.toByte()),
                template.vastRenderer
            )
        }

        @JvmStatic
        fun formatKey(key: MetricKey): String {
            // Joins category and label with a colon, so a key with category "ads" and label "load"
            // yields "ads:load".
            return "${key.category}:${key.label}"
        }

        @JvmStatic
        fun CountdownTimer(
            ringColor: Long,
            textColor: Long,
            modifier: Modifier,
            strokeWidth: Float,
            heightFraction: Float,
            onComplete: Function0<*>,
            messageFormat: String,
            lifecycleOwner: LifecycleOwner?,
            totalSeconds: Int,
            secondsLeft: Int,
            composer: Composer,
            changed: Int
        ) {
            // The cast requires a ComposerImpl; every group opened below must be closed in reverse
            // order before endRestartGroup.
            val c = composer as ComposerImpl
            // The group keys identify each call site to the composer; changing one makes the
            // composer treat the stored state as belonging to a different group.
            c.startRestartGroup(1415937460)
            // Each parameter owns a pair of bits in the change mask, in steps of three bits:
            // ringColor uses 6, textColor 0x30, modifier 0x180. When the caller left a pair zero,
            // the composer compares the value and records 4 (changed) or 2 (same).
            var dirty = if ((changed and 6) == 0) (if (c.changed(ringColor)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(textColor)) 32 else 16)
            }
            // The pair for strokeWidth (0xc00) is set outright instead of compared. The pair for
            // lifecycleOwner gets 0x400000 further down without a comparison. Both values are
            // resolved in the defaults block.
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (c.changed(modifier)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (c.changed(heightFraction)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (c.changed(onComplete)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (c.changed(messageFormat)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or 0x400000
            }
            if ((0x6000000 and changed) == 0) {
                dirty2 = dirty2 or (if (c.changed(totalSeconds)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty2 = dirty2 or (if (c.changed(secondsLeft)) 536870912 else 268435456)
            }
            var width = strokeWidth
            val owner: LifecycleOwner?
            if ((0x12492493 and dirty2) == 306783378 && c.skipping) {
                c.skipToGroupEnd()
                // On a skip, the passed owner is kept and width stays as given, so the restart
                // block re-runs with the caller's values.
                owner = lifecycleOwner
            } else {
                c.startDefaults()
                val textDirty: Int
                // Bit 0 of changed means the caller already resolved defaults; unless the composer
                // invalidated them, the passed owner is reused.
                if ((changed and 1) != 0 && !c.defaultsInvalid) {
                    c.skipToGroupEnd()
                    // Clears the lifecycleOwner bits (mask 0x1c00000) from the mask used further
                    // down.
                    textDirty = dirty2 and -0x1c00001
                    owner = lifecycleOwner
                } else {
                    // Default values: lifecycle owner of the composition and a 5px ring stroke
                    owner = c.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner?
                    width = 5.0f
                    // Same mask clearing as on the other branch, so the text call sees an
                    // identical mask either way.
                    textDirty = dirty2 and -0x1c00001
                }
                c.endDefaults()
                c.startReplaceableGroup(-1077278555)
                // A size state starting at IntSize(0) is created once and never re-keyed; the size
                // handler writes it and the ring drawer reads it.
                var sizeValue = c.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (sizeValue === empty) {
                    sizeValue = mutableStateOf(IntSize(0L))
                    c.updateRememberedValue(sizeValue)
                }
                val size = sizeValue as MutableValue
                c.end(false)
                c.startReplaceableGroup(-1077276327)
                // The resumed flag is recreated as true whenever the lifecycle owner changes, so a
                // new owner starts out resumed.
                val ownerChanged = c.changed(owner)
                var resumedValue = c.rememberedValue()
                if (ownerChanged || resumedValue === empty) {
                    resumedValue = mutableStateOf(true)
                    c.updateRememberedValue(resumedValue)
                }
                val isResumed = resumedValue as MutableValue
                c.end(false)
                val saveableInputs = arrayOf<Any>()
                c.startReplaceableGroup(-1077272712)
                // The initializer for the remaining-seconds state is rebuilt whenever secondsLeft
                // changes and is handed to the saveable state below.
                val secondsChanged = c.changed(secondsLeft)
                var initializer = c.rememberedValue()
                if (secondsChanged || initializer === empty) {
                    initializer = CountdownStateInit(0.toByte(), secondsLeft)
                    c.updateRememberedValue(initializer)
                }
                val stateFactory = initializer as Function0<*>
                c.end(false)
                val remainingState = SaveableState.rememberSaveable(saveableInputs, null, stateFactory, c, 0, 6) as MutableValue
                c.startReplaceableGroup(-1077269958)
                var animatableValue = c.rememberedValue()
                // The Animatable starts at CountdownMath.progress(secondsLeft, totalSeconds) and
                // has no keys, so later changes to either argument never recreate it.
                if (animatableValue === empty) {
                    animatableValue = Animatables.animatable(CountdownMath.progress(secondsLeft, totalSeconds))
                    c.updateRememberedValue(animatableValue)
                }
                val progress = animatableValue as Animatable
                c.end(false)
                // The tick effect is keyed on secondsLeft as an unsigned value. Its lambda is
                // rebuilt when the remaining state, seconds, total, progress or completion
                // callback changes.
                val secondsKey = secondsLeft.toUInt()
                c.startReplaceableGroup(-1077264621)
                val tickInvalid = c.changed(remainingState) or c.changed(secondsLeft) or c.changed(totalSeconds) or
                    c.changed(progress) or c.changed(onComplete)
                var tick = c.rememberedValue()
                if (tickInvalid || tick === empty) {
                    tick = CountdownTickEffect(secondsLeft, totalSeconds, progress, onComplete, remainingState, null, 0.toByte())
                    c.updateRememberedValue(tick)
                }
                val tickEffect = tick as Function2<*, *, *>
                c.end(false)
                Effects.launchedEffect(c, secondsKey, tickEffect)
                // The resume effect is keyed on the current value of the resumed flag, so its key
                // changes each time the flag flips.
                val resumed = isResumed.value as Boolean
                c.startReplaceableGroup(-1077230899)
                val resumeInvalid = c.changed(isResumed) or c.changed(progress)
                var resume = c.rememberedValue()
                if (resumeInvalid || resume === empty) {
                    resume = ResumeEffect(progress, isResumed, null, 0.toByte())
                    c.updateRememberedValue(resume)
                }
                val resumeEffect = resume as Function2<*, *, *>
                c.end(false)
                Effects.launchedEffect(c, resumed, resumeEffect)
                c.startReplaceableGroup(-1077226486)
                // The lifecycle observer is rebuilt when the flag, progress or owner changes and
                // is registered through a disposable effect keyed on the owner; a null owner is
                // passed through as is.
                val observerInvalid = c.changed(isResumed) or c.changed(progress) or c.changed(owner)
                var observer = c.rememberedValue()
                if (observerInvalid || observer === empty) {
                    observer = LifecycleObserverEffect(owner, progress, isResumed, 0.toByte())
                    c.updateRememberedValue(observer)
                }
                val observerEffect = observer as Function1<*, *>
                c.end(false)
                Effects.disposableEffect(owner, observerEffect, c)
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                // Row children are spaced 8 apart and centered vertically.
                val arrangement = SpacedArrangement(8.0f, true, ArrangementLambda(7.toByte()))
                c.startReplaceableGroup(693286680)
                val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, verticalAlignment, c, 54)
                c.startReplaceableGroup(-1323940314)
                val localDensity = CompositionLocals.localDensity
                val density = c.consume(localDensity) as Density
                val localLayoutDirection = CompositionLocals.localLayoutDirection
                val layoutDirection = c.consume(localLayoutDirection) as LayoutDirection
                val localViewConfiguration = CompositionLocals.localViewConfiguration
                val viewConfiguration = c.consume(localViewConfiguration) as ViewConfiguration
                val rowMaterializer = Materializers.materializerOf(modifier)
                // Emits a new row node or reuses the existing one, then sets measure policy,
                // density, layout direction and view configuration on it before its children are
                // composed.
                c.startReusableNode()
                val inserting = c.inserting
                val nodeConstructor = NodeFactories.CONSTRUCTOR
                if (inserting) {
                    c.createNode(nodeConstructor)
                } else {
                    c.useNode()
                }
                c.reusing = false
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeValue(c, rowPolicy, setMeasurePolicy)
                val setDensity = NodeSetters.setDensity
                RuntimeHelpers.setNodeValue(c, density, setDensity)
                val setLayoutDirection = NodeSetters.setLayoutDirection
                RuntimeHelpers.setNodeValue(c, layoutDirection, setLayoutDirection)
                val setViewConfiguration = NodeSetters.setViewConfiguration
                rowMaterializer.invoke(ComposeHelpers.skippableUpdate(c, viewConfiguration, setViewConfiguration, c), c, 0)
                c.startReplaceableGroup(2058660585)
                c.startReplaceableGroup(-678309503)
                // Replaces the placeholder with the remaining seconds
                val message = messageFormat.replace("[SECONDS_LEFT]", secondsLeft.toUInt().toString(), false)
                val textSize = UiDefaults.textSize
                c.startReplaceableGroup(-447505287)
                // The key is a constant string, so the semantics block is built on first
                // composition and then reused.
                val textTagChanged = c.changed("custom_countdown_timer_text")
                var textSemantics = c.rememberedValue()
                if (textTagChanged || textSemantics === empty) {
                    textSemantics = com.appsflyer.internal.l(29.toByte())
                    c.updateRememberedValue(textSemantics)
                }
                val textSemanticsBlock = textSemantics as Function1<*, *>
                c.end(false)
                val modifierCompanion = ModifierCompanion.INSTANCE
                // The first trailing mask forwards textColor's change bits, shifted from 0x30 to
                // 0x180, into the text call.
                Texts.text(
                    message, SemanticsModifiers.semantics(modifierCompanion, false, textSemanticsBlock), textColor, textSize,
                    null, null, 0L, TextAlign(5), 0L, 0, false, 2, null, null, c,
                    ((textDirty shl 3) and 0x380) or 0xc00, 3072, 56816
                )
                val timerAlignment = Alignments.CENTER
                // The timer box takes heightFraction of the available height, inset by 2 on every
                // side.
                val timerModifier = PaddingModifiers.padding(SizeModifiers.fillMaxHeight(modifierCompanion, heightFraction), 2.0f)
                c.startReplaceableGroup(-447492116)
                val sizeChanged = c.changed(size)
                var sizeHandler = c.rememberedValue()
                if (sizeChanged || sizeHandler === empty) {
                    sizeHandler = SizeChangedHandler(size, 0.toByte())
                    c.updateRememberedValue(sizeHandler)
                }
                val onSizeChanged = sizeHandler as Function1<*, *>
                c.end(false)
                // Modifier order: the size handler sees the padded box before the background is
                // added. The background is a circle in the base color copied with alpha 0.9.
                val backgroundModifier = BackgroundModifiers.background(
                    SizeChangeModifiers.onSizeChanged(timerModifier, onSizeChanged),
                    ColorUtils.copyWithAlpha(ColorUtils.BASE_COLOR, 0.9f),
                    Shapes.CIRCLE
                )
                c.startReplaceableGroup(-447486932)
                val containerTagChanged = c.changed("custom_timer_container")
                var containerSemantics = c.rememberedValue()
                if (containerTagChanged || containerSemantics === empty) {
                    containerSemantics = TimerContainerSemantics(0.toByte())
                    c.updateRememberedValue(containerSemantics)
                }
                val containerSemanticsBlock = containerSemantics as Function1<*, *>
                c.end(false)
                val containerModifier = SemanticsModifiers.semantics(backgroundModifier, false, containerSemanticsBlock)
                c.startReplaceableGroup(733328855)
                // The inner box centers its content, and its node is emitted and configured the
                // same way as the row's.
                val boxPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(timerAlignment, c, 6)
                c.startReplaceableGroup(-1323940314)
                val boxDensity = c.consume(localDensity) as Density
                val boxLayoutDirection = c.consume(localLayoutDirection) as LayoutDirection
                val boxViewConfiguration = c.consume(localViewConfiguration) as ViewConfiguration
                val boxMaterializer = Materializers.materializerOf(containerModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(nodeConstructor)
                } else {
                    c.useNode()
                }
                c.reusing = false
                RuntimeHelpers.setNodeValue(c, boxPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(c, boxDensity, setDensity)
                RuntimeHelpers.setNodeValue(c, boxLayoutDirection, setLayoutDirection)
                boxMaterializer.invoke(ComposeHelpers.skippableUpdate(c, boxViewConfiguration, setViewConfiguration, c), c, 0)
                c.startReplaceableGroup(2058660585)
                c.startReplaceableGroup(-2137368960)
                val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
                c.startReplaceableGroup(-1178257690)
                // The ring drawer is rebuilt when ringColor, size, stroke width, progress or
                // textColor changes; the canvas fills the whole box.
                val drawInvalid = c.changed(ringColor) or c.changed(size) or c.changed(width) or c.changed(progress) or
                    c.changed(textColor)
                var drawer = c.rememberedValue()
                if (drawInvalid || drawer === empty) {
                    val ringDrawer = CountdownRingDrawer(ringColor, width, progress, textColor, size)
                    c.updateRememberedValue(ringDrawer)
                    drawer = ringDrawer
                }
                val onDraw = drawer as Function1<*, *>
                c.end(false)
                Canvases.canvas(fillMaxSize, onDraw, c, 6)
                // Closes the box's node groups and then the row's; these calls mirror the starts
                // above, and any mismatch puts the composer's slot table out of step.
                ComposeHelpers.endNodeGroups(c, false, false, true, false)
                ComposeHelpers.endNodeGroups(c, false, false, false, true)
                c.end(false)
                c.end(false)
            }
            // A non-null scope receives a block that captures the resolved owner and width, the
            // other arguments and the original changed mask, so the timer can be recomposed on its
            // own.
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = CountdownTimerRestart(
                    ringColor, textColor, modifier, width, heightFraction, onComplete, messageFormat, owner,
                    totalSeconds, secondsLeft, changed
                )
            }
        }

        @JvmStatic
        fun SetupActivityFlags(activity: Activity, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-726701488)
            // Only the activity is tracked. When its bits, masked with 3, equal 2 ("same" set, bit
            // 0 clear) and the composer is skipping, the body is skipped.
            val dirty = if ((changed and 6) == 0) (if (c.changed(activity)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val windowInfo = c.consume(CompositionLocals.localWindowInfo) as WindowInfo
                // The casts require a WindowInfoImpl whose focused state is a SnapshotState
                // holding a Boolean; reading its value here ties this group to focus changes.
                val focused = ((windowInfo as WindowInfoImpl).focusedState as SnapshotState).value as Boolean
                c.startReplaceableGroup(-1598620045)
                // The task is rebuilt when focus or the activity changes, and the effect is keyed
                // on the focus value.
                val invalid = c.changed(focused) or c.changed(activity)
                var effect = c.rememberedValue()
                if (invalid || effect === ComposerConstants.EMPTY) {
                    effect = LaunchedTask(focused, activity, null)
                    c.updateRememberedValue(effect)
                }
                val focusEffect = effect as Function2<*, *, *>
                c.end(false)
                Effects.launchedEffect(c, focused, focusEffect)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ActivityRestartBlock(activity, changed, 3.toByte())
            }
        }

        @JvmStatic
        fun WebViewContent(
            webView: WebView,
            modifier: Modifier,
            overlay: d0?,
            composer: Composer,
            changed: Int
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1111633024)
            // webView uses bits 6, modifier 0x30 and overlay 0x180. The skip test masks with 0x93
            // and expects 146: all three "same" bits set and bit 0 clear.
            var dirty = if ((changed and 6) == 0) (if (c.changed(webView)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changed(overlay)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                c.startReplaceableGroup(1539491972)
                c.startReplaceableGroup(1539459945)
                // The view factory is remembered per WebView instance, so passing a different
                // WebView builds a new factory.
                val factoryInvalid = c.changed(webView)
                var factory = c.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (factoryInvalid || factory === empty) {
                    factory = WebViewCallbacks(webView, 0.toByte())
                    c.updateRememberedValue(factory)
                }
                val viewFactory = factory as Function1<*, *>
                c.end(false)
                // Only modifier's change bits (dirty and 0x70) are forwarded to the AndroidView
                // call.
                AndroidViews.androidView(viewFactory, modifier, null, c, dirty and 0x70, 4)
                c.startReplaceableGroup(1539492737)
                // A null overlay emits nothing, but the replaceable group around this branch is
                // opened and closed in both cases, so the group structure stays the same.
                if (overlay != null) {
                    // overlay.i receives a composable lambda together with overlay's change bits,
                    // moved from 0x180 down to 0x30 and combined with 6.
                    overlay.i(
                        ComposableLambdas.composableLambda(1018657295, c, VastContentLambda(1.toByte())),
                        c,
                        ((dirty shr 3) and 0x70) or 6
                    )
                }
                c.end(false)
                c.end(false)
                c.startReplaceableGroup(1539499311)
                // The second WebViewCallbacks variant is remembered per WebView and registered as
                // a disposable effect keyed on that WebView.
                val disposeInvalid = c.changed(webView)
                var dispose = c.rememberedValue()
                if (disposeInvalid || dispose === empty) {
                    dispose = WebViewCallbacks(webView, 1.toByte())
                    c.updateRememberedValue(dispose)
                }
                val disposeEffect = dispose as Function1<*, *>
                c.end(false)
                Effects.disposableEffect(webView, disposeEffect, c)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the WebView, modifier, overlay and original mask for a
                // standalone recomposition.
                scope.block = WebViewRestartBlock(webView, modifier, overlay, changed, 10.toByte())
            }
        }

        @JvmStatic
        fun notifyInitStatus(listener: MolocoInitializationListener, status: MolocoInitStatus) {
            // Wraps listener and status in a callback and launches it as a coroutine in
            // SdkScope.instance, so the listener is called from that coroutine rather than
            // directly by this method.
            val callback = InitStatusCallback(listener, status, 5.toByte())
            CoroutineLauncher.launch(SdkScope.instance, null, null, SuspendTask(callback, null, 1.toByte()), 3)
        }

        @JvmStatic
        fun DecContainer(
            vastRenderer: VastRenderer,
            onClick: Function0<*>,
            privacyIcon: Function6<BoxScopeInstance, VastPrivacyIcon?, KFunction<*>, KFunction<*>, Composer, Int, Unit>?,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-595771397)
            // Unlike the other parameters, vastRenderer is always compared, whatever the caller's
            // bits say.
            var dirty = (if (c.changed(vastRenderer)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(onClick)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (c.changed(privacyIcon)) 256 else 128) else dirty
            // 0x493 with result 1170 requires the "same" bit for vastRenderer (2), onClick (16),
            // privacyIcon (128) and modifier (1024). Modifier's bit comes only from the caller's
            // changed value, since it is never compared here.
            if ((dirty2 and 0x493) == 1170 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                c.startReplaceableGroup(-602684476)
                val rendererChanged = c.changed(vastRenderer)
                var start = c.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The start task is rebuilt per renderer, but the effect is keyed on Unit, so its
                // key never changes while this call stays in composition.
                if (rendererChanged || start === empty) {
                    start = LaunchedTask(vastRenderer, null, 23.toByte())
                    c.updateRememberedValue(start)
                }
                val startEffect = start as Function2<*, *, *>
                c.end(false)
                Effects.launchedEffect(c, Unit, startEffect)
                c.startReplaceableGroup(733328855)
                val boxPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(Alignments.TOP_START, c, 0)
                c.startReplaceableGroup(-1323940314)
                val density = c.consume(CompositionLocals.localDensity) as Density
                val layoutDirection = c.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                val viewConfiguration = c.consume(CompositionLocals.localViewConfiguration) as ViewConfiguration
                val materializer = Materializers.materializerOf(modifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(NodeFactories.CONSTRUCTOR)
                } else {
                    c.useNode()
                }
                c.reusing = false
                RuntimeHelpers.setNodeValue(c, boxPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeValue(c, density, NodeSetters.setDensity)
                RuntimeHelpers.setNodeValue(c, layoutDirection, NodeSetters.setLayoutDirection)
                materializer.invoke(
                    ComposeHelpers.skippableUpdate(c, viewConfiguration, NodeSetters.setViewConfiguration, c), c, 0
                )
                c.startReplaceableGroup(2058660585)
                c.startReplaceableGroup(-2137368960)
                // The "DECContainer" test tag goes on the content node, with pointer input chained
                // after it.
                val container = TestTagModifiers.testTag(ModifierCompanion.INSTANCE, "DECContainer")
                c.startReplaceableGroup(491790676)
                // The tap handler is rebuilt when onClick or the renderer changes; pointerInput
                // itself is keyed on Unit.
                val tapInvalid = c.changed(onClick) or c.changed(vastRenderer)
                var tap = c.rememberedValue()
                if (tapInvalid || tap === empty) {
                    tap = PointerTask(onClick, vastRenderer, null, 11.toByte())
                    c.updateRememberedValue(tap)
                }
                val tapHandler = tap as Function2<*, *, *>
                c.end(false)
                val contentModifier = PointerInputModifiers.pointerInput(container, Unit, tapHandler)
                val adMarkup = vastRenderer.adMarkup
                c.startReplaceableGroup(491799591)
                // The dismiss action has no keys and is created once.
                var dismiss = c.rememberedValue()
                if (dismiss === empty) {
                    dismiss = DecDismissAction(28.toByte())
                    c.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as Function0<*>
                c.end(false)
                // AdWebContent receives the tap-aware modifier, the renderer's ad markup, the
                // dismiss action and the renderer's content state.
                AdWebContent.render(contentModifier, adMarkup, onDismiss, vastRenderer.contentState, c, 384)
                c.startReplaceableGroup(491803165)
                // The replaceable group around the slot is opened whether or not a slot is given,
                // keeping the group structure stable.
                if (privacyIcon != null) {
                    // Collecting iconState makes this group recompose on icon updates; a null icon
                    // is passed on to the slot as is.
                    val iconState = RuntimeHelpers.collectAsState(
                        vastRenderer.privacyController.iconState, c, 0
                    ).value as VastPrivacyIcon?
                    c.startReplaceableGroup(1423888860)
                    val displayedInvalid = c.changed(vastRenderer)
                    var displayed = c.rememberedValue()
                    if (displayedInvalid || displayed === empty) {
                        // Bound references to the renderer's onVastPrivacyIconDisplayed and
                        // onVastPrivacyIconClick are remembered per renderer, so the slot gets the
                        // same references until the renderer changes.
                        val reference = BoundFunctionReference(
                            0, vastRenderer, VastRenderer::class.java,
                            "onVastPrivacyIconDisplayed", "onVastPrivacyIconDisplayed()V", 0, 18.toByte()
                        )
                        c.updateRememberedValue(reference)
                        displayed = reference
                    }
                    val onDisplayed = displayed as KFunction<*>
                    c.end(false)
                    c.startReplaceableGroup(1423890616)
                    val clickInvalid = c.changed(vastRenderer)
                    var click = c.rememberedValue()
                    if (clickInvalid || click === empty) {
                        val reference = BoundFunctionReference(
                            0, vastRenderer, VastRenderer::class.java,
                            "onVastPrivacyIconClick", "onVastPrivacyIconClick()V", 0, 19.toByte()
                        )
                        c.updateRememberedValue(reference)
                        click = reference
                    }
                    val onIconClick = click as KFunction<*>
                    c.end(false)
                    // The slot is invoked with the box scope, the icon state, both references and
                    // mask 6.
                    privacyIcon.invoke(BoxScopeInstance.INSTANCE, iconState, onDisplayed, onIconClick, c, 6)
                }
                ComposeHelpers.endNodeGroups(c, false, false, false, true)
                c.end(false)
                c.end(false)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the renderer, click handler, slot, modifier and original
                // mask.
                scope.block = DecContainerRestart(vastRenderer, onClick, privacyIcon, modifier, changed)
            }
        }

        @JvmStatic
        fun appendIapParameters(
            bundle: Bundle?,
            operationalData: com.facebook.appevents.r?,
            isImplicitlyLogged: Boolean
        ): Pair<Bundle?, com.facebook.appevents.r?> {
            // The flag is the string "1" or "0", not a boolean.
            val implicitPurchaseLoggingEnabled = if (PurchaseLoggingSettings.isImplicitPurchaseLoggingEnabled()) "1" else "0"
            val parameterType = com.facebook.appevents.s.IAPParameters
            var updated = n.n(
                parameterType, "is_implicit_purchase_logging_enabled", implicitPurchaseLoggingEnabled, bundle, operationalData
            )
            // A product id that is missing or not a String reads as null, which skips the
            // content-id step.
            val purchaseProductId = n.o(parameterType, "fb_iap_product_id", bundle, operationalData) as? String
            // Content id is filled only for explicit events whose bundle lacks fb_content_id and
            // that carry a product id; a null bundle counts as lacking it. For example, product
            // "sku1" sets fb_content_id to "sku1" and android_dynamic_ads_content_id to
            // "client_manual".
            if (!isImplicitlyLogged && bundle?.getString("fb_content_id") == null && purchaseProductId != null) {
                val contentIdResult = n.n(parameterType, "fb_content_id", purchaseProductId, bundle, operationalData)
                updated = n.n(
                    parameterType,
                    "android_dynamic_ads_content_id",
                    "client_manual",
                    contentIdResult.first,
                    contentIdResult.second
                )
            }
            // The auto-log flag is applied last, on top of whichever pair the previous steps
            // produced, and that result is returned.
            val autoLogResult = n.n(
                parameterType,
                "is_autolog_app_events_enabled",
                if (m0.c()) "1" else "0",
                updated.first,
                updated.second
            )
            return Pair(autoLogResult.first, autoLogResult.second)
        }

        @JvmStatic
        fun pxToDp(context: Context, px: Float): Int {
            val displayMetrics = context.resources.displayMetrics
            // Divides by display density and adds 0.5 before truncating, so positive values round
            // half up: 45 px at density 2.0 gives 22.5 + 0.5 = 23. Truncation goes toward zero, so
            // -45 px gives -22.
            return (px / displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun getAnalyticsInstance(): k? {
            // Reads l.e while holding the lock object from l.c(). Returns null if CrashShield has
            // disabled l or the read throws; the throwable is handed to CrashShield.
            return synchronized(com.facebook.appevents.l.c()) {
                var flushBehavior: k? = null
                if (!CrashShield.disabledObjects.contains(com.facebook.appevents.l::class.java)) {
                    try {
                        flushBehavior = com.facebook.appevents.l.e
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(com.facebook.appevents.l::class.java, e)
                    }
                }
                flushBehavior
            }
        }

        @JvmStatic
        fun getInstallReferrer(): String? {
            // Same guarded read: a disabled class or a throwing read yields null.
            val referrerCallback = if (!CrashShield.disabledObjects.contains(com.facebook.appevents.l::class.java)) {
                try {
                    com.facebook.appevents.l.i_2
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(com.facebook.appevents.l::class.java, e)
                    null
                }
            } else {
                null
            }
            // The callback must be non-null from here on; the !! throws NullPointerException
            // otherwise.
            val callback = referrerCallback!!
            // A connection is attempted only while is_referrer_updated is false or absent in the
            // preferences file, which is opened in private mode (0).
            if (!com.facebook.w.a().getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    0
                ).getBoolean("is_referrer_updated", false)
            ) {
                val referrerClient = InstallReferrerClient.newBuilder(com.facebook.w.a()).build()
                // The listener gets the client and the callback; startConnection reports its
                // result through it asynchronously.
                val listener = d0(referrerClient, callback, 5.toByte())
                try {
                    referrerClient.startConnection(listener)
                } catch (e: Exception) {
                    // A failed connection only skips the referrer update
                }
            }
            // Returns whatever install_referrer holds at this moment, or null if nothing was
            // stored. A connection started just above need not have stored its result yet.
            return com.facebook.w.a()
                .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null)
        }

        @JvmStatic
        fun scheduleFlushTask() {
            // A non-null l.b() makes the method return from inside the lock without scheduling
            // anything; the check and the store below share the same lock.
            synchronized(com.facebook.appevents.l.c()) {
                if (com.facebook.appevents.l.b() != null) {
                    return
                }
                // A single-thread scheduled executor. If CrashShield has disabled l, it is created
                // but never stored.
                val scheduledExecutor = ScheduledThreadPoolExecutor(1)
                if (!CrashShield.disabledObjects.contains(com.facebook.appevents.l::class.java)) {
                    try {
                        com.facebook.appevents.l.d_3 = scheduledExecutor
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(com.facebook.appevents.l::class.java, e)
                    }
                }
            }

            // Runs once a day
            val flushTask = com.appsflyer.internal.x(5.toByte())
            // Scheduling happens outside the lock with no initial delay, so the task first runs
            // right away. checkNotNull throws IllegalStateException if l.b() is still null.
            checkNotNull(com.facebook.appevents.l.b()).scheduleAtFixedRate(flushTask, 0L, 86400L, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun logAppEvent(appEvent: com.facebook.appevents.f, accessTokenAppId: com.facebook.appevents.b) {
            // Event name and implicit flag are read once and drive every branch below.
            val eventName = appEvent.e_3
            val isImplicitlyLogged = appEvent.c_3
            // The event is queued first on the i.b executor. A disabled class or a submission
            // error skips the queueing but not the steps that follow.
            if (!CrashShield.disabledObjects.contains(com.facebook.appevents.i::class.java)) {
                try {
                    com.facebook.appevents.i.b.execute(EventQueueTask(accessTokenAppId, appEvent, 6.toByte()))
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(com.facebook.appevents.i::class.java, e)
                }
            }
            var activateAppRequested = false
            // Post-install handling runs only when v.b returns true for
            // OnDevicePostInstallEventProcessing and the processor reports itself enabled.
            if (com.facebook.internal.v.b(com.facebook.internal.s.OnDevicePostInstallEventProcessing) &&
                PostInstallProcessor.isEnabled()
            ) {
                val appId = accessTokenAppId.a
                val disabledObjects = CrashShield.disabledObjects
                if (!disabledObjects.contains(PostInstallProcessor::class.java)) {
                    try {
                        val processor = PostInstallProcessor.INSTANCE
                        if (!disabledObjects.contains(processor)) {
                            run process@{
                                // Explicit events are always forwarded; implicit ones only if
                                // their name is in eventNames. A failing lookup is reported, and
                                // return@process then drops only this step.
                                val isTracked = if (isImplicitlyLogged) {
                                    try {
                                        PostInstallProcessor.eventNames.contains(eventName)
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(processor, e)
                                        return@process
                                    }
                                } else {
                                    false
                                }
                                if (!isImplicitlyLogged || isTracked) {
                                    // The task runs on the executor from w.c(), not on the
                                    // caller's thread.
                                    com.facebook.w.c().execute(PostInstallEventTask(appId, appEvent, 1.toByte()))
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(PostInstallProcessor::class.java, e)
                    }
                }
            }
            if (com.facebook.internal.v.b(com.facebook.internal.s.GPSARATriggers)) {
                // Gated on GPSARATriggers through v.b; unlike the neighboring steps, this call has
                // no CrashShield guard around it.
                AraTriggers.INSTANCE.processEvent(accessTokenAppId.a, appEvent)
            }
            if (com.facebook.internal.v.b(com.facebook.internal.s.GPSPACAProcessing)) {
                val processor = PacaProcessor.INSTANCE
                val appId = accessTokenAppId.a
                if (!CrashShield.disabledObjects.contains(processor)) {
                    try {
                        // The PACA processor is initialized lazily, on the first event that
                        // reaches this branch.
                        if (!PacaProcessor.initialized) {
                            PacaProcessor.initialize()
                        }
                        if (PacaProcessor.enabled) {
                            var name: String? = null
                            try {
                                // The name comes from the event JSON's _eventName. A null JSON, or
                                // a JSONException after the warning, leaves it null, and process
                                // still runs with that null name.
                                val json = appEvent.a
                                if (json != null) {
                                    name = json.getString("_eventName")
                                }
                            } catch (e: JSONException) {
                                Log.w(PacaProcessor.TAG, "Failed to get event name from event.")
                            }
                            processor.process(appId, name)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(processor, e)
                    }
                }
            }
            // Only explicit events take part in the activation check.
            if (!isImplicitlyLogged) {
                if (!CrashShield.disabledObjects.contains(com.facebook.appevents.l::class.java)) {
                    try {
                        activateAppRequested = com.facebook.appevents.l.h
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(com.facebook.appevents.l::class.java, e)
                    }
                }
                // Until l.h is true, an event named fb_mobile_activate_app sets it and any other
                // event logs a warning; once it is set, neither happens. If reading l.h fails, it
                // counts as false.
                if (!activateAppRequested) {
                    if (eventName == "fb_mobile_activate_app") {
                        if (!CrashShield.disabledObjects.contains(com.facebook.appevents.l::class.java)) {
                            try {
                                com.facebook.appevents.l.h = true
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(com.facebook.appevents.l::class.java, e)
                            }
                        }
                    } else {
                        com.facebook.c.i(
                            j0.APP_EVENTS,
                            "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events."
                        )
                    }
                }
            }
        }
    }
}
