package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public CallbackHandler callbacks;

    public Handler handler;
}
