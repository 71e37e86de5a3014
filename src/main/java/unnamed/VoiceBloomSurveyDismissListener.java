/*
 * Dismiss listener on the result screen's notice dialog that may follow it with a one-time survey
 * dialog. The survey is read as JSON from the activity's data store and parsed with Gson, and the
 * preference "voice_bloom_survey" records that it was offered. The dialog is built from
 * dialog_voice_bloom_survey: confirm goes to VoiceBloomSurveyConfirmListener and cancel to
 * DismissClickListener. A missing button view is reported instead of the dialog being shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomResultActivity;
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomSurvey;
import com.quaranex.meeff.kr.R;

/**
 * When the Voice Bloom first-call notice closes (DismissDispatcher's Voice Bloom kind): shows the
 * voice survey dialog once, when the stored survey is valid and the preference is not yet set.
 */
public final class VoiceBloomSurveyDismissListener implements DialogInterface.OnDismissListener {
    public final VoiceBloomResultActivity activity;

    public VoiceBloomSurveyDismissListener(VoiceBloomResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The data store key "voicebloom_survey" holds the survey JSON. It differs from the
        // preference key "voice_bloom_survey" below, which holds the shown flag.
        String jsonSurvey = activity.getDataStore().getString("voicebloom_survey");
        // A missing stored string gives a null survey from Gson, and then no survey is shown.
        VoiceBloomSurvey voiceBloomSurvey = (new Gson()).fromJson(jsonSurvey, VoiceBloomSurvey.class);
        if (voiceBloomSurvey != null && voiceBloomSurvey.isValidSurvey()) {
            // The default is false, so a user whose flag was never written sees the survey once a
            // valid one is stored.
            boolean surveyShown = activity.getPrefs().getBoolean("voice_bloom_survey", false);
            if (!surveyShown) {
                // The flag is written before showing, so a failure below still stops the survey
                // from appearing again.
                activity.getPrefs().edit().putBoolean("voice_bloom_survey", true).commit();
                Dialog customDialog = new VoiceBloomDialog(activity, R.style.AppDialogStyle);
                View inflatedView = customDialog.getLayoutInflater().inflate(R.layout.dialog_voice_bloom_survey, null, false);
                // Holds the id of the first view not found, so the error names the right one.
                int missingId = R.id.cancel_textview;
                TextView cancelView = (TextView) ViewFinder.findChildView(R.id.cancel_textview, inflatedView);
                if (cancelView != null) {
                    missingId = R.id.confirm_textview;
                    TextView confirmView = (TextView) ViewFinder.findChildView(R.id.confirm_textview, inflatedView);
                    if (confirmView != null) {
                        // The cast requires the layout root to be a LinearLayout.
                        customDialog.setContentView((LinearLayout) inflatedView);
                        // Not cancelable, so back and outside taps can't close it; only the two
                        // buttons can.
                        customDialog.setCancelable(false);
                        confirmView.setOnClickListener(new VoiceBloomSurveyConfirmListener(customDialog, voiceBloomSurvey, activity));
                        cancelView.setOnClickListener(new DismissClickListener(customDialog, 13));
                        customDialog.show();
                        return;
                    }
                }
                // Reached only when either view is missing; the dialog is then never shown.
                ErrorReporter3.reportError("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
            }
        }
    }
}
