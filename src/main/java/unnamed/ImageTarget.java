/*
 * Describes a destination for a loaded image: it reports its size through a callback, holds its
 * current request, and receives start, ready, failure and clear notifications.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends LifecycleAware {
    LoadRequest getRequest();

    void getSize(SizeCallback callback);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object resource, TransitionEffect transition);

    void removeCallback(SizeCallback callback);

    void setRequest(LoadRequest request);
}
