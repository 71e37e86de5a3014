package unnamed;

import android.content.Intent;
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
                    if ("result_ok".equals(this.activity.resultType)) {
                        if (voiceBloomInfo.count != 0) {
                            this.activity.logAnalyticsEvent(new Bundle(), "vb_meet_new");
                        } else if (GlobalApplication.instance.dataHandler.getMe().getRuby() < 2) {
                            new ConfirmDialog3(this.activity, true, this.activity.getString(R.string.ids_voice_bloom_00075), "retry", new VoiceBloomBillingListener(this.activity)).show();
                            return;
                        } else {
                            final DialogBinding2 binding = DialogBinding2.inflate(this.activity.getLayoutInflater());
                            TextView button = binding.confirmButton;
                            final TextView button2 = binding.cancelButton;
                            AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                            dialog.setView(binding.root);
                            final Dialog2 dialog2 = new Dialog2(dialog);
                            binding.messageText.setText(Html.fromHtml(this.activity.getString(R.string.ids_voice_bloom_00054), Html.FROM_HTML_MODE_LEGACY));
                            button2.setText(android.R.string.cancel);
                            button2.setOnClickListener(new DismissClickListener(dialog2, 4));
                            button.setText(R.string.ids_blind_match_00008);
                            button.setOnClickListener(new VoiceBloomRetryClickListener(this.activity, dialog2));
                            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog2.setCancelable(false);
                            dialog2.show();
                            return;
                        }
                    }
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
                if (user != null) {
                    GlobalApplication.instance.dataHandler.setMe(user);
                    View inflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_voice_bloom_rewarded_confirm, null, false);
                    int i = R.id.confirm_textview;
                    TextView textView = (TextView) ViewFinder.findView(R.id.confirm_textview, inflate);
                    if (textView != null) {
                        i = R.id.title_textview;
                        TextView textView2 = (TextView) ViewFinder.findView(R.id.title_textview, inflate);
                        if (textView2 != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            AlertDialogBuilder dialog3 = new AlertDialogBuilder(this.activity);
                            dialog3.setView(linearLayout);
                            Dialog2 dialog4 = new Dialog2(dialog3);
                            textView2.setText(Html.fromHtml(this.activity.getString(R.string.ids_voice_bloom_00033), Html.FROM_HTML_MODE_LEGACY));
                            textView.setOnClickListener(new DismissClickListener(dialog4, 3));
                            Window window = dialog4.getWindow();
                            Objects.requireNonNull(window);
                            StringHelper.showColoredDialog(0, window, dialog4);
                            return;
                        }
                    }
                    ThrowHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                }
                return;
            case 2:
                String str = (String) obj;
                if (!TextUtils.isEmpty(str)) {
                    if ("first".equals(str)) {
                        final VoiceBloomDialog voiceBloomDialog = new VoiceBloomDialog(this.activity, R.style.AppDialogStyle);
                        voiceBloomDialog.owner = this.activity;
                        View inflate2 = voiceBloomDialog.getLayoutInflater().inflate(R.layout.dialog_voice_bloom_first_call, null, false);
                        TextView textView3 = (TextView) ViewFinder.findView(R.id.confirm_textview, inflate2);
                        if (textView3 != null) {
                            voiceBloomDialog.setContentView((LinearLayout) inflate2);
                            voiceBloomDialog.setCancelable(false);
                            textView3.setOnClickListener(new DismissClickListener(voiceBloomDialog, 8));
                            voiceBloomDialog.setOnDismissListener(new VoiceBloomSurveyDismissListener(this.activity));
                            voiceBloomDialog.show();
                        } else {
                            ThrowHelper.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.confirm_textview)));
                        }
                    } else if ("runout".equals(str)) {
                        VoiceBloomDialog voiceBloomDialog2 = new VoiceBloomDialog(this.activity, R.style.AppDialogStyle);
                        voiceBloomDialog2.owner = this.activity;
                        View inflate3 = voiceBloomDialog2.getLayoutInflater().inflate(R.layout.dialog_voice_bloom_reward, null, false);
                        int i2 = R.id.confirm_textview;
                        TextView textView4 = (TextView) ViewFinder.findView(R.id.confirm_textview, inflate3);
                        if (textView4 != null) {
                            i2 = R.id.content_textview;
                            if (((TextView) ViewFinder.findView(R.id.content_textview, inflate3)) != null) {
                                voiceBloomDialog2.setContentView((LinearLayout) inflate3);
                                voiceBloomDialog2.setCancelable(false);
                                textView4.setOnClickListener(new DismissClickListener(voiceBloomDialog2, 12));
                                voiceBloomDialog2.show();
                                return;
                            }
                        }
                        ThrowHelper.fail("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i2)));
                    }
                }
                return;
            default:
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
