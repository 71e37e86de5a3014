package unnamed;

import java.io.IOException;

public final class ErrorNotifyTask implements Runnable {
    public final byte id;
    public final IOException error;
    public final FailureHandler target;

    public ErrorNotifyTask(FailureHandler target, IOException iOException, byte b) {
        this.id = b;
        this.target = target;
        this.error = iOException;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                this.target.fail(0, this.error);
                return;
            default:
                this.target.fail(0, this.error);
                return;
        }
    }
}
