package unnamed;

public final class TrackingTask implements Runnable {
    public final byte step;
    public final MyInfoFragment service;

    public TrackingTask(MyInfoFragment service, byte step) {
        this.step = step;
        this.service = service;
    }

    @Override
    public void run() {
        switch (this.step) {
            case 0:
                this.service.getMyInfoViewModel().logEvent(new TrackedEvent("670e0457a2dad9230f15fb9b"));
                break;
            case 1:
                this.service.getMyInfoViewModel().updateState(1);
                break;
            case 2:
                this.service.getMyInfoViewModel().logEvent(new TrackedEvent("670e0460e5f44e1153fc21ac"));
                break;
            case 3:
                this.service.getMyInfoViewModel().updateState(1);
                break;
            case 4:
                this.service.getMyInfoViewModel().logEvent(new TrackedEvent("670e048da2dad9230f15fb9c"));
                break;
            case 5:
                this.service.getMyInfoViewModel().updateState(1);
                break;
            case 6:
                this.service.getMyInfoViewModel().logEvent(new TrackedEvent("670e0450e5f44e1153fc21ab"));
                break;
            default:
                this.service.getMyInfoViewModel().updateState(1);
                break;
        }
    }
}
