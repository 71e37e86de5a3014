/*
 * Data class wrapping a single Scene as a SceneBase subtype.
 */
package unnamed

data class SceneInfo(
    val scene: Scene,
) : SceneBase()
