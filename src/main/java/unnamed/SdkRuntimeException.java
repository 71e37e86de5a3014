/*
 * Unchecked Android runtime exception that carries only a message string.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class SdkRuntimeException extends AndroidRuntimeException {
    public SdkRuntimeException(String str) {
        super(str);
    }
}
