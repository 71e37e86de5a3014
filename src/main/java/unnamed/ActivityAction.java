/*
 * Executes two steps on the presenter's host, read as a FaceTalkHost: it posts a ListSubmitTask
 * for the host's session and a decoded message to the main handler, then dispatches an action
 * built from the presenter and activity.
 */
package unnamed;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ActivityAction extends Task2 {
    public final Activity activity;
    public final Presenter presenter;

    public ActivityAction(Presenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Presenter presenter = this.presenter;
        FaceTalkHost host = (FaceTalkHost) presenter.host;
        ChatSession session = host.session;
        String message = StringFog.decrypt("", "");
        // A null session throws here, before either step runs.
        session.getClass();
        MainHandler.post(new ListSubmitTask(session, message));
        host.dispatch(StringFog.decrypt("", ""), Presenter.buildAction(presenter, this.activity), null, null);
    }
}
