/*
 * Subclass of IOException that carries a public retryable flag, which stays false unless a caller
 * sets it.
 */
package unnamed;

import java.io.IOException;

public class ApiException2 extends IOException {
    public boolean retryable;

    public ApiException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException2(String message) {
        super(message);
    }
}
