package unnamed;

import java.util.Set;

public final class SetWrapperProvider implements Supplier5 {
    public final byte type;
    public final SetSupplier source;

    public SetWrapperProvider(SetSupplier provider, byte b) {
        this.type = b;
        this.source = provider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new SetWrapper5((Set) this.source.get());
            case 1:
                return new SetWrapper6((Set) this.source.get());
            case 2:
                Set set = (Set) this.source.get();
                LoadCallback loadCallback = new LoadCallback(set);
                loadCallback.initialized = false;
                return loadCallback;
            case 3:
                return new SetWrapper7((Set) this.source.get());
            case 4:
                return new SetWrapper8((Set) this.source.get());
            case 5:
                return new SetWrapper9((Set) this.source.get());
            case 6:
                return new SetWrapper10((Set) this.source.get());
            case 7:
                return new SetWrapper11((Set) this.source.get());
            case 8:
                return new ActionList((Set) this.source.get());
            case 9:
                return new SetWrapper12((Set) this.source.get());
            case 10:
                Set set2 = (Set) this.source.get();
                InitOnce initOnce = new InitOnce(set2);
                initOnce.initialized = false;
                return initOnce;
            case 11:
                return new SubscriberSet((Set) this.source.get());
            case 12:
                return new SetWrapper13((Set) this.source.get());
            case 13:
                return new SetWrapper2((Set) this.source.get());
            case 14:
                return new SetWrapper14((Set) this.source.get());
            case 15:
                return new SetContainer((Set) this.source.get());
            case 16:
                return new SetWrapper3((Set) this.source.get());
            case 17:
                return new SetWrapper15((Set) this.source.get());
            case 18:
                return new SetWrapper16((Set) this.source.get());
            case 19:
                return new SetWrapper17((Set) this.source.get());
            case 20:
                return new SetWrapper18((Set) this.source.get());
            case 21:
                return new SetWrapper19((Set) this.source.get());
            case 22:
                return new SetWrapper20((Set) this.source.get());
            case 23:
                return new SetWrapper21((Set) this.source.get());
            default:
                return new SetWrapper((Set) this.source.get());
        }
    }
}
