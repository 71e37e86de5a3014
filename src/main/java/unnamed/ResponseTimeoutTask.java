package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class ResponseTimeoutTask implements Runnable {
    public final byte mode;
    public final TaskCompletionSource completionSource;

    public ResponseTimeoutTask(TaskCompletionSource taskCompletionSource, byte mode) {
        this.mode = mode;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case (byte) 0:
                if (this.completionSource.trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            default: {
                LogEventHolder logEventHolder = new LogEventHolder();
                Log.d("GASS", "Clearcut logging disabled");
                this.completionSource.setResult(new LogResponse(logEventHolder));
                return;
            }
        }
    }
}
