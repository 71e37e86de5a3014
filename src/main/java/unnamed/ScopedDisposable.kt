/*
 * Undoes one registration on dispose, with kind deciding how owner, key and holder are read. Kind
 * 0 removes key from a snapshot list and from the holder's entries. Kind 1 detaches a lifecycle
 * observer and disables controls if a locker was captured. Kind 2 detaches an observer and moves
 * the holder to the destroyed state. Any other kind unregisters from a Scroller2 and saves the
 * holder's state.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlin.jvm.internal.Ref

class ScopedDisposable(
    val owner: Any?,
    val key: Any?,
    val holder: Any?,
    val kind: Byte
) : EffectDisposer {
    override fun dispose() {
        when (this.kind.toInt()) {
            0 -> run {
                val snapshotList = this.owner as SnapshotStateList<Any?>
                snapshotList.remove(this.key)
                val key = this.key
                val itemHolder: ItemHolder = this.holder as ItemHolder
                itemHolder.entries.removeKey(key)
            }
            1 -> run {
                val lifecycleOwner = this.owner as LifecycleHost
                lifecycleOwner.lifecycle.removeObserver(this.key as LifecycleWatcher)

                val objRef: Ref.ObjectRef<ControlsLocker?> = this.holder as Ref.ObjectRef<ControlsLocker?>
                val segmentSink: ControlsLocker? = objRef.element
                if (segmentSink != null) {
                    segmentSink.disableControls()
                }
            }
            2 -> run {
                // The owner may be null, and its lifecycle is null-checked too, so kind 2 still
                // updates the holder's state even when there is nothing to detach.
                val lifecycleOwner2: LifecycleHost? = this.owner as LifecycleHost?

                if (lifecycleOwner2 != null) {
                    val lifecycle = lifecycleOwner2.lifecycle
                    if (lifecycle != null) {
                        lifecycle.removeObserver(this.key as LifecycleDispatcher)
                    }
                }

                val info: LifecycleOwnerHolder = this.holder as LifecycleOwnerHolder
                val event = LifecycleEvent.ON_DESTROY
                info.targetState = event.targetState
                info.updateState()
            }
            else -> run {
                val managedCancellable = this.owner as Scroller2
                val key = this.key
                val removed = managedCancellable.registries.removeKey(key)
                val valueHolder = this.holder as ValueHolder
                // State is saved only when the entry removed is this same holder. An empty save
                // clears the key's stored state instead of storing an empty map.
                if (removed === valueHolder) {
                    val states = managedCancellable.savedStates
                    val map = valueHolder.saveAll()
                    if (map.isEmpty()) {
                        states.remove(this.key)
                    } else {
                        states.put(this.key, map)
                    }
                }
            }
        }
    }
}
