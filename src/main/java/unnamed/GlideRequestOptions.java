package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options (what Glide's generated API gives); each option returns this same
 * object, so callers may cast the result back to this type.
 */
public final class GlideRequestOptions extends RequestOptions {
}
