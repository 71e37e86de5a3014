/*
 * Exception carrying a numeric error code and an optional IOException cause. toFormError logs the
 * message under the UserMessagingPlatform tag, adding the cause when there is one, and returns a
 * FormError with the same code and message.
 */
package unnamed;

import android.util.Log;

import com.google.android.ump.FormError;

import java.io.IOException;

public final class FormLoadException extends Exception {
    public final byte errorCode;

    public FormLoadException(int code, String message) {
        super(message);
        // Narrowed to a byte, so only the low eight bits survive: 300 becomes 44.
        this.errorCode = (byte) code;
    }

    public final FormError toFormError() {
        if (getCause() == null) {
            Log.w("UserMessagingPlatform", super.getMessage());
        } else {
            Log.w("UserMessagingPlatform", super.getMessage(), getCause());
        }
        return new FormError(this.errorCode, super.getMessage());
    }

    public FormLoadException(int code, IOException cause, String message) {
        super(message, cause);
        this.errorCode = (byte) code;
    }
}
