/*
 * Data source contract: register transfer listeners, open a request to get a length, report the
 * URI and response headers, and raise any pending error.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public interface TransferDataSource extends ByteReader {
   void addTransferListener(TransferListener listener);

   long open(DataRequest request) throws OpenException;

   Uri getUri();

   /**
    * Default reports no headers, as an empty immutable map.
    */
   default Map getResponseHeaders() {
      return Collections.emptyMap();
   }

   void maybeThrowError() throws SourceException;
}
