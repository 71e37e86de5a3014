/*
 * Suspends a coroutine before a retry for a delay that grows by a factor of 1.5 per attempt, is
 * capped at the configured maximum and is then shrunk by a random amount. Following the Kotlin
 * continuation convention, it returns COROUTINE_SUSPENDED when the delay suspends and Unit
 * otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.random.Random;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class ExponentialBackoff implements BackoffPolicy {
    public static final TaggedInstance logger = new TaggedInstance((byte) 16);
    public final BackoffConfig config;
    public final Random.Default random = Random.Default;

    public ExponentialBackoff(BackoffConfig backoffConfig) {
        this.config = backoffConfig;
    }

    public final Object awaitBackoff(int i, Continuation continuation) {
        // Attempts are numbered from 1; zero or a negative number goes to the failure helper, and
        // null is returned only if that helper returns.
        if (i <= 0) {
            CompatHelper.throwIllegalArgumentFor(StringHelper.concatIntStrings(i, "attempt was ", " but must be greater than 0"));
            return null;
        }
        BackoffConfig backoffConfig = this.config;
        long j = backoffConfig.initialDelay;
        double dE = Duration.e(j);
        int i2 = i - 1;
        double dPow = 1.5d;
        // The base is initial × 1.5^(attempt−1); for example, an initial value of 100 at attempt 3
        // gives 100 × 2.25 = 225 before Math.min applies the maxDelay cap.
        double dMin = Math.min(Math.pow(dPow, i2) * dE, Duration.m(backoffConfig.maxDelay, DurationUnit.MILLISECONDS));
        this.random.getClass();
        // The capped delay is multiplied by one minus the value from Random.b.h() and truncated to
        // a long before it is passed to delayNanos.
        Object objDelayNanos = CoroutineDelay.delayNanos((long) ((1 - Random.b.h()) * dMin), continuation);
        return objDelayNanos == CoroutineSingletons.COROUTINE_SUSPENDED ? objDelayNanos : Unit.INSTANCE;
    }
}
