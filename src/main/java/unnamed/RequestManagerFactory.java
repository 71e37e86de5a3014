/*
 * Single-method factory that builds an ImageRequestManager from request settings, a lifecycle and
 * a context.
 */
package unnamed;

import android.content.Context;

public interface RequestManagerFactory {
    ImageRequestManager create(com.bumptech.glide.a glide, RequestSettings requestOptions, LifecycleTracker lifecycle, Context context);
}
