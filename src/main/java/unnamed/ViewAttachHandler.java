package unnamed;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ViewAttachHandler implements View.OnAttachStateChangeListener {
    public final ErrorContext logger;
    public final List args;
    public final ActionRunner owner;
    public final boolean runInline;
    public final AttachAction attachAction;
    public final ParseContext request;
    public final AttachAction detachAction;

    public ViewAttachHandler(ActionRunner owner, AttachAction attachAction, AttachAction detachAction, List args, boolean runInline, ParseContext request, ErrorContext logger) {
        this.owner = owner;
        this.attachAction = attachAction;
        this.detachAction = detachAction;
        this.args = args;
        this.runInline = runInline;
        this.request = request;
        this.logger = logger;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.dispatch(this.attachAction, view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.dispatch(this.detachAction, view);
    }

    // Runs the action right away or posts it to the main thread.
    public final void dispatch(AttachAction action, View view) {
        ErrorContext errorContext = this.logger;
        try {
            ArrayList results = ActionRunner.runActions(this.owner, this.args, new Object[]{this, view});
            if (this.runInline) {
                ParseContext request = this.request;
                action.run(request, request.scope, errorContext, results);
                return;
            }
            MainHandler.post(new AttachTask(this, action, results));
            return;
        }
        catch (Throwable throwable) {
            String message = StringFog.decrypt("", "") + action.name;
            ErrorLogger2.logError(errorContext.getContext(), message, throwable, false);
            return;
        }
    }
}
