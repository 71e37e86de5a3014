/*
 * Bundles many unrelated one-argument callbacks into a single function object: each instance holds
 * a captured target and a kind byte, and invoke picks a branch by that byte, casting target and
 * argument to the types that branch expects. The branches forward to static helpers, format
 * collection and map elements, feed layout and inset values into a scope, build border drawing
 * commands, percent-encode bytes, or drive dialogs and match-result animations. The kind must
 * match the runtime types of target and of the later argument, because every cast is unchecked and
 * a mismatch throws ClassCastException. Any kind outside 0 to 28, negatives included, reaches the
 * final branch.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.View
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import com.airbnb.lottie.LottieAnimationView
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Action
import com.amplifyframework.ui.liveness.ui.AlwaysOnMaxBrightnessScreenKt
import com.google.android.gms.appset.AppSetIdInfo
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceResultFragment
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchChannelData
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchResultData
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.model.FindMatchingCount
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource
import com.unity3d.ads.core.domain.events.AdRevenueObserver
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

/**
 * Both properties are read-only, so one instance always dispatches to the same branch with the
 * same receiver.
 */
class TaggedDispatchFunction(
    val target: Any?,
    val kind: Byte,
) : (Any?) -> Any? {

    /**
     * The result depends on the branch: Unit for side-effect branches, a String for kinds 1 and 3,
     * a Boolean for kind 16, and the helper's own result for forwarding branches.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind.toInt()) {
            // Kinds 0, 4, 7, 8, 12, 13 and 21 forward target and argument straight to a static
            // helper and return its result unchanged.
            0 -> AWSCognitoAuthPlugin.c(
                target as Action,
                p1 as Unit
            )
            // Prints a placeholder instead of recursing when the collection contains itself; a
            // null element still prints as "null" through Kotlin's Any?.toString.
            1 -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            2 -> {
                val encoder = target as iv5
                val element = p1 as kotlinx.serialization.json.b
                encoder.N(encoder.a.last(), element)
                // Yields Unit whatever N returns, so callers never see that result.
                Unit
            }
            3 -> {
                val map = target as AbstractMap<out Any?, Any?>
                val entry = p1 as Map.Entry<Any?, Any?>
                val key = entry.key
                // Applies the same self-reference guard as kind 1 to key and value separately; for
                // example an entry with key 1 whose value is the map itself gives "1=(this Map)".
                val keyStringValue = if (key === map) "(this Map)" else key.toString()
                val value = entry.value
                val valueStringValue = if (value === map) "(this Map)" else value.toString()
                "$keyStringValue=$valueStringValue"
            }
            4 -> AdRevenueObserver.a(
                target as AdRevenueObserver,
                p1 as Throwable
            )
            5 -> {
                val snapshot = target as ClockSnapshot
                val node = p1 as pq8
                // Only nodes of type vb receive the snapshot's value; other nodes are left
                // untouched and the branch still returns Unit.
                if (node is vb) {
                    node.a = snapshot.a
                }
                Unit
            }
            6 -> {
                val alignmentLines = target as ng
                val owner = p1 as og
                // Owners whose y() is Int.MAX_VALUE are skipped entirely and record no alignment
                // lines.
                if (owner.y() == Int.MAX_VALUE) {
                    Unit
                } else {
                    // n() runs before the entries are read, so whatever it changes in a().i is
                    // already seen by the loop below.
                    if (owner.a().b) {
                        owner.n()
                    }
                    for (entry in owner.a().i.entries) {
                        // Each entry value must be a Number; it is narrowed to Int before being
                        // recorded against owner.x().
                        alignmentLines.a(entry.key as jg, (entry.value as Number).toInt(), owner.x())
                    }
                    // Walk the wrapping coordinators up to the alignment lines owner's own one
                    var coordinator = owner.x().w!!
                    // The walk stops at the coordinator returned by alignmentLines.a.x(); every w
                    // reached before that must be non-null or !! throws, and at each step every
                    // line already held for that coordinator is re-added with the value from d.
                    while (coordinator != alignmentLines.a.x()) {
                        for (line in alignmentLines.c(coordinator).keys) {
                            alignmentLines.a(line as jg, alignmentLines.d(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.w!!
                    }
                    Unit
                }
            }
            7 -> AlwaysOnMaxBrightnessScreenKt.a(
                target as Context,
                p1 as e13
            )
            8 -> AndroidAppSetIdDataSource.b(target as AndroidAppSetIdDataSource, p1 as AppSetIdInfo)
            9 -> {
                val ka = target as ka4
                val nodeAfter = p1 as pb4
                // Returns whatever O0 returns instead of Unit.
                nodeAfter.O0(ka.a)
            }
            10 -> {
                val owner = target as bj
                val scope = p1 as lk6
                val rootView = owner.p
                // All work depends on g.h() of the insets listener being positive; otherwise the
                // scope is left unchanged and Unit is returned.
                if (rootView.getInsetsListener().g.h() > 0) {
                    scope.a = true
                    val layoutNode = scope.d
                    val coordinates = layoutNode.s0()
                    // Record position and size while they are still unspecified
                    if (LongValue.a(scope.b, 9223372034707292159L)) {
                        scope.b = ViewFinder.y(coordinates.z(0L))
                        scope.c = coordinates.f()
                    }
                    layoutNode.u0().F.b()
                    val insetsVals = coordinates.f()
                    val map = rootView.getInsetsListener().f
                    // f() packs two ints into one Long, width in the high 32 bits and height in
                    // the low 32; for example 0x00000064000000C8 gives width 100 and height 200.
                    val width = (insetsVals shr 32).toInt()
                    val height = (insetsVals and 0xffffffffL).toInt()
                    // Every side in pxb.b must have an entry in the map or !! throws; for each
                    // side the first and last pxb.a calls always run, while the two middle ones
                    // run only when the boxed Boolean in insetDatas.b is true.
                    for (side in pxb.b) {
                        val insetDatas = map.d(side)!! as fyb
                        val insetSide = side as oxb
                        pxb.a(scope, insetSide.c, insetDatas.h, width, height)
                        if ((insetDatas.b as qz9).value as Boolean) {
                            pxb.a(scope, insetDatas.f, insetDatas.j, width, height)
                            pxb.a(scope, insetDatas.g, insetDatas.k, width, height)
                        }
                        pxb.a(scope, insetSide.d, insetDatas.i, width, height)
                    }

                    val boundingArea = rootView.getInsetsListener().h
                    // When f() is true, the first b entries of a are paired by index with entries
                    // of i, so i needs at least that many elements.
                    if (boundingArea.f()) {
                        val ReactiveState = rootView.getInsetsListener().i
                        val mutableVector = boundingArea.a
                        val iterationTimes = boundingArea.b
                        for (index in 0 until iterationTimes) {
                            val rectProvider = mutableVector[index] as gc7
                            val modifierLocalProvider = ReactiveState[index] as oh5

                            val rect = rectProvider.value as Rect

                            // Each edge of the rect is written under its own key from the
                            // provider, in the order left, top, right, bottom.
                            scope.a(modifierLocalProvider.b(), rect.left)
                            scope.a(modifierLocalProvider.d(), rect.top)
                            scope.a(modifierLocalProvider.c(), rect.right)
                            scope.a(modifierLocalProvider.a(), rect.bottom)
                        }
                    }
                }
                Unit
            }
            11 -> {
                (target as KeyframeMap).a((p1 as mj9).f)
            }
            12 -> qj.e(p1 as mj9, target as Resources)
            13 -> AndroidFullscreenWebViewAdPlayer.b(target as AndroidFullscreenWebViewAdPlayer, p1 as Throwable)
            14 -> {
                (target as n56).Z(p1 as yr2)
                Unit
            }
            15 -> {
                val callbackHolder = target as hs1
                val state = p1 as lb6

                callbackHolder.a.setEnabled(true)
                callbackHolder.b.g(true)

                // The new ControlsLocker built from the state and holder is the result, and it is
                // created only after both enable calls above have run.
                ControlsLocker(state, callbackHolder)
            }
            // Compares field b only; any other fields of the two tg7 values are ignored.
            16 -> (p1 as tg7).b == (target as tg7).b
            17 -> {
                val activity = target as BaseActivity
                val onConfirm = p1 as Function0<*>
                // Only FaceTalkActivity asks for confirmation through a dialog; every other
                // BaseActivity runs onConfirm at once.
                if (activity is FaceTalkActivity) {
                    val binding = ConfirmDialogBinding.inflate(activity.layoutInflater)
                    val builder = AlertDialogBuilder(activity)
                    val dialog = StringHelper.createViewWrapper(builder, binding.root, builder)
                    // Both buttons are bound to the same dialog, but only the confirm listener
                    // carries onConfirm, so cancel never runs it.
                    binding.cancelButton.setOnClickListener(TaggedClickListener(dialog, 2.toByte()))
                    binding.confirmButton.setOnClickListener(TaggedActionClickListener(dialog, onConfirm, 0.toByte()))
                    // window!! throws if the dialog has no window at this point.
                    val window = dialog.window!!
                    StringHelper.showColoredDialog(0, window, dialog)
                } else {
                    onConfirm.invoke()
                }
                Unit
            }
            18 -> {
                val fragment = target as BlindMatchChoiceResultFragment
                val result = p1 as BlindMatchResultData

                // Removing the timeout runnable and disabling the layout ensures that no further
                // choice or timeout can act once a result has arrived.
                fragment.viewBinding.selectionLayout.removeCallbacks(fragment.timeoutRunnable)
                fragment.viewBinding.selectionLayout.isEnabled = false

                for (view in fragment.participantViews) {
                    view.selectedMark.visibility = View.GONE
                }

                fragment.resetSelectionAnimations()

                val channelData = fragment.viewModel.channelData.value as BlindMatchChannelData?

                // Order in which the selection animations are played, or null when it cannot be built
                val rawOrder: List<Int>? = run {
                    if (channelData == null) return@run null
                    val topUserIds = channelData.topUserIds_
                    val bottomUserIds = channelData.bottomUserIds_
                    // Exactly three top and three bottom users are required; any other count makes
                    // the block yield null, and the result is shown without animation.
                    if (topUserIds.size != 3 || bottomUserIds.size != 3) return@run null
                    // Bottom users take positions 0 to 2 and top users positions 3 to 5 in
                    // userIds.
                    val userIds = bottomUserIds + topUserIds
                    // Position in userIds of the user each participant matched
                    val matchPositions = ArrayList<Int>(userIds.size)
                    for ((index, userId) in userIds.withIndex()) {
                        // A participant without a match, or whose match is not in the opposite
                        // row, cancels the whole animation plan.
                        val matchUserId = result.getMatchUserId(userId) ?: return@run null
                        // A bottom participant is looked up among top users and shifted by 3,
                        // while a top participant is looked up among bottom users and keeps 0 to
                        // 2; for example the bottom user at index 1 matched with topUserIds[2]
                        // gets 5.
                        var matchPosition = (if (index < 3) topUserIds else bottomUserIds).indexOf(matchUserId)
                        if (matchPosition < 0) return@run null
                        if (index < 3) {
                            matchPosition += 3
                        }
                        matchPositions.add(matchPosition)
                    }
                    // A missing current user also cancels the plan; otherwise that user's gender
                    // selects which line tables are used.
                    val me = GlobalApplication.instance.dataHandler.me ?: return@run null
                    val primaryLines = if (me.isMale) fragment.malePrimaryLines else fragment.femalePrimaryLines
                    val secondaryLines = if (me.isMale) fragment.maleSecondaryLines else fragment.femaleSecondaryLines
                    // Bottom participants' matches are 3 to 5, so subtracting 3 indexes
                    // primaryLines, and matchPositions[0] = 5 picks primaryLines[0][2]; top
                    // participants' matches are 0 to 2 and index secondaryLines directly.
                    val primary = (0 until 3).map { primaryLines[it][matchPositions[it] - 3] }
                    val secondary = (0 until 3).map { secondaryLines[it][matchPositions[it + 3]] }
                    // Because secondary comes first, order.map below picks secondary entries for
                    // positions 0 to 2 and primary entries for positions 3 to 5.
                    val lines = secondary + primary
                    val visited = BooleanArray(userIds.size)
                    val order = arrayListOf(0)
                    visited[0] = true
                    var position = 0
                    // The walk starts at 0 and adds one unvisited position in each of five steps,
                    // so order ends with all six positions once; for example, if 0 matches 3 and 3
                    // matches 0, the revisit of 0 jumps to 1, the lowest unvisited position.
                    repeat(userIds.size - 1) {
                        position = matchPositions[position]
                        // Follow the match chain; on a cycle go on with the first participant not yet visited
                        if (visited[position]) {
                            position = visited.indexOfFirst { !it }
                        }
                        order.add(position)
                        visited[position] = true
                    }
                    order.map { lines[it] }
                }
                // Without a plan, the result is shown directly and no animation listeners are
                // attached.
                if (rawOrder == null) {
                    fragment.showResult(result)
                } else {
                    // Every animation view gets a listener carrying its own index, the order and
                    // the result, and playback then starts at step 0.
                    fragment.selectionAnimationViews.forEachIndexed { index, view ->
                        (view as LottieAnimationView).addAnimatorListener(ChoiceAnimationEndListener(index, fragment, rawOrder as ArrayList<*>, result))
                    }
                    fragment.playSelectionAnimation(0, rawOrder)
                }
                Unit
            }
            19 -> {
                val node = target as xq0
                val scope = p1 as r11
                val borderWidth = node.r
                // Border commands are built only when the scaled width is non-negative and zw9.c
                // of the size is positive; otherwise ey(10) is handed to the scope.
                if (scope.b() * borderWidth >= 0.0f && zw9.c(scope.a.e()) > 0.0f) {
                    // A width that t33.b matches against zero becomes a one-pixel hairline;
                    // otherwise scope.b() times the width is rounded up, so 1.5 times 1.5 = 2.25
                    // gives 3.
                    val strokeWidthPx = if (t33.b(node.r, 0.0f)) 1.0f else ceil(scope.b() * node.r)
                    // The stroke is capped at half of zw9.c of the size, rounded up; with zw9.c at
                    // 5 the cap is 3.
                    val strokeWidth = min(strokeWidthPx, ceil(zw9.c(scope.a.e()) / 2.0f))
                    val halfStroke = strokeWidth / 2.0f
                    // Both 32-bit halves hold halfStroke's float bits, the same packed layout as
                    // the size value unpacked below.
                    var topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The size is read as two floats, width high and height low, each reduced by
                    // the stroke; 100 by 40 with a stroke of 4 gives 96 by 36.
                    val innerWidth = Float.fromBits((scope.a.e() shr 32).toInt()) - strokeWidth
                    val innerHeight = Float.fromBits((scope.a.e() and 0xffffffffL).toInt()) - strokeWidth
                    var borderSize = (innerWidth.toRawBits().toLong() shl 32) or
                        (innerHeight.toRawBits().toLong() and 0xffffffffL)
                    // doubleStroke serves both as the fill test below and as the stroke width of
                    // the first path draw into the bitmap.
                    val doubleStroke = strokeWidth * 2.0f
                    // The stroke covers the whole area
                    val fillArea = doubleStroke > zw9.c(scope.a.e())
                    // The outline's type selects one of three drawing paths; any other type calls
                    // hy6.c() and yields null.
                    val outline = node.t.a(scope.a.e(), scope.a.layoutDirection, scope)
                    if (outline is rx7) {
                        val brush = node.s
                        val path = outline.e
                        // When the stroke would cover the whole area, the outline is handed over
                        // with kind 7 and no bitmap is rendered.
                        if (fillArea) {
                            scope.a(s1(outline, brush, 7.toByte()))
                        } else {
                            val colorFilter: dl0?
                            val bitmapConfig: Int
                            // A brush of type m0a gets a colour filter from its colour at full
                            // alpha and requests bitmap config 1; any other brush gets config 0
                            // and no filter.
                            if (brush is m0a) {
                                val color = en1.b(brush.j, 1.0f)
                                colorFilter = dl0(color, 5)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                colorFilter = null
                            }
                            val pathBounds = path.d()
                            val top = pathBounds.b
                            val left = pathBounds.a
                            // The cache and its path are created on first use and kept on the
                            // node, so later calls reuse them after f() is called on the path.
                            var cache = node.q
                            if (cache == null) {
                                cache = tq0()
                                node.q = cache
                            }
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = dm.a()
                                cache.d = borderPath
                            }
                            borderPath.f()
                            am.b(borderPath, pathBounds)
                            borderPath.e(borderPath, path, 0)
                            val bitmapRef = Ref.ObjectRef<kl>()
                            // Packs the rounded-up bounds width and height as ints, high and low;
                            // bounds from 10.2 to 50.0 give ceil(39.8) = 40.
                            val bitmapSize = (ceil(pathBounds.c - left).toInt().toLong() shl 32) or
                                (ceil(pathBounds.d - top).toInt().toLong() and 0xffffffffL)
                            val borderCache = node.q!!
                            var bitmap = borderCache.a
                            var canvas = borderCache.b
                            val currentConfig = if (bitmap != null) q95(bj5.u0(bitmap.a.config)) else null
                            // Without a cached bitmap the config never matches; a cached config
                            // whose a is 0 always matches; any other must equal the requested
                            // bitmapConfig.
                            val configMatches = if (currentConfig == null || currentConfig.a != 0) {
                                val config = if (bitmap != null) q95(bj5.u0(bitmap.a.config)) else null
                                config != null && bitmapConfig == config.a
                            } else {
                                true
                            }
                            // Reuse the cached bitmap only while it is large enough and of a fitting config
                            if (bitmap == null || canvas == null ||
                                Float.fromBits((scope.a.e() shr 32).toInt()) > bitmap.a.width ||
                                Float.fromBits((scope.a.e() and 0xffffffffL).toInt()) > bitmap.a.height ||
                                !configMatches
                            ) {
                                // A new bitmap takes its size from bitmapSize, and a fresh canvas
                                // over it is stored back into the cache together with it.
                                bitmap = ih2.a((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                                borderCache.a = bitmap
                                canvas = li()
                                canvas.a = Canvas(bj5.b(bitmap))
                                borderCache.b = canvas
                            }
                            var drawScope = borderCache.c
                            if (drawScope == null) {
                                drawScope = y81()
                                borderCache.c = drawScope
                            }
                            val drawContext = drawScope.b
                            val drawParams = drawScope.a
                            val size = pc8.e0(bitmapSize)
                            val layoutDirection = scope.a.layoutDirection
                            // The four draw parameters are saved so the scope, direction, canvas
                            // and size swapped in apply only to this bitmap pass and are restored
                            // afterwards.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = scope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = size
                            canvas.m()
                            k53.Q(drawScope, en1.b, 0L, size, 0.0f, null, 58)
                            // Translating by the negated bounds origin puts the path's corner at
                            // the bitmap origin; the outer finally undoes it even if drawing
                            // throws.
                            val translateLeft = -left
                            val translateTop = -top
                            (drawContext.a as wkd).u(translateLeft, translateTop)
                            try {
                                k53.D(drawScope, outline.e, brush, 0.0f, caa(0, 0, doubleStroke, 0.0f, 30), 52)
                                // Each axis is scaled by (size + 1) / size, so a width of 40 gives
                                // 41 / 40 = 1.025, applied around o0() while borderPath is drawn.
                                val scaleX = (Float.fromBits((drawScope.e() shr 32).toInt()) + 1.0f) /
                                    Float.fromBits((drawScope.e() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) + 1.0f) /
                                    Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
                                val pivot = drawScope.o0()
                                val savedSize = drawContext.o()
                                // The nested try restores the saved state and size before the
                                // outer translation is undone, keeping teardown in reverse order
                                // of setup.
                                drawContext.k().m()
                                try {
                                    (drawContext.a as wkd).r(scaleX, scaleY, pivot)
                                    k53.D(drawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.k().i()
                                    drawContext.z(savedSize)
                                }
                            } finally {
                                (drawContext.a as wkd).u(-translateLeft, -translateTop)
                            }
                            canvas.i()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // The bitmap is made ready and published through bitmapRef before the
                            // wq0 command with bounds, size and filter reaches the scope.
                            bitmap.a.prepareToDraw()
                            bitmapRef.element = bitmap
                            scope.a(wq0(pathBounds, bitmapRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is tx7) {
                        val brush = node.s
                        val roundRect = outline.e
                        // Round rects accepted by ViewFinder.u are drawn directly from corner
                        // radius e, half stroke, top-left and inner size; others are turned into a
                        // path.
                        if (ViewFinder.u(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = caa(0, 0, strokeWidth, 0.0f, 30)
                            scope.a(vq0(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                        } else {
                            var cache = node.q
                            if (cache == null) {
                                cache = tq0()
                                node.q = cache
                            }
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = dm.a()
                                cache.d = borderPath
                            }
                            borderPath.f()
                            am.c(borderPath, roundRect)
                            // The inner rect is inset by strokeWidth on every side with corners
                            // adjusted by ozg.v; an outer width of 100 with stroke 4 gives
                            // innerRight 96.
                            if (!fillArea) {
                                // Cut out the inner rounded rectangle
                                val innerPath = dm.a()
                                val innerRight = roundRect.c - roundRect.a - strokeWidth
                                val innerBottom = roundRect.d - roundRect.b - strokeWidth
                                val firstCorner = ozg.v(roundRect.e, strokeWidth)
                                val secondCorner = ozg.v(roundRect.f, strokeWidth)
                                val fourthCorner = ozg.v(roundRect.h, strokeWidth)
                                val thirdCorner = ozg.v(roundRect.g, strokeWidth)
                                am.c(
                                    innerPath,
                                    g89(strokeWidth, strokeWidth, innerRight, innerBottom, firstCorner, secondCorner, thirdCorner, fourthCorner)
                                )
                                borderPath.e(borderPath, innerPath, 0)
                            }
                            scope.a(s1(borderPath, brush, 6.toByte()))
                        }
                    } else if (outline is sx7) {
                        val brush = node.s
                        val style: pfe
                        // A filling stroke covers the full size from the origin with style q04.i;
                        // otherwise the inset topLeft and borderSize are stroked at strokeWidth.
                        if (fillArea) {
                            borderSize = scope.a.e()
                            style = q04.i
                            topLeft = 0L
                        } else {
                            style = caa(0, 0, strokeWidth, 0.0f, 30)
                        }
                        scope.a(uq0(brush, topLeft, borderSize, style))
                    } else {
                        hy6.c()
                        null
                    }
                } else {
                    scope.a(ey(10.toByte()))
                }
            }
            20 -> {
                val node = target as ls0
                val rect = p1 as et8
                // Only when node.n is set are node and rect captured into a kind 6 ResumableLambda
                // and passed to au0.c with v0().
                if (node.n) {
                    au0.c(
                        node.v0(), null, null,
                        ResumableLambda(node, rect, null, 6.toByte()), 3
                    )
                }
                Unit
            }
            21 -> CachedFIdDataSource.a(target as CachedFIdDataSource, p1 as Throwable)
            22 -> {
                (target as ChatRoomDashboardFragment).showMatchingCounts(p1 as FindMatchingCount)
                Unit
            }
            23 -> {
                // The argument must be a boxed Byte; each call appends one byte's encoding to the
                // captured builder, so bytes have to be fed in order.
                val byteArray = p1 as Byte
                with(target as StringBuilder) {
                    when {
                        byteArray == ' '.code.toByte() -> {
                            // 공백의 경우
                            append("%20")
                        }

                        // Bytes in either xk1.a or xk1.c are appended as the character with that
                        // code; every other byte except space goes through xk1.g.
                        byteArray in xk1.a || byteArray in xk1.c -> {
                            // 안전한 문자인 경우
                            append(byteArray.toInt().toChar())
                        }

                        else -> {  // 그 외의 모든 문자에 대해
                            append(xk1.g(byteArray))
                        }
                    }
                }
                Unit
            }
            24 -> {
                val cmd = p1 as Throwable?;
                val cancelAction = target as CancellationSignal
                // A null Throwable leaves the signal alone; any non-null one cancels it.
                if (cmd != null) {
                    cancelAction.cancel()
                }
                Unit
            }
            25 -> {
                val source = target as ViewHolderSource
                p1 as m78
                var cached = source.x
                // The argument is only type-checked; the value is built once from source.a, stored
                // in source.x and returned unchanged on every later call.
                if (cached == null) {
                    cached = pm(source.a)
                    source.x = cached
                }
                cached
            }
            26 -> {
                val viewHolderSource = target as n22
                val localCompositionLocalMap = p1 as ch1
                // Falls back to an empty list when b or its descriptor is null, so ch1.b is never
                // set to null here.
                localCompositionLocalMap.b = viewHolderSource.b?.descriptor?.annotations ?: emptyList()
                Unit
            }
            27 -> {
                val credentialController = target as CreateDigitalCredentialController
                val parseState = p1 as ParseState

                // Kinds 27 and 28 and the final branch each hand the controller and parse state to
                // that controller's own static helper and return its result.
                CreateDigitalCredentialController.`$r8$lambda$NdEOl_joMLAMc5d7oW9mmtxBZxM`(
                    credentialController,
                    parseState
                )
            }
            28 -> {
                val credentialController = target as CreatePasswordCredentialController
                val parseState = p1 as ParseState

                CreatePasswordCredentialController.`$r8$lambda$WH6ECyYb6jc96HjwWqEpztpN57k`(
                    credentialController,
                    parseState
                )
            }
            else -> {
                val credentialController = target as CreatePublicKeyCredentialController
                val parseState = p1 as ParseState

                CreatePublicKeyCredentialController.`$r8$lambda$TIoKY2xikd5hwSIbqw_Kayv1nqw`(
                    credentialController,
                    parseState
                )
            }
        }
    }
}
