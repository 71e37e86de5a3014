package unnamed;

public final class RequestHolder2 extends ForwardingNode {

    public SuspendService request;

}
