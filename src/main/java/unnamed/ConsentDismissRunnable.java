package unnamed;

import com.google.android.ump.ConsentForm;

public final class ConsentDismissRunnable implements Runnable {

    public final byte type;

    public final ConsentForm.OnConsentFormDismissedListener listener;

    public ConsentDismissRunnable(ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener, byte type) {
        this.type = type;
        this.listener = onConsentFormDismissedListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.listener.onConsentFormDismissed(new FormLoadException(1, "No consentInformation.").toFormError());
                return;
            case 1:
                this.listener.onConsentFormDismissed(new FormLoadException(3, "No valid response received yet.").toFormError());
                return;
            case 2:
                this.listener.onConsentFormDismissed(new FormLoadException(3, "Privacy options form is not required.").toFormError());
                return;
            default:
                this.listener.onConsentFormDismissed(new FormLoadException(3, "Privacy options form is being loading. Please try again later.").toFormError());
                return;
        }
    }
}
