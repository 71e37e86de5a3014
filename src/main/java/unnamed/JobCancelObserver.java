package unnamed;

public final class JobCancelObserver extends LifecycleAdapter {

    public final JobHandle manager;
    public final CancellableJob job;

    @Override
    public void onRelease() {
        JobHandle mngr = this.manager;
        mngr.removeObserver(this);
    }

    @Override
    public void onHide() {
        this.manager.addObserver(this);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        CancellableJob job =  this.job;
        job.cancel(null);
    }

    public JobCancelObserver(JobHandle jobHandle, CancellableJob job) {
        this.manager = jobHandle;

        this.job = job;
    }

}
