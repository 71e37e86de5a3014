package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface MediaCodecWrapper2 {
    public void setCallback(CodecCallback callback, Handler handler);
    
    public void queueSecureInputBuffer(int index, Frame frame, long timestamp);
    
    public void flush();
    
    public ByteBuffer getInputBuffer(int index);
    
    public ByteBuffer getOutputBuffer(int index);
    
    public MediaFormat getOutputFormat();
    
    public void setOutputSurface(Surface surface);
    
    public void renderOutputBufferAt(int index, long timestamp);
    
    public int dequeueInputBufferIndex();
    
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);
    
    public void queueInputBuffer(int index, int offset, int size, long timestamp);
    
    public void release();
    
    public void releaseOutputBuffer(int index, boolean render);
    
    public void setParameters(Bundle bundle);
    
    public void setVideoScalingMode(int mode);
}
