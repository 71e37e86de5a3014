/*
 * Supplies a fresh Sha256Digester on each call through one shared factory instance.
 */
package unnamed

class SpFactory : () -> Sha256Digester {
    override operator fun invoke(): Sha256Digester {
        return Sha256Digester();
    }

    companion object {
        @JvmField
        val instance = SpFactory();
    }
}
