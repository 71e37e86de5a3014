/*
 * Inflates the Vibe Meet settings dialog layout and collects its two option texts and its confirm
 * text. It does not implement ViewBinding, so callers reach the root through the root field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

/**
 * The views of the Vibe Meet settings dialog (dialog_vibe_meet_setting): take Vibe Meet calls
 * (primary), be notified of them (secondary), confirm.
 */
public final class MessageBinding {
    public final FrameLayout root;
    public final TextView primaryToggle;
    public final TextView secondaryToggle;
    public final TextView confirmView;

    public MessageBinding(FrameLayout root, TextView primaryToggle, TextView secondaryToggle, TextView confirmView) {
        this.root = root;
        this.primaryToggle = primaryToggle;
        this.secondaryToggle = secondaryToggle;
        this.confirmView = confirmView;
    }

    public static MessageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout params are not applied here.
        View root = inflater.inflate(R.layout.dialog_vibe_meet_setting, null, false);
        // The root must be a FrameLayout; each child is fetched by id through
        // ActivityVibeMeetBinding.require.
        return new MessageBinding((FrameLayout) root, ActivityVibeMeetBinding.require(root, R.id.first_option_textview),
                ActivityVibeMeetBinding.require(root, R.id.second_option_textview), ActivityVibeMeetBinding.require(root, R.id.confirm_textview));
    }
}
