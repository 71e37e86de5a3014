package unnamed;

public final class DeferredCall implements Runnable {
    public final byte kind;
    public final com.applovin.impl.y1 target;
    public final String message;

    public DeferredCall(com.applovin.impl.y1 target, String message, byte kind) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        String str = this.message;
        com.applovin.impl.y1 target = this.target;
        switch (b) {
            case 0:
                com.applovin.impl.y1.h0(target, str);
                return;
            default:
                com.applovin.impl.y1.a0(target, str);
                return;
        }
    }
}
