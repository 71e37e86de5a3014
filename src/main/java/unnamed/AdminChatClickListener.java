/*
 * Handles taps in the admin chat screen, with one listener class serving two buttons that are told
 * apart by a byte set at construction. Variant 0 closes the activity; any other variant opens the
 * FAQ screen on top of it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quaranex.meeff.activity.AdminChatActivity;
import com.quaranex.meeff.activity.FaqActivity;

public final class AdminChatClickListener implements View.OnClickListener {
    public final byte variant;
    public final AdminChatActivity activity;

    public AdminChatClickListener(AdminChatActivity adminChatActivity, byte variant) {
        this.variant = variant;
        this.activity = adminChatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every non-zero variant, not just 1, falls through to
        // the FAQ case.
        switch (this.variant) {
            case 0:
                AdminChatActivity adminChatActivity = this.activity;
                adminChatActivity.finish();
                return;
            default:
                AdminChatActivity adminChatActivity2 = this.activity;
                // The activity is both the Context for the Intent and the caller, so the FAQ
                // screen goes onto the same task.
                adminChatActivity2.startActivity(new Intent(adminChatActivity2, FaqActivity.class));
                return;
        }
    }
}
