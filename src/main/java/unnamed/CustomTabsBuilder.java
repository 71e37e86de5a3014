/*
 * Builder contract: set a URI, an extras bundle and flags, then build a ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface CustomTabsBuilder {
    ContentPayload build();

    void setData(Uri uri);

    void setExtras(Bundle bundle);

    void setFlags(int flags);
}
