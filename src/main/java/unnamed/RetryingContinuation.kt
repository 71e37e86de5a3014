@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryingContinuation(
    @JvmField val fetcher: SessionConfigFetcher,
    impl: ContinuationImpl?
) : ContinuationImpl(impl)
{
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(qVar: Result<Any?>): Any? {
        // Stored so that fetch can read the resumed value when it runs again.
        this.result = qVar.value
        // The sign bit tells the fetcher it is being resumed rather than called afresh.
        this.label = this.label or Int.MIN_VALUE
        return this.fetcher.fetch(null, this)
    }
    }
