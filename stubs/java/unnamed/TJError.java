// Stands in for the Tapjoy SDK's error (not served here; the app's code names it in this package).
package unnamed;

public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
