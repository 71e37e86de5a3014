package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    private static final long serialVersionUID = 1;

    public HttpStatusException(int status, IOException cause, String url) {
        super(url + ", status code: " + status, cause);
    }
}
