package unnamed;

public final class ForwardingCallback implements ValueMapper, com.applovin.impl.v0.c, com.applovin.impl.x4.b, com.applovin.impl.w3.b {
    public final byte kind;
    public final Object target;

    public ForwardingCallback(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void a(boolean z, Object obj, Object obj2) {
        switch (this.kind) {
            case 2:
                com.applovin.impl.x4.f((com.applovin.impl.x4.a) this.target, z, obj, obj2);
                return;
            default:
                com.applovin.impl.y1.g0((com.applovin.impl.y1) this.target, z, (Void) obj, (Void) obj2);
                return;
        }
    }

    @Override
    public final Object transform(Object obj) {
        return com.applovin.impl.u7.U1((com.applovin.impl.u7) this.target, (com.applovin.impl.m5) obj);
    }

    @Override
    public final void a(com.applovin.impl.v0.b bVar) {
        com.applovin.impl.v0.n((com.applovin.impl.v0) this.target, bVar);
    }

    @Override
    public final Object a(Object obj) {
        return com.applovin.impl.y3.e((Long) this.target, (Long) obj);
    }
}
