/*
 * Passes content to a View through the platform ContentInfo API and wraps whatever the view leaves
 * in a ContentPayload.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentPayload receiveContent(
        View view, ContentPayload payload) {
        ContentInfo platContentInfo = payload.compat.getContent();
        Objects.requireNonNull(platContentInfo);
        ContentInfo result = view.performReceiveContent(platContentInfo);
        // A null result means the view consumed all the content; when the same instance comes
        // back, the original payload is reused rather than wrapped again.
        if (result == null) {
            return null;
        }
        if (result == platContentInfo) {
            return payload;
        }
        return new ContentPayload(new ContentInfoImpl(result));
    }
}
