/*
 * Broadcast receiver that handles a broadcast in one of two ways, chosen by debugEnabled. When it
 * is set, the receiver invokes the listeners synchronously through ActionRunner and attaches the
 * result list to the session through the reporter. Otherwise it posts a ReceiveTask to the main
 * handler. Any throwable is logged with the reporter's name and is not rethrown.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class SafeBroadcastReceiver extends BroadcastReceiver {
    public final ActionRunner dispatcher;
    public final AttachAction reporter;
    public final ParseContext session;
    public final ErrorContext logger;
    public final List listeners;
    /**
     * Fixed at construction and checked on each onReceive to choose between the inline path and
     * the posted path.
     */
    public final boolean debugEnabled;

    public SafeBroadcastReceiver(ActionRunner actionRunner, AttachAction unRecorder, ErrorContext logger, ParseContext session, List listeners, boolean debugEnabled) {
        this.dispatcher = actionRunner;
        this.debugEnabled = debugEnabled;
        this.reporter = unRecorder;
        this.session = session;
        this.logger = logger;
        this.listeners = listeners;
    }

    @Override
    public final void onReceive(final Context aContext, final Intent aIntent) {
        ErrorContext logger = this.logger;
        AttachAction reporter = this.reporter;
        try {
            if (this.debugEnabled) {
                ParseContext session = this.session;
                List listeners = this.listeners;
                // The receiver, the context and the intent are passed as the arguments for each
                // listener.
                Object[] arguments = new Object[]{this, aContext, aIntent};
                ArrayList list = ActionRunner.invokeAction(this.dispatcher, listeners, arguments);
                reporter.getClass();
                reporter.attach(session, session.state, logger, list);
            } else {
                ReceiveTask task = new ReceiveTask(this, aContext, aIntent);
                // The task holds the receiver, the context and the intent, and it runs after
                // onReceive has returned.
                MainHandler.post(task);
            }
        } catch (Throwable aThrowable) {
            // Catching Throwable keeps onReceive from throwing. The failure is logged against the
            // logger's context instead.
            ErrorLogger2.logError(logger.getContext(), StringFog.decrypt("", "") + reporter.name, aThrowable, false);
        }
    }
}
