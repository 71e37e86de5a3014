/*
 * Holds an AppCompatTextView and applies text size changes to it through AppCompatTextView.f,
 * passing the unit and size unchanged.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewHolder extends BaseTextViewHolder {

    public final AppCompatTextView textView;

    public TextViewHolder(AppCompatTextView view) {
        super(view);
        this.textView = view;
    }

    @Override
    public final void applyTextSize(int unit, float size) {
        AppCompatTextView.f(this.textView, unit, size);
    }
}
