/*
 * Long-press touch listener bound to an AppCompatSpinner: getPopup hands back the spinner's
 * dropdown, and shouldTrigger decides whether to act.
 */
package unnamed;

public final class SpinnerPopupPresenter extends LongPressTouchListener {
    public final SpinnerDropdown popupCallback;
    public final androidx.appcompat.widget.AppCompatSpinner spinner;

    public SpinnerPopupPresenter(androidx.appcompat.widget.AppCompatSpinner spinner, androidx.appcompat.widget.AppCompatSpinner source, SpinnerDropdown popup) {
        super(source);
        this.spinner = spinner;
        this.popupCallback = popup;
    }

    @Override
    public ShowableMenu getPopup() {
        return this.popupCallback;
    }

    /**
     * Returns true in both cases; the popup state only decides whether f.k is first called with
     * the spinner's current text direction and alignment.
     */
    @Override
    public boolean shouldTrigger() {
        androidx.appcompat.widget.AppCompatSpinner spinner = this.spinner;
        // Show the dropdown only when it is not already open.
        if (!spinner.getInternalPopup().a()) {
            spinner.f.k(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        return true;
    }
}
