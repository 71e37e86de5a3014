/*
 * Observer for VoiceBloomResultActivity; the kind byte set at construction picks one of four
 * reactions. Kind 0 takes a VoiceBloomInfo and, for a "result_ok" result, logs an event or shows
 * one of two dialogs; otherwise it returns to VoiceBloomMainActivity. Kind 1 stores a User and
 * shows a confirmation dialog, kind 2 shows a notice dialog, and any other kind logs an
 * ApiFailEventData. Each branch casts obj to the type its kind expects, so the observer must watch
 * data of that type.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomResultActivity;
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomInfo;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.ApiFailEventData;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.util.Logg;

import java.util.Objects;

public final class VoiceBloomResultObserver implements ChangeListener {
    /**
     * Values other than 0, 1 and 2 fall to the logging branch.
     */
    public final byte kind;
    public final VoiceBloomResultActivity activity;


    public VoiceBloomResultObserver(VoiceBloomResultActivity voiceBloomResultActivity, byte kind) {
        this.kind = kind;
        this.activity = voiceBloomResultActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                VoiceBloomInfo voiceBloomInfo = (VoiceBloomInfo) obj;
                try {
                    // Only a "result_ok" result can open a dialog; any other resultType goes
                    // straight to the main screen below.
                    if ("result_ok".equals(this.activity.resultType)) {
                        // A non-zero count logs vb_meet_new and then still falls through to launch
                        // the main activity and finish, because this branch has no return.
                        if (voiceBloomInfo.count != 0) {
                            this.activity.logAnalyticsEvent(new Bundle(), "vb_meet_new");
                        } else if (GlobalApplication.instance.dataHandler.getMe().getRuby() < 2) {
                            new ConfirmDialog3(this.activity, true, this.activity.getString(R.string.ids_voice_bloom_00075), "retry", new VoiceBloomBillingListener(this.activity)).show();
                            return;
                        } else {
                            // Builds the retry dialog from the inflated binding: cancel is handled
                            // by a DismissClickListener, and confirm passes the dialog to
                            // VoiceBloomRetryClickListener.
                            final DialogBinding2 binding = DialogBinding2.inflate(this.activity.getLayoutInflater());
                            TextView confirmButton = binding.confirmButton;
                            final TextView cancelButton = binding.cancelButton;
                            AlertDialogBuilder retryBuilder = new AlertDialogBuilder(this.activity);
                            retryBuilder.setView(binding.root);
                            final Dialog2 retryDialog = new Dialog2(retryBuilder);
                            binding.messageText.setText(Html.fromHtml(this.activity.getString(R.string.ids_voice_bloom_00054), Html.FROM_HTML_MODE_LEGACY));
                            cancelButton.setText(android.R.string.cancel);
                            cancelButton.setOnClickListener(new DismissClickListener(retryDialog, 4));
                            confirmButton.setText(R.string.ids_blind_match_00008);
                            confirmButton.setOnClickListener(new VoiceBloomRetryClickListener(this.activity, retryDialog));
                            // The transparent window background lets the layout's own background
                            // show, and setCancelable(false) leaves the two buttons as the only
                            // way to close the dialog.
                            retryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            retryDialog.setCancelable(false);
                            retryDialog.show();
                            return;
                        }
                    }
                    // The activity's optionGender is carried into the new screen before this one
                    // finishes.
                    Intent intent = new Intent(this.activity, VoiceBloomMainActivity.class);
                    intent.putExtra("option_gender", this.activity.optionGender);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    return;
                } catch (Exception e) {
                    ErrorReporter5.getInstance().recordException(e);
                    return;
                }
            case 1:
                User user = (User) obj;
                // A null user is ignored; otherwise the stored current user is replaced before the
                // dialog is built.
                if (user != null) {
                    GlobalApplication.instance.dataHandler.setMe(user);
                    View rewardedView = this.activity.getLayoutInflater().inflate(R.layout.dialog_voice_bloom_rewarded_confirm, null, false);
                    // missingId records which lookup failed so the error names the right view. It
                    // starts as the confirm view and switches to the title view once the confirm
                    // view is found.
                    int missingId = R.id.confirm_textview;
                    TextView confirmView = (TextView) ViewFinder.findView(R.id.confirm_textview, rewardedView);
                    if (confirmView != null) {
                        missingId = R.id.title_textview;
                        TextView titleView = (TextView) ViewFinder.findView(R.id.title_textview, rewardedView);
                        if (titleView != null) {
                            LinearLayout linearLayout = (LinearLayout) rewardedView;
                            AlertDialogBuilder rewardedBuilder = new AlertDialogBuilder(this.activity);
                            rewardedBuilder.setView(linearLayout);
                            Dialog2 rewardedDialog = new Dialog2(rewardedBuilder);
                            titleView.setText(Html.fromHtml(this.activity.getString(R.string.ids_voice_bloom_00033), Html.FROM_HTML_MODE_LEGACY));
                            confirmView.setOnClickListener(new DismissClickListener(rewardedDialog, 3));
                            Window window = rewardedDialog.getWindow();
                            // Fails fast with NullPointerException if the dialog has no window,
                            // before StringHelper.showColoredDialog shows it.
                            Objects.requireNonNull(window);
                            StringHelper.showColoredDialog(0, window, rewardedDialog);
                            return;
                        }
                    }
                    // Reached only when a required view is absent from the inflated layout;
                    // ThrowHelper.fail receives that view's resource name.
                    ThrowHelper.fail("Missing required view with ID: ".concat(rewardedView.getResources().getResourceName(missingId)));
                }
                return;
            case 2:
                String noticeType = (String) obj;
                // A null or empty notice type, or any value other than "first" or "runout", shows
                // nothing.
                if (!TextUtils.isEmpty(noticeType)) {
                    if ("first".equals(noticeType)) {
                        final VoiceBloomDialog firstCallDialog = new VoiceBloomDialog(this.activity, R.style.AppDialogStyle);
                        firstCallDialog.owner = this.activity;
                        View firstCallView = firstCallDialog.getLayoutInflater().inflate(R.layout.dialog_voice_bloom_first_call, null, false);
                        TextView firstCallConfirmView = (TextView) ViewFinder.findView(R.id.confirm_textview, firstCallView);
                        if (firstCallConfirmView != null) {
                            firstCallDialog.setContentView((LinearLayout) firstCallView);
                            firstCallDialog.setCancelable(false);
                            firstCallConfirmView.setOnClickListener(new DismissClickListener(firstCallDialog, 8));
                            // Dismissing the first-call dialog, which only its confirm view can do
                            // because the dialog is not cancelable, triggers
                            // VoiceBloomSurveyDismissListener on the activity.
                            firstCallDialog.setOnDismissListener(new VoiceBloomSurveyDismissListener(this.activity));
                            firstCallDialog.show();
                        } else {
                            ThrowHelper.fail("Missing required view with ID: ".concat(firstCallView.getResources().getResourceName(R.id.confirm_textview)));
                        }
                    } else if ("runout".equals(noticeType)) {
                        VoiceBloomDialog runoutDialog = new VoiceBloomDialog(this.activity, R.style.AppDialogStyle);
                        runoutDialog.owner = this.activity;
                        View rewardView = runoutDialog.getLayoutInflater().inflate(R.layout.dialog_voice_bloom_reward, null, false);
                        // Same missingId pattern as kind 1; the content view is only checked for
                        // presence and is not otherwise used.
                        int missingId = R.id.confirm_textview;
                        TextView rewardConfirmView = (TextView) ViewFinder.findView(R.id.confirm_textview, rewardView);
                        if (rewardConfirmView != null) {
                            missingId = R.id.content_textview;
                            if (((TextView) ViewFinder.findView(R.id.content_textview, rewardView)) != null) {
                                runoutDialog.setContentView((LinearLayout) rewardView);
                                runoutDialog.setCancelable(false);
                                rewardConfirmView.setOnClickListener(new DismissClickListener(runoutDialog, 12));
                                runoutDialog.show();
                                return;
                            }
                        }
                        ThrowHelper.fail("Missing required view with ID: ".concat(rewardView.getResources().getResourceName(missingId)));
                    }
                }
                return;
            default:
                // Fallback for any other kind: the failure data is logged under the activity's
                // tag, and an exception from toString or from logging is printed rather than
                // thrown.
                ApiFailEventData apiFailEventData = (ApiFailEventData) obj;
                try {
                    Logg.d(this.activity.tag, apiFailEventData.toString());
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
