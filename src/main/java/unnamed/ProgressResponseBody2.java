package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ProgressResponseBody2 extends ResponseBody {
    public final ResponseBody delegateBody;
    public final ConfigConstants progressListener;
    public final ProgressOptions options;
    
    public ProgressResponseBody2(ResponseBody delegateBody, ConfigConstants progressListener, ProgressOptions options) {
        super();
        this.delegateBody = delegateBody;
        this.progressListener = progressListener;
        this.options = options;
    }
 
    @Override
    public final long contentLength() {
      return delegateBody.contentLength();
    }
 
    @Override
    public final MediaType contentType() {
      return delegateBody.contentType();
    }
 
    @Override
    public final BufferedSource source() {
        ProgressSource progressSource = new ProgressSource(delegateBody.source(), progressListener, options);
        return new BufferedSourceWrapper(progressSource);
    }
}
