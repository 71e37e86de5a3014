/*
 * Captures a listener and a RenderInfo so that running the task later passes that RenderInfo to
 * the listener's applyRenderMode.
 */
package unnamed;

public final class ModeDispatchTask implements Runnable {
    public final byte mode;
    public final MultiplexListener target;
    public final RenderInfo renderInfo;

    /**
     * mode comes last in the parameter list even though it is assigned first.
     */
    public ModeDispatchTask(MultiplexListener listener, RenderInfo renderInfo, byte mode) {
        this.mode = mode;
        this.target = listener;
        this.renderInfo = renderInfo;
    }

    @Override
    public final void run() {
        byte localMode = mode;
        RenderInfo info = renderInfo;
        // Both modes make the same call.
        MultiplexListener targetListener = target;
        switch (localMode) {
            case 0:
                targetListener.applyRenderMode(info);
                return;
            default:
                targetListener.applyRenderMode(info);
        }
    }
}
