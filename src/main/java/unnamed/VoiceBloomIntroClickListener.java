/*
 * One listener class serves four controls of the intro screen, chosen by the action byte. 0 closes
 * the activity, 1 opens the help screen, 2 selects one of three option views and saves the choice
 * in preferences, and any other value tries to open the main feature screen. Before opening it,
 * the start path checks in order: runtime permissions, whether the feature info has loaded,
 * whether the MQTT client is connected, and whether the user must pay. Only when all pass does it
 * start VoiceBloomMainActivity and log analytics events.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.appsflyer.AppsFlyerLib;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomHelpActivity;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity;
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomInfo;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;

import java.util.HashMap;

public final class VoiceBloomIntroClickListener implements View.OnClickListener {
    public final byte action;
    public final VoiceBloomIntroActivity activity;

    public VoiceBloomIntroClickListener(VoiceBloomIntroActivity voiceBloomIntroActivity, byte action) {
        this.action = action;
        this.activity = voiceBloomIntroActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean denied = false;
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, VoiceBloomHelpActivity.class));
                return;
            case 2:
                // Selects only the clicked option and clears the other two, so the three behave
                // like a radio group. A click from any other view clears all three.
                this.activity.binding.firstOption.setSelected(view.equals(this.activity.binding.firstOption));
                this.activity.binding.secondOption.setSelected(view.equals(this.activity.binding.secondOption));
                this.activity.binding.thirdOption.setSelected(view.equals(this.activity.binding.thirdOption));
                // commit writes the preference synchronously before the handler returns.
                this.activity.getPrefs().edit().putString("voice_bloom_intro_option_gender", this.activity.binding.firstOption.isSelected() ? "" : this.activity.binding.secondOption.isSelected() ? "" : "").commit();
                return;
            default:
                VoiceBloomIntroActivity voiceBloomIntroActivity = this.activity;
                // Can be null if the view model has not loaded the info yet. That case is handled
                // after the permission check.
                VoiceBloomInfo voiceBloomInfo = voiceBloomIntroActivity.viewModel.voiceBloomInfo.getValue();
                String optionGender = voiceBloomIntroActivity.binding.firstOption.isSelected() ? "" : voiceBloomIntroActivity.binding.secondOption.isSelected() ? "" : "";
                // me is only dereferenced when count is 0, because the && below short-circuits.
                User me = GlobalApplication.instance.dataHandler.getMe();
                // From API 31 on, every permission of the newer set must be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    int i = 0;
                    // Stops at the first entry not granted. i reaching 2 means the first two
                    // entries are both granted. For example, granted then denied stops with i = 1
                    // and sets denied.
                    while (i < 2 && voiceBloomIntroActivity.checkCallingOrSelfPermission(VoiceBloomIntroActivity.PERMISSIONS_API31[i]) == PackageManager.PERMISSION_GRANTED) {
                        i++;
                    }
                    denied = i < 2;
                } else {
                    // Below API 31 only the first legacy permission is checked.
                    denied = this.activity.checkCallingOrSelfPermission(VoiceBloomIntroActivity.LEGACY_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED;
                }
                if (denied) {
                    // Inflated without a parent because the view is handed to the dialog builder.
                    // Its root must be a LinearLayout for the cast below.
                    View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_voice_bloom_permission, null, false);
                    int viewId = R.id.confirm_textview;
                    // If the layout lacks the confirm view, the resource name is reported and no
                    // dialog is shown.
                    TextView confirmTextview = (TextView) ViewFinder.find(R.id.confirm_textview, dialogView);
                    if (confirmTextview != null) {
                        LinearLayout root = (LinearLayout) dialogView;
                        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                        builder.setView(root);
                        final Dialog2 dialog = new Dialog2(builder);
                        // The confirm click goes to VoiceBloomPermissionListener together with
                        // this dialog.
                        confirmTextview.setOnClickListener(new VoiceBloomPermissionListener(this.activity, dialog));
                        // A transparent window background lets the inflated layout draw its own
                        // background. setCancelable(false) stops back presses and outside taps
                        // from dismissing the dialog.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                        return;
                    }
                    String missingId = dialogView.getResources().getResourceName(viewId);
                    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
                    return;
                } else if (voiceBloomInfo == null) {
                    // The info has not loaded, so this shows a toast and asks the view model to
                    // fetch it again. A later click can then proceed.
                    Toast.makeText(this.activity, R.string.ids_renewal_00588, Toast.LENGTH_SHORT).show();
                    this.activity.viewModel.getVoiceBloomInfo();
                } else {
                    // Logs the MQTT status before checking it.
                    ErrorReporter5.getInstance().log("AWSIotMqttManager.getStatus() : " + GlobalApplication.instance.startupHandler.connectionStatus);
                    // Any status other than Connected stops here, with the same toast as the
                    // missing-info case.
                    if (GlobalApplication.instance.startupHandler.connectionStatus != AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
                        Toast.makeText(this.activity, R.string.ids_renewal_00588, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (voiceBloomInfo.count == 0 && me.getRuby() < 2) {
                        new ConfirmDialog3(this.activity, true, this.activity.getString(R.string.ids_voice_bloom_00075), "main", new VoiceBloomPurchaseListener(this.activity)).show();
                        return;
                    } else {
                        Intent intent = new Intent(this.activity, VoiceBloomMainActivity.class);
                        intent.putExtra("option_gender", optionGender);
                        this.activity.startActivity(intent);
                        // vb_enter_purchase when count is 0 (the ruby-checked path above),
                        // otherwise vb_enter_free.
                        String type = voiceBloomInfo.count == 0 ? "vb_enter_purchase" : "vb_enter_free";
                        this.activity.logEvent(new Bundle(), type);
                        // Also logs the start to AppsFlyer with an empty event value map.
                        AppsFlyerLib.getInstance().logEvent(GlobalApplication.instance, "voicebloom_start", new HashMap());
                        return;
                    }
                }
                return;
        }
    }
}
