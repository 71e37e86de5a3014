package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder7 {
    public static final AtomicReference state = new AtomicReference<>(TaggedFactory.DEFAULT);
}
