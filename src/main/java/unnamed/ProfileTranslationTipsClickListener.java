/*
 * Opens the translation tips dialog when a row's translate button is tapped. onClick casts the
 * holder's host to VoiceSession and passes it to the static show method. show inflates the tips
 * layout, wraps it in a dialog through StringHelper.createViewWrapper, lets the confirm view
 * dismiss that dialog, makes the window background transparent and shows it. The cast in onClick
 * throws if the host is not a VoiceSession.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

/**
 * The profile description row's translate button (ClickListener's default kind, 29 here): shows
 * the user translation tips dialog, which its confirm button closes.
 */
public final class ProfileTranslationTipsClickListener implements View.OnClickListener {
    public final ProfileCardViewHolder holder;

    public ProfileTranslationTipsClickListener(ProfileCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Show the user translation tips dialog
        show((VoiceSession) holder.host);
    }

    /** The tips dialog over the session's activity (ProfileDescriptionViewHolder's translate button shows it too). */
    public static void show(VoiceSession session) {
        Activity activity = session.activity;
        LayoutInflater inflater = activity.getLayoutInflater();
        View guideView = inflater.inflate(R.layout.dialog_user_trans_tips, null, false);
        // The confirm view is searched among the inflated root's children; a null result leads to
        // the report branch rather than to an exception.
        View confirmTextView = (TextView) ViewFinder.findChildViewById(R.id.confirm_textview, guideView);
        if (confirmTextView != null) {
            // The inflated root is cast to LinearLayout, so the tips layout's root must be one.
            LinearLayout guideLayout = (LinearLayout) guideView;
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            // The same builder goes in as both the first and the last argument; the returned
            // Dialog2 is the instance that the confirm button dismisses.
            Dialog2 instance = StringHelper.createViewWrapper(builder, guideLayout, builder);
            // The confirm button dismisses the dialog that contains it.
            confirmTextView.setOnClickListener(new DismissClickListener(instance, (byte) 24));
            Window window = instance.getWindow();
            // getWindow can return null, and then the window styling is skipped.
            if (window != null) {
                // A transparent background leaves only the inflated layout's own drawing visible,
                // without the default window frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            instance.show();
        } else {
            // When confirm_textview is missing, no dialog is shown; its resource name is
            // reported instead.
            String missingId = guideView.getResources().getResourceName(R.id.confirm_textview);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        }
    }
}
