/*
 * An IOException that carries an integer errorCode next to the usual message and cause; every
 * constructor sets the code once in a public final field.
 */
package unnamed;

import java.io.IOException;

public class CodedIOException extends IOException {

    public final int errorCode;

    public CodedIOException(int code) {
        errorCode = code;
    }

    public CodedIOException(int code, Exception ex) {
        super(ex);

        errorCode = code;
    }

    public CodedIOException(int code, Exception ex, String message) {
        super(message, ex);

        errorCode = code;
    }
}
