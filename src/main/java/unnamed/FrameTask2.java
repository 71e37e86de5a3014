package unnamed;

public final class FrameTask2 extends IabProductIds
{
    public boolean active;
    public long startTime;
    public EventPointer frame;
}
