/*
 * A Runnable that switches on its type byte to one of many unrelated deferred actions. Each branch
 * casts callback to the type it expects, so the pairing of type and callback class is fixed by the
 * constructor's caller, and a mismatch fails with ClassCastException when run. The branches range
 * from UI refreshes that rebuild adapter lists, through controller and session state checks, to
 * delegating a constraint-tracked background worker. Any type byte not listed cancels callback as
 * a FutureTask3.
 */
package unnamed

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.material.carousel.CarouselLayoutManager
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ChatroomMatchedActivity
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.WaitingRoom
import com.quaranex.meeff.util.ChatHandler
import com.quaranex.meeff.util.LoungeHandler
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.jvm.internal.Ref

/** Runs one of several deferred actions on [callback], selected by [type]. */
class TaskRunnable2(
    val callback: Any,
    val type: Byte
) : Runnable {

    override fun run() {
        when (type) {
            0.toByte() -> {
                TaskDispatcher.dispatch((callback as TaskPayload).target)
            }
            1.toByte() -> {
                val holder = callback as PlayerHolder
                // The open happens only while the controller is still PENDING_OPEN, so a task that
                // runs late does nothing once the state has moved on.
                if (holder.controller.state == OpenState.PENDING_OPEN) {
                    holder.controller.tryOpen(false)
                }
            }
            2.toByte() -> {
                val listener: ControllerHolder = callback as ControllerHolder
                val controller = listener.controller
                // This is an identity check against the OPENED constant; the session is opened
                // only if the controller has already reached that state.
                if ((controller as PlayerController2).state === OpenState.OPENED) {
                    controller.openSession()
                }
            }
            3.toByte() -> {
                val obj: SyncQueue = callback as SyncQueue
                // Holding obj.lock keeps other holders of the lock away from pending while it is
                // flushed. The finally clears pending even when flush throws, so that batch is
                // discarded either way.
                synchronized(obj.lock) {
                    if (!obj.pending.isEmpty()) {
                        try {
                            obj.flush(obj.pending)
                        } finally {
                            obj.pending.clear()
                        }
                    }
                }
            }
            4.toByte() -> {
                // Each observer receives itself as the argument. A LinkedHashSet is iterated in
                // insertion order, and changing the set from onChanged during the loop would throw
                // ConcurrentModificationException.
                for (observer in callback as LinkedHashSet<ChangeObserver>) {
                    observer.onChanged(observer)
                }
            }
            5.toByte() -> {
                (callback as CarouselLayoutManager).requestLayout()
            }
            6.toByte() -> {
                ChatHandler.flushPending(callback as ChatHandler)
            }
            7.toByte() -> {
                // Rebuilds the list as a header (view type 0) and a section (1). These are
                // followed either by every chat room (4) plus a load-more row (3) when hasNext is
                // true, or by a single empty row (2). Example: 3 rooms with hasNext true gives six
                // items typed 0, 1, 4, 4, 4, 3.
                val adapter = callback as ProfileListAdapter
                val items = adapter.items
                items.clear()

                val headerRoom = ChatRoom(null)
                headerRoom.viewType_ = 0
                items.add(headerRoom)

                val sectionRoom = ChatRoom(null)
                sectionRoom.viewType_ = 1
                items.add(sectionRoom)

                val receivedRooms = GlobalApplication.instance.chatHandler.getChatRooms()
                val receivedCount = receivedRooms.size
                if (receivedCount > 0) {
                    // valueAt over positions 0 until size visits every entry in the collection's
                    // stored order.
                    for (index in 0 until receivedCount) {
                        val chatRoom = receivedRooms.valueAt(index) as ChatRoom
                        chatRoom.viewType_ = 4
                        items.add(chatRoom)
                    }

                    if (GlobalApplication.instance.chatHandler.hasNext()) {
                        val moreRoom = ChatRoom(null)
                        moreRoom.viewType_ = 3
                        items.add(moreRoom)
                    }
                } else {
                    val emptyRoom = ChatRoom(null)
                    emptyRoom.viewType_ = 2
                    items.add(emptyRoom)
                }
                // The whole list was replaced, so a full data-set notification is used rather than
                // ranged updates.
                adapter.notifyDataSetChanged()
            }
            8.toByte() -> {
                val activity = callback as ChatroomMatchedActivity
                val matchedAdapter = activity.matchedAdapter
                val adapterItems = matchedAdapter.items
                val loungeHandler: LoungeHandler = GlobalApplication.instance.loungeHandler

                // The new list is built separately and swapped in only after all rooms are
                // wrapped. A room whose data WaitingRoom throws on is printed and skipped, and the
                // adapter is never left half-filled.
                val newList = ArrayList<BaseData>()
                val bothRooms = loungeHandler.getBothRooms()
                for (index in bothRooms.indices) {
                    try {
                        val waitingRoom = WaitingRoom(bothRooms[index].data)
                        waitingRoom.viewType_ = 0
                        newList.add(waitingRoom)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A trailing load-more row (view type 1) is added only when more rooms exist; for
                // example, 2 rooms plus more gives three items.
                if (loungeHandler.hasBothNext()) {
                    val moreRoom = WaitingRoom(null)
                    moreRoom.viewType_ = 1
                    newList.add(moreRoom)
                }

                adapterItems.clear()
                adapterItems.addAll(newList)
                matchedAdapter.notifyDataSetChanged()
            }
            9.toByte() -> {
                (callback as BottomSheetHandler).update(true)
            }
            10.toByte() -> {
                val holder = callback as BindingHolder
                val binding = holder.viewBinding
                (binding.contentLayout as LinearLayout).setVisibility(View.VISIBLE)
                // The layout is made visible before the fade starts, so the alpha animation from 0
                // to 1 over 800 ms begins from fully transparent.
                ObjectAnimator.ofFloat(binding.contentLayout as LinearLayout, "alpha", 0f, 1f)
                    .setDuration(800L)
                    .start()
            }
            11.toByte() -> {
                val binding: ExtendTimeBinding = callback as ExtendTimeBinding
                // Binding is skipped once ErrorReporter4 lists the ExtendTimeBinding class. Any
                // Throwable from bind is handed to reportError instead of propagating.
                if (!ErrorReporter4.reportedObjects.contains(ExtendTimeBinding::class.java)) {
                    try {
                        binding.bind()
                    } catch (e: Throwable) {
                        ErrorReporter4.reportError(ExtendTimeBinding::class.java, e)
                    }
                }
            }
            12.toByte() -> {
                val deferred: DeferredRunnable = callback as DeferredRunnable
                val pendingRunnable = deferred.pendingRunnable
                // The pending runnable is run and then cleared, so a second execution of this task
                // does nothing until a new runnable is assigned.
                if (pendingRunnable != null) {
                    pendingRunnable.run()
                    deferred.pendingRunnable = null
                }
            }
            13.toByte() -> {
                WorkerCleanup.cleanUp(callback as WorkerCleanup)
            }
            14.toByte() -> {
                val worker = callback as ConstraintTrackingWorker
                // If d already holds a ValueParser, the branch returns without delegating
                // anything.
                if (worker.d.value is ValueParser) {
                    return
                }

                // The delegate class name is read from the worker's input data under this key. A
                // null or empty name stores FailureResult and nothing is started.
                val className = worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = WorkLogger.get()
                if (className == null || className.length == 0) {
                    logger.error(ConstraintTracking.TAG, "No worker to delegate to.")
                    worker.d.set(FailureResult())
                    return
                }

                // The worker factory builds e from the class name, the application context and a;
                // a null result also ends in FailureResult.
                worker.e = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.applicationContext, className, worker.a)
                if (worker.e == null) {
                    logger.debug(ConstraintTracking.TAG, "No worker to delegate to.")
                    worker.d.set(FailureResult())
                    return
                }

                val runtime = WorkRuntime.getInstance(worker.applicationContext)
                val workSpecDao = runtime.database.workSpecDao()

                val workSpecIdString = worker.id.toString()
                // The worker's own spec is looked up by its id string; with no stored row the
                // delegate is never started.
                val workSpec = workSpecDao.getWorkSpec(workSpecIdString)
                if (workSpec == null) {
                    worker.d.set(FailureResult())
                    return
                }

                val tracker = ConstraintsTracker(Objects.requireNonNull(runtime.trackers), worker)
                // The tracker holds only this one spec, so the check below answers for this worker
                // alone. Unmet constraints store RetryDecision rather than failure.
                tracker.replace(listOf(workSpec))

                val workSpecIdString2 = worker.id.toString()
                if (!tracker.areAllConstraintsMet(workSpecIdString2)) {
                    logger.debug(ConstraintTracking.TAG, "Constraints not met for delegate $className. Requesting retry.")
                    worker.d.set(RetryDecision())
                    return
                }

                logger.debug(ConstraintTracking.TAG, "Constraints met for delegate $className")

                try {
                    val startWork = worker.e!!.startWork()
                    // The delegate's future reports back through a DispatchRunnable5 of type 2,
                    // run on the worker's background executor.
                    startWork.addListener(DispatchRunnable5(worker, startWork, 2.toByte()), worker.backgroundExecutor)
                } catch (e: Throwable) {
                    val tag = ConstraintTracking.TAG
                    val message = "Delegated worker $className threw exception in startWork."
                    // The stack trace goes to Log.d only when the logger's level is 3 or lower;
                    // the decision below is made either way.
                    if (logger.loggingLevel <= 3) {
                        Log.d(tag, message, e)
                    }

                    // Under lock b, flag c picks the outcome of a throwing startWork: true stores
                    // RetryDecision and false stores FailureResult.
                    synchronized(worker.b) {
                        if (worker.c) {
                            logger.debug(tag, "Constraints were unmet, Retrying.")
                            worker.d.set(RetryDecision())
                        } else {
                            worker.d.set(FailureResult())
                        }
                    }
                }
            }
            15.toByte() -> {
                CoroutineWorker.a(callback as CoroutineWorker)
            }
            // Types 16 to 19 each call a static helper on the matching credential controller,
            // passing that controller as the only argument.
            16.toByte() -> {
                CreateDigitalCredentialController.`$r8$lambda$vkKC_qUqVF9_wOBsyy__S1A6Hoo`(callback as CreateDigitalCredentialController)
            }
            17.toByte() -> {
                CredentialProviderBeginSignInController.`$r8$lambda$XT5K_AZvAW1ghUnM_MzUj7fBAsk`(callback as CredentialProviderBeginSignInController)
            }
            18.toByte() -> {
                CredentialProviderCreatePasswordController.`$r8$lambda$vcaMDUUzv8I9b2oK0q8enPFn_gQ`(callback as CredentialProviderCreatePasswordController)
            }
            19.toByte() -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$jARvyOoIjsftj6YUKJyjuXIVkpY`(callback as CredentialProviderGetSignInIntentController)
            }
            20.toByte() -> {
                val configManager = callback as ConfigManager2
                // Event 1028 is sent with the current event time and an ErrorReporter2 of type 19,
                // and only after that are the listeners released.
                configManager.sendEvent(configManager.currentEventTime(), 1028, ErrorReporter2(19.toByte()))
                configManager.listeners.release()
            }
            21.toByte() -> {
                val releaser = callback as DrmSessionReleaser
                // The released flag makes a repeat run a no-op, so the session event and the
                // removal from sessionReferences happen at most once.
                if (releaser.released) {
                    return
                }
                // When session is null, only the removal and the flag update run.
                releaser.session?.onDrmEvent(releaser.listener)
                releaser.drmSessionManager.sessionReferences.remove(releaser)
                releaser.released = true
            }
            22.toByte() -> {
                (callback as com.google.android.exoplayer2.drm.a).d(null)
            }
            23.toByte() -> {
                // The element is read when the task runs, so the action stored last is the one
                // invoked; null invokes nothing.
                val action = (callback as Ref.ObjectRef<*>).element as (() -> Unit)?
                action?.invoke()
            }
            24.toByte() -> {
                val group = callback as androidx.fragment.app.g
                if (androidx.fragment.app.x.M(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                // Every entry in group.c is cast to OperationHolder, and its operation is
                // completed with group as the argument.
                val operations = group.c
                val iterator = operations.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as OperationHolder).operation.complete(group)
                }
            }
            25.toByte() -> {
                ListNotifier.dispatch(4, callback as ArrayList<*>)
            }
            26.toByte() -> {
                val closeable = callback as Closeable2
                closeable.close()
            }
            27.toByte() -> {
                val task = callback as CancelableTask
                // cancelled is set before onCancelled runs, so the callback already sees the task
                // as cancelled.
                task.cancelled = true
                task.onCancelled()
            }
            28.toByte() -> {
                val playbackHolder: PlaybackHolder = callback as PlaybackHolder
                playbackHolder.setActive(false)
            }
            else -> {
                (callback as FutureTask3).cancel(true)
            }
        }
    }
}
