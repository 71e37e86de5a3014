package unnamed;

public final class ClientBinding {
    public final Clock clock;
    public final TimerScheduler scheduler;

    public ClientBinding(long j2, CoroutineDispatchers coroutineDispatchers, Clock clock, Dispatcher dispatcher) {
        this.clock = clock;
        this.scheduler = new TimerScheduler(j2, coroutineDispatchers, clock, dispatcher);
    }
}
