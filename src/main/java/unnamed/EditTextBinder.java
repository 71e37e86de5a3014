/*
 * Moves an end-icon layout's text watcher and delegate from its current EditText to the EditText
 * of a given TextInputLayout.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
    public final EndIconLayout host;

    public EditTextBinder(EndIconLayout endIconLayout) {
        this.host = endIconLayout;
    }

    public final void setEditTextLayout(TextInputLayout textInputLayout) {
        EndIconLayout host = this.host;
        TextWatcherAdapter watcher = host.textWatcher;
        // Nothing is done when the layout already holds that EditText, which includes the case
        // where both are null.
        if (host.editText == textInputLayout.getEditText()) {
            return;
        }
        TextView textView = host.editText;
        if (textView != null) {
            textView.removeTextChangedListener(watcher);
            // The focus listener is cleared only while it is still the delegate's, so a listener
            // installed by other code stays.
            if (host.editText.getOnFocusChangeListener() == host.getDelegate().getFocusListener()) {
                host.editText.setOnFocusChangeListener(null);
            }
        }
        EditText editText = textInputLayout.getEditText();
        host.editText = editText;
        if (editText != null) {
            editText.addTextChangedListener(watcher);
        }
        // The delegate is attached and reapplied even when the new EditText is null.
        host.getDelegate().attachEditText(host.editText);
        host.applyDelegate(host.getDelegate());
    }
}
