package unnamed;

import kotlin.coroutines.Continuation;

public final class NoOpChannel implements SuspendOwner {
    public final Buffer2 buffer = new Buffer2();

    public NoOpChannel() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public Buffer2 getBuffer() {
        return buffer;
    }

    @Override
    public Object tryReceive(int index, Continuation $completion) {
        return Boolean.FALSE;
    }

    @Override
    public Throwable getError() {
        return null;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
