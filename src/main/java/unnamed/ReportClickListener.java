package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Represents a custom OnClickListener for reporting various types of calls.
 * This class handles clicks on different report options and performs corresponding actions.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final byte reason;

    public final ConnectedFragment host;

    public final Dialog2 dialog;

    public final Bundle arguments;

    /**
     * Constructs a ReportClickListener instance with the specified host, dialog, arguments, and reason.
     *
     * @param host      The ConnectedFragment instance where the click event will be processed.
     * @param dialog    The Dialog2 instance associated with the click event.
     * @param arguments The Bundle containing additional arguments for reporting.
     * @param reason    The reason for the click event.
     */
    public ReportClickListener(ConnectedFragment host,
                               Dialog2 dialog,
                               Bundle arguments,
                               byte reason) {
        this.reason = reason;

        this.host = host;

        this.dialog = dialog;

        this.arguments = arguments;
    }

    @Override
    public final void onClick(View v) {
        byte reason = this.reason;
        Bundle arguments = this.arguments;
        Dialog2 dialog = this.dialog;
        ConnectedFragment host = this.host;
        String string = null;

        switch (reason) {
            case 0:
                dialog.dismiss();

                host.logEvent(new Bundle(), "swear_call");

                string = "offensive";

                arguments.putString("report_call", string);

                host.logEvent(arguments, "report_call");

                host.sendReport(string);

                return;
            case 1:
                dialog.dismiss();

                host.logEvent(new Bundle(), "scam_call");

                string = "finance";

                arguments.putString("report_call", string);

                host.logEvent(arguments, "report_call");

                host.sendReport(string);

                return;
            case 2:
                dialog.dismiss();

                host.logEvent(new Bundle(), "pervert_call");

                string = "pervert";

                arguments.putString("report_call", string);

                host.logEvent(arguments, "report_call");

                host.sendReport(string);

                return;
            default:
                dialog.dismiss();

                host.logEvent(new Bundle(), "robber_call");

                string = "imperson";

                arguments.putString("report_call", string);

                host.logEvent(arguments, "report_call");

                host.sendReport(string);

                return;
        }
    }
}
