package unnamed;

import java.util.concurrent.Callable;

public final class LookupTask implements Callable {

    public final byte taskKind;
    public final Resolver source;
    public final String key;

    public LookupTask(final Resolver source, final String params, final byte taskKind) {
        this.taskKind = taskKind;
        this.source = source;
        this.key = params;
    }

    @Override
    public final Object call() {
        switch (taskKind) {
            case 0: return this.source.lookup(key);
            default: return source.lookup(key);
        }
    }
}
