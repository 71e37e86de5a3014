package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

/**
 * Starts an intent from a {@link GoogleApiActivity} for a designated request code.
 */
public final class GoogleApiIntentStarter extends PendingAction {
    /**
     * The Intent to start when the action is executed.
     */
    public final Intent intent;

    /**
     * The hosting GoogleApiActivity instance.
     */
    public final GoogleApiActivity activity;

    /**
     * Constructs a GoogleApiIntentStarter.
     *
     * @param intent   The Intent to launch.
     * @param activity The activity used to launch the intent via startActivityForResult().
     */
    public GoogleApiIntentStarter(Intent intent, GoogleApiActivity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    /**
     * Dispatches the intent using request code 2 if the intent is non-null.
     */
    @Override
    public final void execute() {
        // A null intent makes execute do nothing, without any error or result callback.
        if (this.intent != null) {
            // Request code 2 has to match what the activity checks when the result comes back.
            this.activity.startActivityForResult(this.intent, 2);
        }
    }
}
