package unnamed;

// Kind 0 stores the termination signal of the surface, any other kind its close signal.
public final class DeferrableSurfaceHolder implements SignalResolver {
    public final byte kind;
    public final SurfaceHandle surface;

    public DeferrableSurfaceHolder(SurfaceHandle surface, byte kind) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override
    public final Object setSignal(TaskCallback taskCallback) {
        switch (this.kind) {
            case 0:
                synchronized (this.surface.lock) {
                    this.surface.terminationSignal = taskCallback;
                }
                return "DeferrableSurface-termination(" + this.surface + ")";
            default:
                SurfaceHandle handle = this.surface;
                synchronized (handle.lock) {
                    handle.closeSignal = taskCallback;
                }
                return "DeferrableSurface-close(" + handle + ")";
        }
    }
}
