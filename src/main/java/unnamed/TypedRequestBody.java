/*
 * Wraps an OkHttp RequestBody so it reports a chosen media type, while the length and the written
 * bytes come from the delegate unchanged.
 */
package unnamed;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class TypedRequestBody extends RequestBody {
   public final RequestBody delegate;
   public final MediaType mediaType;

   public TypedRequestBody(RequestBody delegate, MediaType mediaType) {
      this.delegate = delegate;
      this.mediaType = mediaType;
   }

   @Override
   public long contentLength() throws IOException {
      // Passes the delegate's value through, including -1 when the delegate's length is unknown.
      return this.delegate.contentLength();
   }

   @Override
   public MediaType contentType() {
      // Returns the given type even when it is null, never the delegate's type.
      return this.mediaType;
   }

   @Override
   public void writeTo(BufferedSink sink) throws IOException {
      this.delegate.writeTo(sink);
   }
}
