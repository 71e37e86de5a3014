package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {

    public final Object delegate;
    public final String prefix;
    public final byte type;

    public NamedThreadFactory2(String prefix, byte type) {
        this.type = type;
        switch (type) {
            case 1:
                this.prefix = prefix;
                delegate = new AtomicInteger(1);
                return;
            default:
                delegate = Executors.defaultThreadFactory();
                this.prefix = prefix;
                return;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        byte type = this.type;
        String prefix = this.prefix;
        Object delegate = this.delegate;

        switch (type) {
            case 0: {
                RelayRunnable relay = new RelayRunnable(runnable, (byte) 5);
                Thread thread = ((ThreadFactory) delegate).newThread(relay);
                thread.setName(prefix);
                return thread;
            }
            default: {
                int i = ((AtomicInteger) delegate).getAndIncrement();

                return new Thread(runnable,
                        new StringBuilder(
                                StringUtil.lengthPlus(12, String.valueOf(i).length(), prefix)
                        ).append("AdWorker(").append(prefix).append(") #").append(i).toString()
                );
            }
        }
    }
}
