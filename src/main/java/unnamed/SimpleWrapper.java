package unnamed;

public final class SimpleWrapper extends MessageBuilder2
{
    public SimpleWrapper(final StateStore stateStore) {
        super(stateStore);
    }
}
