/*
 * Schedules and swaps GIF frames for a set of GIF drawables. loadNextFrame reads the current
 * frame's delay, advances the frame index with wrap-around, and asks the request builder to decode
 * the next frame into a FrameLoadRequest due at the current time plus that delay. onFrameReady
 * publishes the decoded frame to the registered drawables, sends the replaced frame to the handler
 * as message 2, and then calls loadNextFrame, so the two methods form a loop while started is
 * true. The loadPending flag stops loadNextFrame from starting another decode until onFrameReady
 * clears it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

public final class GifFrameLoader {
    public Bitmap bitmap;
    public int bitmapSize;
    public FrameLoadRequest currentFrame;
    public final Handler handler;
    public int height;
    public FrameLoadRequest nextRequest;
    /**
     * Holds a frame that finished while the loader was stopped; loadNextFrame shows this frame
     * first instead of decoding another.
     */
    public FrameLoadRequest pendingRequest;
    public RequestBuilder requestBuilder;
    public final RequestManager requestManager;
    public boolean started;
    public final BitmapPool bitmapPool;
    public final FrameSequence frameSequence;
    /**
     * Holds GifDrawable instances, and onFrameReady casts each entry to that type.
     */
    public final ArrayList callbacks = new ArrayList();
    public boolean loadPending = false;
    public boolean cleared = false;
    public int width;

    public GifFrameLoader(com.bumptech.glide.a aVar, FrameSequence frameSequence, int i, int i2, Bitmap bitmap) {
        RequestBuilder requestBuilder2;
        BitmapPool bitmapPool2 = aVar.a;
        RequestManager requestManager2 = com.bumptech.glide.a.d(aVar.c.getBaseContext());
        // Frames are decoded as bitmaps at the given width and height, with no disk cache,
        // animation or transformation of their own.
        requestBuilder2 = com.bumptech.glide.a.d(aVar.c.getBaseContext()).asBitmap().apply(((GlideRequestOptions) ((GlideRequestOptions) ((GlideRequestOptions) new GlideRequestOptions().diskCacheStrategy(CacheStrategy.NONE)).dontAnimate()).dontTransform()).override(i, i2));
        // Frame messages are handled on the main looper.
        Handler handler2 = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this, (byte) 0));
        this.bitmapPool = bitmapPool2;
        this.handler = handler2;
        this.requestBuilder = requestBuilder2;
        this.requestManager = requestManager2;
        this.frameSequence = frameSequence;
        // The loader starts with the identity transformation and the given first-frame bitmap.
        setTransformation(TransformationHolder.IDENTITY, bitmap);
    }

    public final void loadNextFrame() {
        if (this.started && !this.loadPending) {
            FrameLoadRequest frameLoadRequest = this.pendingRequest;
            if (frameLoadRequest != null) {
                this.pendingRequest = null;
                onFrameReady(frameLoadRequest);
                return;
            }
            this.loadPending = true;
            FrameSequence frameSequence2 = this.frameSequence;
            FrameList frameList = frameSequence2.frameList;
            int frameCount = frameList.frameCount;
            int index;
            int delay;
            // Delay of the current frame; -1 when the index is out of range
            if (frameCount > 0 && (index = frameSequence2.currentFrameIndex) >= 0) {
                // When the frame list is empty or the index is negative, the delay is 0, so the
                // next frame is due immediately.
                delay = index >= 0 && index < frameCount ? ((FrameInfo) frameList.frames.get(index)).delayMs : -1;
            } else {
                delay = 0;
            }
            long uptimeMillis = SystemClock.uptimeMillis() + ((long) delay);
            // The index wraps around: with 5 frames, index 4 advances to 0.
            int nextFrameIndex = frameSequence2.currentFrameIndex = (frameSequence2.currentFrameIndex + 1) % frameSequence2.frameList.frameCount;
            this.nextRequest = new FrameLoadRequest(this.handler, nextFrameIndex, uptimeMillis);
            RequestBuilder requestBuilder2 = this.requestBuilder;
            // A random signature gives each frame request a distinct cache key, so an earlier
            // decoded frame is not returned again.
            SignatureKey signatureKey = new SignatureKey(Math.random());
            RequestBuilder frameRequest = requestBuilder2.apply((GlideRequestOptions) new GlideRequestOptions().signature(signatureKey)).load(frameSequence2);
            frameRequest.into(this.nextRequest, null, frameRequest, RequestPriority.DEFAULT);
        }
    }

    public final void onFrameReady(FrameLoadRequest frameLoadRequest) {
        this.loadPending = false;
        boolean z = this.cleared;
        Handler handler2 = this.handler;
        // After the loader is cleared, an arriving frame is sent straight to the handler as
        // message 2 instead of being shown.
        if (z) {
            handler2.obtainMessage(2, frameLoadRequest).sendToTarget();
            return;
        }
        // While the loader is stopped, the frame is parked here and shown by the next
        // loadNextFrame.
        if (!this.started) {
            this.pendingRequest = frameLoadRequest;
            return;
        }
        // A request with no bitmap skips the swap but still triggers the next load.
        if (frameLoadRequest.bitmap != null) {
            Bitmap bitmap2 = this.bitmap;
            if (bitmap2 != null) {
                // The initial bitmap goes back to the pool once the first decoded frame replaces
                // it.
                this.bitmapPool.put(bitmap2);
                this.bitmap = null;
            }
            FrameLoadRequest frameLoadRequest2 = this.currentFrame;
            this.currentFrame = frameLoadRequest;
            ArrayList arrayList = this.callbacks;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                GifDrawable gifDrawable = (GifDrawable) arrayList.get(size);
                Drawable.Callback callback = gifDrawable.getCallback();
                // This climbs through wrapping drawables to the outermost callback; a drawable
                // with no callback at the top is stopped instead of advanced.
                while (callback instanceof Drawable) {
                    callback = ((Drawable) callback).getCallback();
                }
                if (callback == null) {
                    gifDrawable.stop();
                    gifDrawable.invalidateSelf();
                } else {
                    gifDrawable.invalidateSelf();
                    GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.state.loader;
                    FrameLoadRequest frameLoadRequest3 = gifFrameLoader.currentFrame;
                    // Showing the last frame index counts as one completed loop, and a maxLoops of
                    // -1 means no limit. For example, with maxLoops 2 the drawable stops when the
                    // last frame is shown for the second time.
                    if ((frameLoadRequest3 != null ? frameLoadRequest3.index : -1) == gifFrameLoader.frameSequence.frameList.frameCount - 1) {
                        gifDrawable.loopCount++;
                    }
                    int i = gifDrawable.maxLoops;
                    if (i != -1 && gifDrawable.loopCount >= i) {
                        gifDrawable.stop();
                    }
                }
            }
            // The replaced frame is sent to the handler as message 2 only after every drawable has
            // moved to the new frame.
            if (frameLoadRequest2 != null) {
                handler2.obtainMessage(2, frameLoadRequest2).sendToTarget();
            }
        }
        loadNextFrame();
    }

    /**
     * Replaces the frame transformation and the first-frame bitmap, then records that bitmap's
     * byte size, width and height.
     */
    public final void setTransformation(ImageTransformation imageTransformation, Bitmap bitmap2) {
        RectHelper.checkNotNull(imageTransformation, "Argument must not be null");
        RectHelper.checkNotNull(bitmap2, "Argument must not be null");
        this.bitmap = bitmap2;
        RequestBuilder requestBuilder2 = this.requestBuilder;
        this.requestBuilder = requestBuilder2.apply(new GlideRequestOptions().transform(imageTransformation, true));
        this.bitmapSize = BrushBase.getByteSize(bitmap2);
        this.width = bitmap2.getWidth();
        this.height = bitmap2.getHeight();
    }
}
