/*
 * Runs one suspending operation on a target, with the byte kind choosing how target is cast and
 * called.
 */
package unnamed

class SuspendAction(
    val kind: Byte,
    val target: Any
) {

    /**
     * A wrong kind for the given target fails with a ClassCastException.
     */
    suspend fun run(): Any? = when (kind.toInt()) {
        0 -> (target as LifeStyleBinding).fetch().unwrap()

        1 -> (target as CoroutineJob).join()

        2 -> (target as CleanableResource).cleanUp()

        3 -> (target as SuspendBlock).invoke()

        else -> ErrorFactory.execute(
            (target as PendingCall).call
        ).unwrap()
    }

}
