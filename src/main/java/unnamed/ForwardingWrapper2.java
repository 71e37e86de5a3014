package unnamed;

public final class ForwardingWrapper2 extends ForwardingBase2 {
    public ForwardingWrapper2(AbstractProtoMessage abstractProtoMessage) {
        super(abstractProtoMessage);
    }
}
