/*
 * Bundles many unrelated one-argument callbacks into a single Function1. The switch picks a
 * branch, which casts the captured first and second values, and often the argument, to that
 * branch's own types, so a mismatched pairing throws ClassCastException. The branches cover
 * navigation and back handling, effect registration and cleanup, layout placement, drawing,
 * serializer descriptors, cache edits, HTTP cleanup, touch dispatch, and launching dialogs or
 * activities. Most branches return Unit; a few return an EffectDisposer, a new object or a
 * delegated result, and branch 25 can return null.
 */
package unnamed

import android.content.Intent
import android.view.MotionEvent
import com.amplifyframework.auth.cognito.usecases.DeleteUserUseCase
import com.amplifyframework.statemachine.codegen.states.AuthState
import com.amplifyframework.ui.liveness.state.LivenessState
import com.amplifyframework.ui.liveness.ui.FaceLivenessDetectorKt
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import com.quaranex.meeff.terms.AppTermsDetailActivity
import com.unity3d.ads.core.data.datasource.AndroidUnityBootConfigDataSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.serialization.KSerializer
import okhttp3.Response
import okhttp3.internal.cache.DiskLruCache

/**
 * One-argument lambda shared by several call sites; [switch] selects which body runs
 * with the captured [first] and [second] values.
 */
public class SwitchLambda2(
    public val first: Any?,
    public val second: Any?,
    public val switch: Byte
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // The switch is fixed at construction, so every call on one instance runs the same branch.
        val variableSwitch = switch
        when (variableSwitch.toInt()) {
            0 -> {
                // The argument is ignored; the captured holder is removed from the captured
                // observer.
                val lifecycleObserver: FlowOwner = first as FlowOwner
                val holder: DelegateHolder = second as DelegateHolder

                lifecycleObserver.remove(holder)
                return Unit
            }
            1 -> {
                val str: String = first as String
                val finished: Ref.ObjectRef<String> = second as Ref.ObjectRef<String>
                val url: String = value as String

                // The delegated call's result is returned as is, not Unit.
                return AndroidUnityBootConfigDataSource.a(str, finished, url)
            }
            2 -> {
                val navHostController = first as NavigationDispatchers
                val lifecycleObserver = second as NavOptions
                val model = value as NavOptions

                // combine runs on the argument, with the captured options as its parameter, and
                // the combined value is passed to update.
                val navBackStackEntry = model.combine(lifecycleObserver)
                navHostController.update(navBackStackEntry)
                return Unit
            }
            3 -> {
                val destinationChangedListener = first as HistoryListener
                val navHostController3 = second as BuyRenewalHolder

                // Both fields are cleared after use, so a second call finds nulls and the safe
                // calls skip dispose and complete.
                destinationChangedListener.handle?.dispose()
                destinationChangedListener.handle = null

                navHostController3.waiter?.complete(Unit)
                navHostController3.waiter = null

                return Unit
            }
            4 -> {
                val navController = first as BackDispatcherHost
                val action = second as BackAction

                // The captured dispatcher is used first. Otherwise a handler is built from
                // action.source and registered on the dispatcher of ownerRef's owner. If both are
                // null, the branch fails with "Unreachable".
                val delegate = navController.dispatcher
                if (delegate != null) {
                    EventDispatcher.register(delegate, action.handler)
                } else {
                    val genericNavigationState = navController.ownerRef
                    if (genericNavigationState == null) {
                        Errors.fail("Unreachable")
                        return null
                    }
                    val source = action.source
                    val eventHandler = source.`createNavigationEventHandler$activity`(HandlerRequest(null, source))
                    EventDispatcher.register(genericNavigationState.owner().dispatcher, eventHandler)
                }

                // This branch returns a disposer of kind 0; branches 18 and 19 return kinds 1 and
                // 2 with their own captured values.
                return EffectDisposer(navController, action, 0)
            }
            5 -> {
                val placeable: Placeable = first as Placeable
                val node: PositionedNode = second as PositionedNode
                val scope: PlacementScope = value as PlacementScope

                // The placeable goes to the node's position as it reads at the moment of
                // placement.
                PlacementScope.placeAt(scope, placeable, node.position)
                return Unit
            }
            6 -> {
                val path: ShapePath = first as ShapePath
                val solidColor: Brush = second as Brush
                val drawScope: DrawScope = value as DrawScope
                // The content is drawn first so that the path lands on top of it.
                drawScope.drawContent()

                DrawHelpers.drawPath(drawScope, path, solidColor, 0.0f, null, 60)
                return Unit
            }
            7 -> {
                val drawCacheModifier2: CachedShape = first as CachedShape
                val solidColor: Brush = second as Brush
                val drawScope: DrawScope = value as DrawScope

                drawScope.drawContent()
                // Works the same as branch 6, except the path is read from the cached shape on
                // each call.
                DrawHelpers.drawPath(drawScope, drawCacheModifier2.path, solidColor, 0.0f, null, 60)
                return Unit
            }
            8 -> {
                val registry: JobRegistry = first as JobRegistry
                val parentJob: ParentHandle = second as ParentHandle

                (registry.children as ChildSet).remove(parentJob)
                return Unit
            }
            9 -> {
                val lifecycleObserver: BuyPlus50Dialog = first as BuyPlus50Dialog
                val lifecycleObserver2 = second as List<*>
                val url: String = value as String
                // Branches 9 to 11 share this logic. Index 0 in the list gives title
                // ids_renewal_00022, any other found index gives ids_renewal_00023, and -1
                // launches nothing. For list [a, b] and argument b, the index is 1, so 00023 is
                // used.
                val findStartTabIndex = lifecycleObserver2.indexOf(url)

                if (findStartTabIndex != -1) {
                    val context = lifecycleObserver.context
                    val intent = android.content.Intent(context, AppTermsDetailActivity::class.java)
                    val resourceId = if (findStartTabIndex == 0) R.string.ids_renewal_00022 else R.string.ids_renewal_00023
                    // The extra carries the string resource id, not the resolved text.
                    intent.putExtra("titleResId", resourceId)

                    context.startActivity(intent)
                }
                return Unit
            }
            10 -> {
                val lifecycleObserver: PlanSelectionDialog = first as PlanSelectionDialog
                val lifecycleObserver2 = second as List<*>
                val url: String = value as String
                // Same lookup and launch as branch 9, for a PlanSelectionDialog.
                val findStartTabIndex = lifecycleObserver2.indexOf(url)

                if (findStartTabIndex != -1) {
                    val context = lifecycleObserver.context
                    val intent = android.content.Intent(context, AppTermsDetailActivity::class.java)
                    val resourceId = if (findStartTabIndex == 0) R.string.ids_renewal_00022 else R.string.ids_renewal_00023
                    intent.putExtra("titleResId", resourceId)

                    context.startActivity(intent)
                }
                return Unit
            }
            11 -> {
                val lifecycleObserver: RenewalDialog4 = first as RenewalDialog4
                val lifecycleObserver2 = second as List<*>
                val url: String = value as String
                // Same lookup and launch as branch 9, for a RenewalDialog4.
                val findStartTabIndex = lifecycleObserver2.indexOf(url)

                if (findStartTabIndex != -1) {
                    val context = lifecycleObserver.context
                    val intent = android.content.Intent(context, AppTermsDetailActivity::class.java)
                    val resourceId = if (findStartTabIndex == 0) R.string.ids_renewal_00022 else R.string.ids_renewal_00023
                    intent.putExtra("titleResId", resourceId)

                    context.startActivity(intent)
                }
                return Unit
            }
            12 -> {
                val ref: Ref.ObjectRef<Job> = first as Ref.ObjectRef<Job>
                val user: DeleteUserUseCase = second as DeleteUserUseCase
                val state: AuthState = value as AuthState
                // The captured ref and use case, plus the argument state, go to
                // DeleteUserUseCase.a, and its result is returned.
                return DeleteUserUseCase.a(ref, user, state)
            }
            13 -> {
                val cache: DiskLruCache = first as DiskLruCache
                val editor: DiskLruCache.Editor = second as DiskLruCache.Editor
                // editor.c() runs while holding the cache's monitor, so it cannot overlap with
                // other code synchronized on the same cache.
                synchronized(cache) {
                    editor.c()
                }
                return Unit
            }
            14 -> {
                val livenessState: LivenessState = first as LivenessState
                val size: Density = second as Density
                val current: LayoutCoords = value as LayoutCoords

                return FaceLivenessDetectorKt.q(livenessState, size, current)
            }
            15 -> {
                val lifecycleObserver: FlowOwner = first as FlowOwner
                val entry: OwnerEntry = second as OwnerEntry

                // Same as branch 0, but removes an OwnerEntry.
                lifecycleObserver.remove(entry)
                return Unit
            }
            16 -> {
                val mainThreadHandler: HandlerDispatcher = first as HandlerDispatcher
                val relay: ResumeTask = second as ResumeTask

                // The argument is ignored; only the captured relay is passed to removeCallbacks on
                // the dispatcher's handler.
                mainThreadHandler.handler.removeCallbacks(relay)
                return Unit
            }
            17 -> {
                val hotPickMainActivity: HotPickMainActivity = first as HotPickMainActivity
                val user: User = second as User
                val str: String = value as String

                // The argument string reaches the dialog only through its ResultBuilder, which is
                // built with switch 11.
                val buyChatNowDialog = BuyChatNowDialog(
                    hotPickMainActivity,
                    user,
                    false,
                    false,
                    ResultBuilder(hotPickMainActivity, user, str, 11)
                )
                buyChatNowDialog.show()
                return Unit
            }
            18 -> {
                val easeOutExpo: AnimationSpec = first as AnimationSpec
                val animItem: AnimationItem = second as AnimationItem

                // The item is added before the visible state is set to true. The returned disposer
                // of kind 1 receives the same spec and item.
                easeOutExpo.animations.add(animItem)
                val isVisible = easeOutExpo.visibleState as MutableStateRef
                isVisible.value = true

                return EffectDisposer(easeOutExpo, animItem, 1)
            }
            19 -> {
                val resultFormatter: ResultFormatter = first as ResultFormatter
                val item: Any? = second

                // Unlike branch 18, the removal happens as soon as the branch runs; the disposer
                // of kind 2 still receives the formatter and the item.
                resultFormatter.entries.remove(item)
                return EffectDisposer(resultFormatter, item, 2)
            }
            20 -> {
                val boxMeasurePolicy: MeasurePolicy = first as MeasurePolicy
                val constraints: ConstraintsHolder = second as ConstraintsHolder
                val map: Map<*, *> = value as Map<*, *>

                // The argument map goes between the policy and the constraints, so the constructor
                // order differs from the capture order.
                return ResultFormatter(boxMeasurePolicy, map, constraints)
            }
            21 -> {
                val list: List<*> = first as List<*>
                val items: MeasureItems = second as MeasureItems
                val scope: PlacementScope = value as PlacementScope

                // A null pairing places nothing. Each pair places its placeable at the packed
                // offset returned by its function, or at 0L when the function is null.
                val placeables = MessageBuilder4.pairUp(list, items.measurables)
                placeables?.forEach { entry ->
                    val pair = entry as Pair<*, *>
                    val placeable = pair.first as Placeable
                    val function = pair.second as Function0<*>?
                    PlacementScope.placeWithOffset(
                        scope,
                        placeable,
                        if (function != null) (function.invoke() as OffsetValue).packed else 0L
                    )
                }
                return Unit
            }
            22 -> {
                val key: KSerializer<*> = first as KSerializer<*>
                val valueSerializer: KSerializer<*> = second as KSerializer<*>
                val buildClassSerialDescriptor: DescriptorBuilder = value as DescriptorBuilder
                // Elements are added in the order key, then value, each using its serializer's
                // descriptor.
                DescriptorBuilder.element(buildClassSerialDescriptor, "key", key.descriptor)
                DescriptorBuilder.element(buildClassSerialDescriptor, "value", valueSerializer.descriptor)
                return Unit
            }
            23 -> {
                val log: ObservationLog = first as ObservationLog
                val scope: ObservationScope = second as ObservationScope

                // The argument is recorded as it is, null included, together with the captured
                // scope.
                log.records.add(ObservationRecord(value, scope))
                return Unit
            }
            24 -> {
                val destination: Destination = first as Destination
                val controller = (second as NavHost).controller
                val builder: NavOptionsBuilder = value as NavOptionsBuilder

                // Both animations are set to zero for every destination; only a DestinationGraph
                // goes on to the target search.
                val options = builder.options
                options.enterAnim = 0
                options.exitAnim = 0
                if (destination is DestinationGraph) {
                    // The loop walks the sequence generated from destination and stops at the
                    // first match. If the sequence runs out, targetId becomes the id of the last
                    // element of the sequence generated from the controller's graph.
                    val iterator = SequenceBuilders.generate(SelectorLambda(14), destination).iterator()
                    // Only sets the target when the current destination's parent is not part of this hierarchy.
                    while (true) {
                        if (!iterator.hasNext()) {
                            val graph = controller.graph()
                            val lastDestination =
                                SequenceOps.last(SequenceBuilders.generate(SelectorLambda(19), graph)) as Destination
                            builder.targetId = lastDestination.info.id
                            builder.hasTarget = true
                            break
                        }
                        val candidate = iterator.next() as Destination
                        val current = controller.currentDestination()
                        // With no current destination, the right side is null and never equals a
                        // cast Destination. The walk then runs to the end, and the target is set.
                        if (candidate == current?.parent) {
                            break
                        }
                    }
                }

                return Unit
            }
            25 -> {
                val navigator: Navigator = first as Navigator
                val options: NavigateOptions = second as NavigateOptions
                val entry: BackStackEntry = value as BackStackEntry

                // A missing destination and a null navigate result both yield null instead of an
                // entry.
                val destination = entry.destination ?: return null
                val newDestination = navigator.navigate(destination, entry.arguments(), options) ?: return null

                // If the navigator keeps the same destination, the original entry is reused.
                // Otherwise a new entry is created for the new destination with merged arguments.
                return if (newDestination == destination) {
                    entry
                } else {
                    navigator.state().createEntry(newDestination, newDestination.mergeArguments(entry.arguments()))
                }
            }
            26 -> {
                val node: VerticalOffsetNode = first as VerticalOffsetNode
                val placeable: Placeable = second as Placeable
                val scope: PlacementScope = value as PlacementScope

                // rtlAware selects placeRelative; otherwise place is called with a zero fourth
                // argument. In both cases the x position is 0, and only offsetY, rounded to
                // pixels, moves the placeable.
                if (node.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(0f), scope.roundToPx(node.offsetY))
                } else {
                    scope.place(placeable, scope.roundToPx(0f), scope.roundToPx(node.offsetY), 0f)
                }
                return Unit
            }
            27 -> {
                val holder: HttpResponseHolder = first as HttpResponseHolder
                val response: Response = second as Response
                // The argument is the completion cause. A non-null cause cancels the holder, and
                // the response body, if there is one, is closed either way.
                val complete: Throwable? = value as Throwable?

                if (complete != null) {
                    holder.cancel()
                }
                response.body?.close()

                return Unit
            }
            28 -> {
                val node: OffsetNode = first as OffsetNode
                val placeable: Placeable = second as Placeable
                val scope: PlacementScope = value as PlacementScope

                // Same placement as branch 26, but with an x offset taken from offsetX.
                val start = node.offsetX
                val top = node.offsetY

                if (node.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(start), scope.roundToPx(top))
                } else {
                    scope.place(placeable, scope.roundToPx(start), scope.roundToPx(top), 0f)
                }
                return Unit
            }
            else -> {
                val touchHandler: TouchHandler = first as TouchHandler
                val filter: InteropFilter = second as InteropFilter
                val motionEvent: MotionEvent = value as MotionEvent

                // Only on ACTION_DOWN does the handler's Boolean decide the dispatch state. For
                // later actions the handler is still called, but its result is ignored and this
                // code leaves the state unchanged.
                if (motionEvent.getActionMasked() == 0) {
                    val onTouchEvent = filter.onTouchEvent
                    val touchState = if (onTouchEvent.invoke(motionEvent) as Boolean) DispatchState.Dispatching else DispatchState
                        .NotDispatching

                    touchHandler.state = touchState
                } else {
                    filter.onTouchEvent.invoke(motionEvent)
                }

                return Unit
            }
        }

    }
}
