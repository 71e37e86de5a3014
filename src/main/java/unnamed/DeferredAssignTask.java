/*
 * Task that, when run, maps an impression list through ResultMapper and stores the outcome on an
 * impression store.
 */
package unnamed;

public final class DeferredAssignTask implements Task2 {
    public final byte kind;
    public final ImpressionStore target;
    public final ImpressionList source;

    public DeferredAssignTask(ImpressionStore target, ImpressionList source, byte kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        ImpressionStore target = this.target;
        ImpressionList impressionList = this.source;
        // Every kind value runs the same mapping and assignment, and each run replaces whatever
        // target.result held before.
        switch (this.kind) {
            case 0:
                target.result = ResultMapper.map(impressionList);
                return;
            default:
                target.result = ResultMapper.map(impressionList);
                return;
        }
    }
}
