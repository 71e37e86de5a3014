/*
 * Callback that receives the MediaContent of a loaded ad.
 */
package unnamed;

import com.google.android.gms.ads.MediaContent;

public interface MediaContentListener {
    void onMediaContentLoaded(MediaContent mediaContent);
}
