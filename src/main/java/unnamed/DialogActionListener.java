package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.activity.PasswordChangeActivity;

import java.util.Objects;

/**
 * A single OnClickListener for MainActivity dialog buttons, branching on the action type.
 */
public final class DialogActionListener implements View.OnClickListener {

    /**
     * Identifies the specific dialog action to execute.
     */
    public final byte actionType;

    /**
     * The dialog instance that this listener is attached to.
     */
    public final Dialog2 dialog;

    /**
     * The hosting MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Constructs a DialogActionListener for a specific dialog action.
     *
     * @param dialog     The dialog to be closed or interacted with.
     * @param activity   The MainActivity instance.
     * @param actionType The action type:
     *                   <ul>
     *                       <li>0 = Request the fine location permission</li>
     *                       <li>1 = Launch a view model task</li>
     *                       <li>2 = Open the password change screen</li>
     *                       <li>3 = Boost peak time (Later)</li>
     *                       <li>4 = Boost peak time (Purchase)</li>
     *                       <li>5 = Rate app (Yes)</li>
     *                       <li>other = Rate app (No)</li>
     *                   </ul>
     */
    public DialogActionListener(Dialog2 dialog, MainActivity activity, byte actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Delegates the click events to corresponding execution blocks based on the action type defined.
     *
     * @param view The interacted button view.
     */
    @Override
    public final void onClick(View view) {
        // Every branch dismisses the dialog first, so the dialog is closed even if the later
        // launch or prefs write throws.
        switch (actionType) {
            case 0:
                dialog.dismiss();
                // The request code 10001 has to match whatever the activity checks in its
                // permission-result callback.
                PermissionRequester.requestPermissions(
                        activity,
                        new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                        10001
                );
                break;

            case 1:
                dialog.dismiss();
                SettingsViewModel viewModel = activity.getViewModel();
                CoroutineLauncher.launch(
                        NavigationHelper.scopeOf(viewModel),
                        null,
                        null,
                        new ViewModelTask(viewModel, null, (byte) 1),
                        3
                );
                break;

            case 2:
                dialog.dismiss();
                activity.startActivity(new Intent(activity, PasswordChangeActivity.class));
                break;

            case 3:
                dialog.dismiss();
                activity.logAnalyticsEvent(new Bundle(), "boost_peaktime_prompt_popup_later");
                break;

            case 4:
                dialog.dismiss();
                // Saved before the purchase starts so the purchase flow can tell which prompt
                // triggered it.
                activity.pendingPurchaseAction = "boost_peaktime_prompt_popup_purchase";
                activity.getViewModel().startPurchase("boost");
                activity.logAnalyticsEvent(new Bundle(), "boost_peaktime_prompt_popup_go");
                break;

            case 5:
                dialog.dismiss();
                // The value -1 marks that the user already rated. commit() writes synchronously so
                // the flag is stored before the store screen opens.
                activity.getPrefs().edit().putLong("rate_app_date", -1L).commit();
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("market://details?id=" + activity.getPackageName()))));
                } catch (ActivityNotFoundException unused) {
                    // This fallback is not guarded, so an ActivityNotFoundException here
                    // propagates and the analytics event is not logged.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))));
                }
                activity.logAnalyticsEvent(new Bundle(), "review_yes");
                break;

            // Every unlisted action type lands here as the "No" answer to the rating prompt.
            default:
                dialog.dismiss();
                // 604800000 ms is 7 days, so the rating prompt is deferred a week from now. The
                // int constant is widened to long when added.
                activity.getPrefs().edit().putLong("rate_app_date", System.currentTimeMillis() + 604800000).commit();
                activity.logAnalyticsEvent(new Bundle(), "review_no");
                break;
        }
    }
}
