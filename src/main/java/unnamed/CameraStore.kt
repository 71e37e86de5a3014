/*
 * Keeps cameras in an insertion-ordered map guarded by one lock, so each lookup, load and removal
 * runs atomically. Cameras are filled in bulk from a CameraSource or created on demand per id.
 */
package unnamed

import java.util.LinkedHashMap

class CameraStore(variant: Byte) {
    private val lock = Any()
    private val cameras = LinkedHashMap<Any, Any?>()

    fun contains(id: WorkGenerationalId): Boolean = synchronized(lock) {
        cameras.containsKey(id)
    }

    @Throws(CameraLoadException::class)
    fun loadCameras(source: CameraSource) = synchronized(lock) {
        try {
            @Suppress("UNCHECKED_CAST")
            LinkedHashSet(source.cameraIds as ArrayList<String>).forEach {
                BackPressedHelper.d("CameraRepository", "Added camera: $it")
                cameras[it] = source.getCamera(it)
            }
        } catch (e: CameraException) {
            throw CameraLoadException(e)
        }
    }

    fun removeCamera(id: WorkGenerationalId): Camera? = synchronized(lock) {
        cameras.remove(id) as Camera?
    }

    fun getOrCreateCamera(id: WorkGenerationalId): Camera = synchronized(lock) {
        cameras.getOrPut(id) { Camera(id) } as Camera
    }

    @Suppress("UNCHECKED_CAST")
    fun removeCamerasByName(name: String): List<Camera> = synchronized(lock) {
        // filterKeys builds a separate map, so removing from cameras while walking its keys is
        // allowed.
        val checkingByName = cameras.filterKeys { (it as WorkGenerationalId).workSpecId == name }
        checkingByName.keys.forEach { cameras.remove(it) }
        checkingByName.values.toList() as List<Camera>
    }

    fun snapshotCameras(): LinkedHashSet<Any?> = synchronized(lock) {
        LinkedHashSet(cameras.values)
    }
}
