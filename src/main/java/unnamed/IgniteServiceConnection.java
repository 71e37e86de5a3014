package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteServiceConnection extends IgniteServiceConnectionBase {
    public final byte mode;

    public IgniteServiceConnection(IgniteClient client, com.fyber.inneractive.sdk.ignite.h handler, byte mode) {
        super(client, handler);
        this.mode = mode;
    }

    private final void notifyConnected(ComponentName componentName, IBinder iBinder) {}

    private final void logWarning(String str) {}

    private final void logCredentials() {}

    private final void logError(String str) {}

    private final void logEvent(String str) {}

    private final void logInfo(String str) {}

    private final void reportCredentials(String str, String str2) {}

    private final void notifyServiceBound(ComponentName componentName, IBinder iBinder) {}

    private final void notifyServiceUnbound(ComponentName componentName) {}

    @Override
    public final void reportStatus(String str) {
        switch (mode) {
            case 1: {
                return;
            }
            default: {
                super.reportStatus(str);
            }
        }
    }

    @Override
    public final void reportError(String str) {
        switch (mode) {
            case 1: {
                return;
            }
            default: {
                super.reportError(str);
            }
        }
    }

    @Override
    public final void reportFailure(String str) {
        switch (mode) {
            case 1: {
                return;
            }
            default: {
                super.reportFailure(str);
            }
        }
    }

    @Override
    public final String getClientSecret() {
        switch (mode) {
            case 0: {
                return delegate.getClientSecret();
            }
            default: {
                return super.getClientSecret();
            }
        }
    }

    @Override
    public final String getClientId() {
        switch (mode) {
            case 0: {
                return delegate.getClientId();
            }
            default: {
                return super.getClientId();
            }
        }
    }

    @Override
    public final Context getContext() {
        switch (mode) {
            case 1: {
                return null;
            }
            default: {
                return super.getContext();
            }
        }
    }

    @Override
    public final boolean isBound() {
        switch (mode) {
            case 1: {
                return false;
            }
            default: {
                return super.isBound();
            }
        }
    }

    @Override
    public final boolean isAvailable() {
        switch (mode) {
            case 1: {
                return false;
            }
            default: {
                return super.isAvailable();
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        switch (mode) {
            case 1: {
                return false;
            }
            default: {
                return super.isEnabled();
            }
        }
    }

    @Override
    public final boolean isConnected() {
        switch (mode) {
            case 1: {
                return false;
            }
            default: {
                return super.isConnected();
            }
        }
    }

    @Override
    public final boolean hasCredentials() {
        switch (mode) {
            case 0: {
                return delegate.hasCredentials();
            }
            default: {
                return super.hasCredentials();
            }
        }
    }

    @Override
    public final void handleServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (mode) {
            case 1: {
                return;
            }
            default: {
                super.handleServiceConnected(componentName, iBinder);
            }
        }
    }

    @Override
    public final void start() {
        switch (mode) {
            case 1: {
                return;
            }
            default: {
                super.start();
            }
        }
    }

    @Override
    public final IIgniteServiceAPI getServiceApi() {
        switch (mode) {
            case 1: {
                return null;
            }
            default: {
                return super.getServiceApi();
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        switch (mode) {
            default:
                super.onServiceConnected(componentName, service);
                return;
            case 1:
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (mode) {
            default:
                super.onServiceDisconnected(componentName);
                return;
            case 1:
                return;
        }
    }

    @Override
    public final void onCredentialsRequestFailed(String s) {
        switch (mode) {
            case 1: {
                return;
            }
            default: {
                super.onCredentialsRequestFailed(s);
            }
        }
    }

    @Override
    public final void onCredentialsRequestSuccess(String s, String s2) {
        switch (mode) {
            case 1: {
                return;
            }
            default: {
                super.onCredentialsRequestSuccess(s, s2);
            }
        }
    }
}
