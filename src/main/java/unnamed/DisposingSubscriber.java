package unnamed;

public final class DisposingSubscriber extends SubscriberBase {
    public final Disposable disposable;

    public DisposingSubscriber(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override // unnamed.SubscriberBase
    public final boolean isDisposed() {
        return false;
    }

    @Override // unnamed.SubscriberBase
    public final void onError(Throwable throwable) {
        this.disposable.dispose();
    }
}
