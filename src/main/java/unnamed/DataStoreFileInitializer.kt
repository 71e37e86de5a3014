/*
 * Zero-argument function whose kind selects one of two bodies. Kind 0 returns field c of the
 * store's current value, and any other kind opens storage for the registry's file. The canonical
 * path is claimed in a process-wide set under a shared lock before the storage object is built, so
 * a second opener of the same file fails with IllegalStateException.
 */
package unnamed

import java.io.File
import kotlin.jvm.internal.Lambda

class DataStoreFileInitializer(val dataStore: FileBackedStore, val kind: Byte) : Lambda<Any?>(0), () -> Any? {

	override fun invoke(): Any? {
		when (kind) {
			(0).toByte() -> return (dataStore.store.value as sz3).c
			else -> {
				val registry = dataStore.registry
				// The canonical form makes different spellings of one path collide in the active
				// set.
				val canonicalFile = (registry.fileProvider.invoke() as File).canonicalFile
				synchronized(DataStoreRegistry.lock)
				{
					val absolutePath = canonicalFile.absolutePath
					val activePaths = DataStoreRegistry.activePaths
					if (activePaths.contains(absolutePath))
						throw IllegalStateException("There are multiple DataStores active for the same file: $absolutePath. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
					activePaths.add(absolutePath)
				}
				return sz3(
					canonicalFile,
					registry.serializer,
					registry.coordinatorProducer.invoke(canonicalFile) as StorageCoordinator,
					FileCallback(canonicalFile, 4)
				)
			}
		}
	}
}
