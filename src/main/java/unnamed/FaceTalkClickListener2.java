/*
 * Handles clicks on a connected face-talk screen, with the action picked by kind. Kinds 0 and 2
 * both leave the room, and kind 1 closes the hosting activity and opens the face-talk history
 * screen. Any other kind opens a report dialog with four options, each wired to a
 * ReportClickListener sharing one dialog and one Bundle, plus a cancel button that dismisses it.
 * Exceptions in kind 1 and the default branch are printed and swallowed, so a click never throws
 * out of onClick.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity;

public final class FaceTalkClickListener2 implements View.OnClickListener {
    public final byte kind;
    public final ConnectedFragment fragment;

    public FaceTalkClickListener2(ConnectedFragment connectedFragment, byte kind) {
        this.kind = kind;
        this.fragment = connectedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.leaveRoom();
                return;
            case 1:
                ConnectedFragment connectedFragment2 = this.fragment;
                try {
                    // finish() only marks the activity to close, so the fragment can still start
                    // the history screen right after it.
                    connectedFragment2.activity.finish();
                    connectedFragment2.startActivity(new Intent(connectedFragment2.activity, FaceTalkHistoryActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                this.fragment.leaveRoom();
                return;
            default:
                try {
                    ConnectedFragment connectedFragment4 = this.fragment;
                    DialogFaceTalkReportBinding binding = DialogFaceTalkReportBinding.inflate(connectedFragment4.getLayoutInflater());
                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(connectedFragment4.getActivity());
                    dialogBuilder.setView(binding.root);
                    Dialog2 reportDialog = new Dialog2(dialogBuilder);
                    // One Bundle is shared by all four option listeners; the byte 0 to 3 given to
                    // each tells them apart.
                    Bundle bundle = new Bundle();
                    // Needs signalingInfo and its partner to be present; a null here is caught
                    // below and the dialog is never shown.
                    binding.partnerName.setText(connectedFragment4.signalingInfo.partner.name);
                    binding.firstOption.setOnClickListener(new ReportClickListener(connectedFragment4, reportDialog, bundle, (byte) 0));
                    binding.secondOption.setOnClickListener(new ReportClickListener(connectedFragment4, reportDialog, bundle, (byte) 1));
                    binding.thirdOption.setOnClickListener(new ReportClickListener(connectedFragment4, reportDialog, bundle, (byte) 2));
                    binding.fourthOption.setOnClickListener(new ReportClickListener(connectedFragment4, reportDialog, bundle, (byte) 3));
                    binding.cancelButton.setOnClickListener(new DismissClickListener(reportDialog, 11));
                    // The transparent window background is set before show(), so the inflated
                    // layout is drawn without the default dialog frame.
                    reportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    reportDialog.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
