package co.vellezo.offerwall.common.di

// Never caches: every access to value creates a new instance.
internal class Factory<T>(
    private val initializer: () -> T
) : Lazy<T> {
    override val value: T get() = initializer.invoke()

    override fun isInitialized(): Boolean = false
}
