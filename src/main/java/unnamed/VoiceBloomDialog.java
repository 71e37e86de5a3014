/*
 * A themed dialog that also carries a public reference to the activity it appears over.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * The Voice Bloom result's notice dialogs (the first call, rubies run out, the survey): a themed
 * dialog whose content the caller sets; owner is the screen it shows over.
 */
public class VoiceBloomDialog extends Dialog {
    /**
     * The constructor leaves this null; callers assign it after building the dialog.
     */
    public Activity owner;

    public VoiceBloomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
