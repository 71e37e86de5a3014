/*
 * Source that reads a spec, seeks to a position and exposes a seek map.
 */
package unnamed;

import java.io.IOException;

public interface SeekableExtractor {
   SeekMapSource getSeekMap();

   long readFrom(ReadSpec spec) throws IOException;

   void seekTo(long position);
}
