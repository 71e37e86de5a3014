/*
 * Two hooks, each taking a platform media reader and an untyped object. Only the MediaExtractor
 * hook may throw IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public abstract interface MetadataSource {
	public abstract void extractMetadata(MediaExtractor mediaExtractor, Object object) throws IOException;

	public abstract void retrieveMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object object);
}
