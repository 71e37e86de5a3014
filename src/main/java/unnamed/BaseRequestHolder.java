/*
 * Base image target that keeps an image request field and does nothing when destroyed.
 */
package unnamed;

public abstract class BaseRequestHolder implements ImageTarget {

    private ImageRequest request;

    @Override
    public void onDestroy() {
    }
}
