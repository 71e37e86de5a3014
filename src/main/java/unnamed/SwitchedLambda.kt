/*
 * Implements many unrelated single-argument callbacks in one Function1 class. Each instance stores
 * a case number plus two captured values, and invoke casts the receiver, the captured value and
 * the argument to the types that case expects before running its body. The cases cover layout
 * placement, constraint and inset updates, lifecycle and registry hookups that return disposers,
 * coroutine dispatch, text selection highlighting, a shop purchase action, logging, and ad size
 * and state tracking. Case 17 builds a case 18 instance bound to the current thread. A caseId
 * paired with values of other types makes the casts in invoke throw ClassCastException.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Path
import android.os.Looper
import android.view.View

import androidx.credentials.playservices.controllers.ResponseUtils

import com.appsflyer.AFLogger
import com.appsflyer.sdk_base.logger.AFLoggerBase
import com.appsflyer.sdk_base.logger.LogTag
import com.moloco.sdk.publisher.MolocoAdKt
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.model.User

import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope

// Shared lambda class; caseId selects which body runs on invoke.
public class SwitchedLambda : Function1<Any?, Any?> {
  /**
   * Selects the branch of invoke. Values 0 to 28 have their own bodies, and any other value runs
   * the final else branch, which expects a size-data receiver and a node coordinates argument.
   */
  public val caseId: Byte

  /**
   * First captured value, cast per case to the object that the body acts on. Only cases that cast
   * it to a nullable type (3 and 12) accept null here.
   */
  public val receiver: Any?

  public val capturedArg: Any?

  public constructor(
    highlighter: SelectionHighlighter,
    range: TextRangeHolder,
    element: ConstraintElement,
  ) {
    // Fixes the case to 10, which treats receiver as the range holder whose owner is the
    // constraint node and capturedArg as the element supplying the config flags.
    caseId = 10
    this.receiver = range
    this.capturedArg = element
  }

  /**
   * General constructor, also used for the case 18 instance built inside case 17. The caller must
   * pair caseId with a receiver and capturedArg of the types that branch casts to.
   */
  public constructor(
    receiver: Any?,
    capturedArg: Any?,
    caseId: Byte,
  ) {
    this.caseId = caseId
    this.receiver = receiver
    this.capturedArg = capturedArg
  }

  /**
   * Returns Unit for most cases. Cases 3, 13, 14, 15, 16, 17 and 21 return a disposer or releaser,
   * cases 4 and 24 return their helper's result, and case 26 returns null for a state it does not
   * list.
   */
  public override fun invoke(p1: Any?): Any? {
    when(caseId) {
      0.toByte() -> {
        val `$this$invoke`: PollyServiceClient = receiver as PollyServiceClient
        val httpOperationHandler: com.amplifyframework.predictions.aws.service.a = capturedArg as
            com.amplifyframework.predictions.aws.service.a
        val it: ServiceRequestContext = p1 as ServiceRequestContext
        // Region and host get defaults only when unset, so values already on the context are kept.
        // The token provider is always overwritten before the context goes to the handler.
        if(it.region == null) {
          it.region = "polly"
        }
        if(it.host == null) {
          it.host = `$this$invoke`.getConfig().host
        }
        it.tokenProvider = DefaultTokenProvider.INSTANCE
        httpOperationHandler.invoke(it)
      }
      1.toByte() -> {
        val `$this$invoke`: ValueProducerScope = receiver as ValueProducerScope
        val continuation: ContinuationHandle? = capturedArg as ContinuationHandle?
        (`$this$invoke` as ComposeHost).accept(p1)
        // The value reaches the host first, and then the optional continuation is resumed with the
        // same value. A null continuation just skips the resume.
        continuation?.resume(p1)
      }
      2.toByte() -> {
        val `$this$invoke`: RecomposeController = receiver as RecomposeController
        val cause: Throwable? = capturedArg as Throwable?
        val exception: Throwable? = p1 as Throwable?
        synchronized(`$this$invoke`.cancellationLock) {
          // The recorded cause is the captured cause with the completion exception attached as
          // suppressed, unless that exception is a CancellationException. With no captured cause,
          // the recorded cause is null even if an exception arrived.
          var closeCause: Throwable? = null
          if(cause != null) {
            if(exception != null && exception !is CancellationException) {
              ThrowableUtils.addSuppressed(cause, exception)
            }
            closeCause = cause
          }
          `$this$invoke`.coroutineCancellationCause = closeCause
          // The state moves to ShutDown while the lock is still held, so code taking the same lock
          // sees the cause and the state change together.
          `$this$invoke`.state.update(ControllerState.ShutDown)
        }
      }
      3.toByte() -> {
        val `$this$invoke`: LifecycleHost? = receiver as LifecycleHost?
        val lifecycleViewModel: LifecycleStateHolder = capturedArg as LifecycleStateHolder
        p1 as EventData2
        val lifecycleObserver: LifecycleDispatcher = LifecycleDispatcher(lifecycleViewModel, 3.toByte())
        `$this$invoke`?.getLifecycle()?.addObserver(lifecycleObserver)
        // With no lifecycle host, no observer is attached. Instead the holder is set straight to
        // the ON_RESUME target state and dispatched.
        if(`$this$invoke` === null) {
          lifecycleViewModel.state = HostLifecycleEvent.ON_RESUME.getTargetState()
          lifecycleViewModel.dispatchState()
        }
        // Returned as the effect's disposer, carrying the possibly null host, the observer created
        // above, and the holder.
        return LifecycleEffectDisposer(`$this$invoke`, lifecycleObserver, lifecycleViewModel, 2.toByte())
      }
      4.toByte() -> {
        val `$this$invoke`: Executor = receiver as Executor
        val responseHandler: ResponseHandler = capturedArg as ResponseHandler
        // Delegates to the ResponseUtils companion helper with the executor, the handler and the
        // argument cast to CredentialResult, and returns whatever it returns.
        return ResponseUtils.Companion.`$r8$lambda$Y1y08ow1t71qyW_X_seA_tVzVBA`(`$this$invoke`,
            responseHandler, p1 as CredentialResult)
      }
      5.toByte() -> {
        val `$this$invoke`: PaddingHolder = receiver as PaddingHolder
        val state: StateSource = capturedArg as StateSource
        val it: LayoutContext = p1 as LayoutContext
        // Each call replaces the padding state with a new ProposedPadding built from the state
        // source and the current layout context.
        val proposedPadding: ProposedPadding = ProposedPadding(state, it)
        (`$this$invoke`.paddingState as SnapshotValueState).setValue(proposedPadding)
      }
      6.toByte() -> {
        val `$this$invoke`: ScrollDispatcher = receiver as ScrollDispatcher
        val item: ScrollableItem = capturedArg as ScrollableItem
        val it: ScrollDelta = p1 as ScrollDelta
        // Horizontal items pass 1 to maskAxis and all others pass 2, which selects the axis of the
        // offset to keep. A reversed delta is then scaled by -1 before dispatch.
        val scrollDirection: Int = if(item.orientation == AxisOrientation.Horizontal) 1 else 2
        `$this$invoke`.dispatch(1, OffsetMath.times(OffsetMath.maskAxis(scrollDirection, it.offset),
            if(it.reversed) -1.0f else 1.0f))
      }
      7.toByte() -> {
        val `$this$invoke`: ShopActivity = receiver as ShopActivity
        val source: String = capturedArg as String
        p1 as ShopEvent
        val currentUser: User? = GlobalApplication.getCurrentUser()
        // Nothing happens without a current user. Hour-pass users get an action request with code
        // 8002 and the source string, and other users get the purchase launcher with fixed
        // arguments.
        if(currentUser != null) {
          if(currentUser.isHourPassUser()) {
            `$this$invoke`.requestAction(8002, "plus_70", source)
          } else {
            BaseActivity.launchPurchase(`$this$invoke`, "plus", 0, null, 6)
          }
        }
      }
      8.toByte() -> {
        val `$this$invoke`: PlaceableNode = receiver as PlaceableNode
        val bounds: BoundsNode = capturedArg as BoundsNode
        // Places the node at the offset stored on the bounds node, using the placement scope
        // passed as the argument.
        PlacementHelper.placeWithOffset(p1 as PlacementHelper, `$this$invoke`, bounds.offset)
      }
      9.toByte() -> {
        val `$this$invoke`: InsetsConfig = receiver as InsetsConfig
        val windowInsetsSide: InsetsSide = capturedArg as InsetsSide
        val it: InsetsNode = p1 as InsetsNode
        // Copies the insets and padding from the config onto the node, then records which side the
        // node applies to.
        it.insets = `$this$invoke`.insets
        it.updatePadding(`$this$invoke`.padding)
        it.side = windowInsetsSide
      }
      10.toByte() -> {
        val `$this$invoke`: TextRangeHolder = receiver as TextRangeHolder
        val config: ConstraintConfig = (capturedArg as ConstraintElement).config
        val it: EffectScope = p1 as EffectScope
        val constraintModifierNode: ConstraintNode = `$this$invoke`.owner as ConstraintNode
        val baseConstraint: Constraint? = constraintModifierNode.getConstraints()?.base
        // Flag bits 1, 2 and 4 each enable one stored constraint, and the constraints are chained
        // in the order base, first, second, third. Example: flags 5 with a base present gives
        // base.combine(first), then that combined with null for the skipped second, then combined
        // with third.
        var firstConstraint: Constraint? = if((config.getFlags() and 1) != 0)
            constraintModifierNode.getConstraints()?.first else null
        if(baseConstraint != null) {
          firstConstraint = baseConstraint.combine(firstConstraint)
        }
        var secondConstraint: Constraint? = if((config.getFlags() and 2) != 0)
            constraintModifierNode.getConstraints()?.second else null
        if(firstConstraint != null) {
          secondConstraint = firstConstraint.combine(secondConstraint)
        }
        val thirdConstraint: Constraint? = if((config.getFlags() and 4) != 0)
            constraintModifierNode.getConstraints()?.third else null
        // If every step is null, combinedConstraint stays null and the observer is registered with
        // null.
        val combinedConstraint: Constraint? = if(secondConstraint != null)
            secondConstraint.combine(thirdConstraint) else thirdConstraint
        // A fresh flag is made on each invocation and shared with the observer built here with its
        // own case 15. The registration handle is stored on the effect scope.
        val handled: Ref.BooleanRef = Ref.BooleanRef()
        it.handle = it.registry.register(SwitchedObserver(handled, `$this$invoke`, combinedConstraint,
            15.toByte()))
      }
      11.toByte() -> {
        val `$this$invoke`: SelectionHighlighter = receiver as SelectionHighlighter
        val range: TextRangeHolder = capturedArg as TextRangeHolder
        val it: LayerProperties = p1 as LayerProperties
        val textKey: TextKey = `$this$invoke`.textKey
        val layoutState: ValueState = `$this$invoke`.layoutState
        val current: LayoutSnapshot? = (layoutState as SnapshotValueState).getValue() as LayoutSnapshot?
        var highlight: PathHolder? = null
        // A highlight is built only when the current layout was computed for this highlighter's
        // text key. Otherwise the layer's shape and clip are left unchanged.
        if(textKey == (if(current != null) current.input.key else null)) {
          val layout: LayoutSnapshot? = (layoutState as SnapshotValueState).getValue() as LayoutSnapshot?
          if(layout != null) {
            // A null clamped range also leaves the layer untouched.
            val clamped: TextRangeHolder? = SelectionHighlighter.clampRange(range, layout)
            if(clamped != null) {
              val end: Int = clamped.end
              val start: Int = clamped.start
              val pathHolder: PathHolder = layout.getPathForRange(start, end)
              val startBox: BoxBounds = layout.getBoundingBox(start)
              val lastOffset: Int = end - 1
              val endBox: BoxBounds = layout.getBoundingBox(lastOffset)
              // When the start offset and end - 1 sit on the same line, left is the smaller of
              // their box lefts. A range spanning several lines uses 0.
              val left: Float = if(layout.getLineForOffset(start) == layout.getLineForOffset(lastOffset))
                  Math.min(endBox.left, startBox.left) else 0.0f
              val top: Float = startBox.top
              // Packs (left, top) and flips the sign bit of both halves
              val negatedOffset: Long = ((floatToRawIntBits(left).toLong() shl 32) or
                  (floatToRawIntBits(top).toLong() and 4294967295L)) xor -9223372034707292160L
              // The existing matrix is reset and reused, or a new one is created, so translations
              // never accumulate on the matrix across calls.
              val matrix: Matrix? = pathHolder.matrix
              if(matrix == null) {
                pathHolder.matrix = Matrix()
              } else {
                matrix.reset()
              }
              // Unpacks the two halves back into floats and translates by (-left, -top). For
              // example, left 12 and top 40 shift the path by (-12, -40).
              pathHolder.matrix!!.setTranslate(intBitsToFloat((negatedOffset shr 32).toInt()),
                  intBitsToFloat((negatedOffset and 4294967295L).toInt()))
              val outlinePath: Path = pathHolder.path
              // The path is transformed in place, so the holder handed to the outline already
              // contains the shifted path.
              outlinePath.transform(pathHolder.matrix!!)
              highlight = pathHolder
            }
          }
        }
        if(highlight != null) {
          val outline: PathOutline = PathOutline(highlight)
          // The layer gets the path outline as its shape and has clipping turned on.
          it.setShape(outline)
          it.setClip(true)
        }
      }
      12.toByte() -> {
        val `$this$invoke`: ArrayList<Pair<PlaceableNode, PackedOffset>>? = receiver as
            ArrayList<Pair<PlaceableNode, PackedOffset>>?
        val existingPlaceables: ArrayList<Pair<PlaceableNode, Function0<PackedOffset>?>>? =
            capturedArg as ArrayList<Pair<PlaceableNode, Function0<PackedOffset>?>>?
        val it: PlacementHelper = p1 as PlacementHelper
        // The first list holds fixed packed offsets and is placed first. The second list asks each
        // provider for its offset, and a null provider or null result places the node at packed
        // 0L.
        `$this$invoke`?.forEach { pair ->
          PlacementHelper.placeAt(it, pair.first, pair.second.packedValue)
        }
        existingPlaceables?.forEach { pair ->
          PlacementHelper.placeAt(it, pair.first,
              pair.second?.invoke()?.packedValue ?: 0L)
        }
      }
      13.toByte() -> {
        val `$this$invoke`: CoroutineScope = receiver as CoroutineScope
        val proj: NodeRegistry = capturedArg as NodeRegistry
        p1 as EventData2
        // An undispatched start runs the observing task in the caller's frame until its first
        // suspension. The effect returns an EmptyDisposer.
        `$this$invoke`.launch(start = CoroutineStart.UNDISPATCHED, block = StartObservingTask(proj, null) as suspend CoroutineScope.() -> Unit)
        return EmptyDisposer()
      }
      14.toByte() -> {
        val `$this$invoke`: NodeRegistry = receiver as NodeRegistry
        val classDescriptor: ChildNodeRegistry = capturedArg as ChildNodeRegistry
        p1 as EventData2
        // Adds the child registry to the parent's children and returns a disposer built with case
        // 5 over the same pair.
        `$this$invoke`.children.add(classDescriptor)
        return SwitchedDisposer(`$this$invoke`, classDescriptor, 5.toByte())
      }
      15.toByte() -> {
        val `$this$invoke`: ChildNodeRegistry = receiver as ChildNodeRegistry
        val typeParameterDescriptor: NodeCallback = capturedArg as NodeCallback
        p1 as EventData2
        // Adds the callback to the child registry's callbacks and returns a disposer built with
        // case 7 over the same pair.
        `$this$invoke`.callbacks.add(typeParameterDescriptor)
        return SwitchedDisposer(`$this$invoke`, typeParameterDescriptor, 7.toByte())
      }
      16.toByte() -> {
        val `$this$invoke`: NodeRegistry = receiver as NodeRegistry
        val typeAliasDescriptor: NodeListener = capturedArg as NodeListener
        p1 as EventData2
        // Unlike cases 14 and 15, nothing is added here. Only a disposer built with case 6 is
        // returned.
        return SwitchedDisposer(`$this$invoke`, typeAliasDescriptor, 6.toByte())
      }
      17.toByte() -> {
        val `$this$invoke`: DispatchHost = receiver as DispatchHost
        val engine: CoroutineScope = capturedArg as CoroutineScope
        p1 as EventData2
        // Captures the thread running this effect. The case 18 instance compares each later caller
        // against this thread.
        val currentThread: Thread = Thread.currentThread()
        val body: SwitchedLambda = SwitchedLambda(currentThread, engine, 18.toByte())
        `$this$invoke`.installInvoker(CallbackInvoker(body))
        return SwitchedReleaser(`$this$invoke`, 4.toByte())
      }
      18.toByte() -> {
        val `$this$invoke`: Thread = receiver as Thread
        val engine: CoroutineScope = capturedArg as CoroutineScope
        val body: Function0<*> = p1 as Function0<*>
        // The block runs inline when called on the captured thread. Otherwise it is launched on
        // the scope and runs later, and either way invoke returns Unit.
        if(`$this$invoke` === Thread.currentThread()) {
          body.invoke()
        } else {
          engine.launch(block = RunOnScopeTask(body, null,
              0.toByte()) as suspend CoroutineScope.() -> Unit)
        }
      }
      19.toByte() -> {
        val `$this$invoke`: VelocityAccumulator = receiver as VelocityAccumulator
        val onVelocityAvailable: Function1<Float, Unit> = capturedArg as
            Function1<Float, Unit>
        p1 as Long
        // The long argument is not used. The pending velocity is read and reset to 0 before the
        // callback, so each accumulated value is reported once.
        val velocity: Float = `$this$invoke`.pendingVelocity
        `$this$invoke`.pendingVelocity = 0.0f
        onVelocityAvailable.invoke(velocity)
      }
      20.toByte() -> {
        val `$this$invoke`: VisibilityNode = receiver as VisibilityNode
        val width: PlaceableNode = capturedArg as PlaceableNode
        val it: PlacementHelper = p1 as PlacementHelper
        // When not visible, the node is left unplaced. A visible node is placed relative at (0,
        // 0).
        if(`$this$invoke`.visible) {
          PlacementHelper.placeRelative(it, width, 0, 0)
        }
      }
      21.toByte() -> {
        val `$this$invoke`: ViewAttacher = receiver as ViewAttacher
        val viewController: View = capturedArg as View
        val it: EventData2 = p1 as EventData2
        // Attaches the view at once and returns a disposer built with case 8 over the attacher and
        // the view.
        `$this$invoke`.attach(viewController)
        return SwitchedDisposer(`$this$invoke`, viewController, 8.toByte())
      }
      22.toByte() -> {
        val `$this$invoke`: ViewCompositionHolder = receiver as ViewCompositionHolder
        val composition: ComposableBlock = capturedArg as ComposableBlock
        val it: ViewTreeOwners = p1 as ViewTreeOwners
        // New owners are ignored once the holder is disposed. The latest content is stored before
        // the lifecycle checks, so a later setContent uses it.
        if(!`$this$invoke`.disposed) {
          val owner: LifecycleHost = it.getLifecycleOwner()
          val view: View = it.view
          val parentLifecycle: HostLifecycle = owner.getLifecycle()
          `$this$invoke`.lastContent = composition
          if(`$this$invoke`.addedLifecycle == null) {
            // On the first call, the lifecycle observer is added on the view's handler thread. Off
            // that thread, the work is posted as runnable case 24. On that thread, the lifecycle
            // is recorded and observed directly. Content is set only on later calls, once a
            // lifecycle is recorded and the parent is at least CREATED.
            if(Looper.myLooper() != view.getHandler().getLooper()) {
              view.post(SwitchedRunnable(`$this$invoke`, parentLifecycle, 24.toByte()))
            } else {
              `$this$invoke`.addedLifecycle = parentLifecycle
              parentLifecycle.addObserver(`$this$invoke`)
            }
          } else if(parentLifecycle.getCurrentState().isAtLeast(HostLifecycleState.CREATED)) {
            // Wraps the stored content in a ComposableBlock with a fixed key and a content block
            // built with case 8.
            `$this$invoke`.composition.setContent(ComposableBlock(-1723985096,
                SwitchedContentBlock(`$this$invoke`, it, composition, 8.toByte()), true))
          }
        }
      }
      23.toByte() -> {
        val `$this$invoke`: PlaceableNode = receiver as PlaceableNode
        val `this$0`: LayerNode = capturedArg as LayerNode
        val it: PlacementHelper = p1 as PlacementHelper
        // Places the node at (0, 0) using the layer block taken from the layer node.
        it.placeWithLayer(`$this$invoke`, 0, 0, `this$0`.layerBlock)
      }
      24.toByte() -> {
        val `$this$invoke`: LogTag = receiver as LogTag
        val prefix: String = capturedArg as String
        val logger: AFLoggerBase = p1 as AFLoggerBase
        // Returns the result of the AFLogger helper for the tag, prefix and logger.
        return AFLogger.f(`$this$invoke`, prefix, logger)
      }
      25.toByte() -> {
        val `$this$invoke`: com.moloco.sdk.internal.publisher.g =
            receiver as com.moloco.sdk.internal.publisher.g
        val `data`: com.moloco.sdk.internal.publisher.f = capturedArg as
            com.moloco.sdk.internal.publisher.f
        p1 as Boolean
        // The boolean argument is ignored. Completion is reported with ad info built from data.b
        // alone.
        `$this$invoke`.onRewardedVideoCompleted(MolocoAdKt.`createAdInfo$default`(`data`.b,
            null, null, 6, null))
      }
      26.toByte() -> {
        val `$this$invoke`: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s =
            receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s
        val adState: FlowState = `$this$invoke`.h
        val `data`: com.moloco.sdk.internal.publisher.d1 = capturedArg as
            com.moloco.sdk.internal.publisher.d1
        val state: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d =
            p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
        // Three states only move the shared flow from null to true, so an existing value is kept.
        // Other states call methods on the data object, the two states listed last are accepted
        // without action, and any unlisted state returns null.
        if(state == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e) {
          adState.compareAndSet(null, true)
        } else if(state == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a) {
          adState.compareAndSet(null, true)
        } else if(state == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.c) {
          adState.compareAndSet(null, true)
        } else if(state == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.g) {
          `data`.a(true)
        } else if(state == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.h) {
          `data`.b()
        } else if(state == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b) {
          `data`.a(false)
        } else if(state == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a) {
          `data`.c()
        } else if(state is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c) {
          // This state subtype carries a value, and that value is passed on to d.
          `data`.d(state.a)
        } else if(state != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.f &&
            state != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d) {
          WhenBranches.noMatch()
          return null
        }
      }
      27.toByte() -> {
        val `$this$invoke`: Function0<*> = receiver as Function0<*>
        val handler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k? =
            capturedArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k?
        val url: String = p1 as String
        // Runs the receiver block before passing the URL to the optional handler. With a null
        // handler, only the block runs.
        `$this$invoke`.invoke()
        handler?.a(url)
      }
      28.toByte() -> {
        val `$this$invoke`: Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d, Unit> =
            receiver as Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d, Unit>
        val currentSizeData: ValueState = capturedArg as ValueState
        val it: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d =
            p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
        // Stores the new size data before notifying, so the callback runs with the state already
        // updated.
        currentSizeData.setValue(it)
        `$this$invoke`.invoke(it)
      }
      else -> {
        val `$this$invoke`: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d =
            receiver as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
        val onSizeDataChanged: Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d, Unit> =
            capturedArg as Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d, Unit>
        val it: NodeCoordinates = p1 as NodeCoordinates
        val screenData: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c = `$this$invoke`.a
        // Window position is truncated to whole pixels by toInt and then divided by the system
        // density to get dp.
        val positionX: Float = OffsetMath.getX(it.localToWindow(0L)).toInt() /
            Resources.getSystem().getDisplayMetrics().density
        val positionY: Float = OffsetMath.getY(it.localToWindow(0L)).toInt() /
            Resources.getSystem().getDisplayMetrics().density
        val positionData: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g =
            com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(positionX, positionY)
        // The packed size holds width in the high 32 bits and height in the low 32 bits. Example:
        // width 300 and height 150 px at density 2.0 give 150 by 75.
        val height: Float = (it.getSize() and 4294967295L).toInt() /
            Resources.getSystem().getDisplayMetrics().density
        val width: Float = (it.getSize() shr 32).toInt() /
            Resources.getSystem().getDisplayMetrics().density
        val sizeData: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h =
            com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h(width, height)
        val newSizeData: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d =
            com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(screenData, positionData, sizeData)
        // Only a non-empty size whose data differs from the receiver's current data is reported,
        // so repeated layouts with the same values do not call back.
        if(height > 0.0f && width > 0.0f && newSizeData != `$this$invoke`) {
          onSizeDataChanged.invoke(newSizeData)
        }
      }
    }
    // Shared result for every branch that does not return early.
    return Unit
  }
}
