// Stands in for Play Core's in-app update manager (AppUpdateManager, its update info and install
// state), which isn't served: there is no Play Store here, so the info always says that no update
// is available and no download ever starts.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;

public final class UpdateChecker {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int FLEXIBLE = 0;
    public static final int DOWNLOADED = 11;

    /** The update info the store reports (AppUpdateInfo). */
    public static final class Info {
        public final int availability;

        public Info(int availability) {
            this.availability = availability;
        }

        public int updateAvailability() {
            return availability;
        }

        public boolean isUpdateTypeAllowed(int type) {
            return availability == UPDATE_AVAILABLE;
        }
    }

    /** An install's progress (InstallState). */
    public static final class State {
        public final int status;

        public State(int status) {
            this.status = status;
        }

        public int installStatus() {
            return status;
        }
    }

    /** InstallStateUpdatedListener. */
    public interface StateListener {
        void onStateUpdate(State state);
    }

    public final Context context;
    public final HashSet<StateListener> listeners = new HashSet<>();

    private UpdateChecker(Context context) {
        this.context = context;
    }

    public static UpdateChecker create(Context context) {
        return new UpdateChecker(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public Task<Info> requestUpdateInfo() {
        return Tasks.forResult(new Info(UPDATE_NOT_AVAILABLE));
    }

    public synchronized void registerListener(StateListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(StateListener listener) {
        listeners.remove(listener);
    }

    /** No store to start a flow in: returns false, as the store does for an info it can't update. */
    public boolean startUpdateFlowForResult(Info info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    public Task<Void> completeUpdate() {
        return Tasks.forResult(null);
    }
}
