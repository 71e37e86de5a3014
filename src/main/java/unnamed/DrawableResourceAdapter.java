/*
 * Adapts a drawable to a cached resource in one of two modes chosen by the kind byte. Kind 0
 * treats the drawable as an animated one: drawing preparation uses its first frame, recycling
 * tears down its frame loader and decoder, and size is counted from decoder buffers. Other kinds
 * handle the drawable generically: bitmap preparation, intrinsic-size estimates and no recycling.
 * get hands out a new drawable from the shared constant state when there is one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResourceAdapter implements CachedResource, DrawPreparable {
    public final byte kind;
    public final Drawable drawable;

    public DrawableResourceAdapter(Drawable drawable, byte b) {
        this.kind = b;
        // A null drawable is rejected before the field is set.
        PaintStyle.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void release() {
    }

    @Override // unnamed.DrawPreparable
    public final void prepareToDraw2() {
        byte b = this.kind;
        Drawable drawable = this.drawable;
        switch (b) {
            // Kind 0 casts without checking, so the drawable must be an AnimatedDrawable with a
            // non-null first frame.
            case 0:
                ((AnimatedFrameLoader) ((AnimatedDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                return;
            default:
                // In generic mode only bitmap and animated drawables are prepared. Any other
                // drawable is left as it is.
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else {
                    if (drawable instanceof AnimatedDrawable) {
                        ((AnimatedFrameLoader) ((AnimatedDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                        return;
                    }
                    return;
                }
        }
    }

    @Override // unnamed.CachedResource
    public final void recycle() {
        switch (this.kind) {
            case 0:
                // The animation is stopped and marked recycled before its loader is torn down.
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.drawable;
                animatedDrawable.stop();
                animatedDrawable.isRecycled = true;
                AnimatedFrameLoader frameLoader = (AnimatedFrameLoader) animatedDrawable.state.frameLoader;
                TargetClearer targetClearer = frameLoader.targetClearer;
                // Callbacks are cleared first, then the first frame goes back to the bitmap pool
                // and the loader stops running.
                frameLoader.callbacks.clear();
                Bitmap bitmap = frameLoader.firstFrame;
                if (bitmap != null) {
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.firstFrame = null;
                }
                frameLoader.isRunning = false;
                // Each of the current, next and pending targets is cleared and set to null when
                // present.
                FrameTarget currentTarget = frameLoader.current;
                if (currentTarget != null) {
                    targetClearer.clear(currentTarget);
                    frameLoader.current = null;
                }
                FrameTarget nextTarget = frameLoader.next;
                if (nextTarget != null) {
                    targetClearer.clear(nextTarget);
                    frameLoader.next = null;
                }
                FrameTarget pendingTarget = frameLoader.pending;
                if (pendingTarget != null) {
                    targetClearer.clear(pendingTarget);
                    frameLoader.pending = null;
                }
                // Decoder buffers go back to the array recycler only when the provider has one.
                // The previous image always goes back to the bitmap recycler when present.
                FrameDecoder decoder = frameLoader.decoder;
                DecoderBitmapProvider bitmapProvider = decoder.bitmapProvider;
                decoder.activeTable = null;
                byte[] block = decoder.block;
                if (block != null) {
                    ArrayRecycler arrayRecycler = (ArrayRecycler) bitmapProvider.state;
                    if (arrayRecycler != null) {
                        arrayRecycler.put(block);
                    }
                }
                int[] mainPixels = decoder.mainPixels;
                if (mainPixels != null) {
                    ArrayRecycler arrayRecycler2 = (ArrayRecycler) bitmapProvider.state;
                    if (arrayRecycler2 != null) {
                        arrayRecycler2.put(mainPixels);
                    }
                }
                Bitmap previousImage = decoder.previousImage;
                if (previousImage != null) {
                    ((BitmapRecycler) bitmapProvider.delegate).put(previousImage);
                }
                // The previous image, raw data and header are dropped, so getSize must not be
                // called after recycle, since it reads rawData.
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.header = null;
                byte[] pixelStack = decoder.pixelStack;
                if (pixelStack != null) {
                    ArrayRecycler arrayRecycler3 = (ArrayRecycler) bitmapProvider.state;
                    if (arrayRecycler3 != null) {
                        arrayRecycler3.put(pixelStack);
                    }
                }
                // The loader is marked cleared only after every release step above has finished.
                frameLoader.isCleared = true;
                return;
            // Generic mode releases nothing.
            default:
                return;
        }
    }

    @Override // unnamed.CachedResource
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                // Kind 0 always reports AnimatedDrawable.class, whatever the runtime class is.
                return AnimatedDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override // unnamed.CachedResource
    public final Object get() {
        Drawable drawable = this.drawable;
        // Each caller gets a new drawable that shares the constant state. Without a constant
        // state, the same instance is returned.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }

    @Override // unnamed.CachedResource
    public final int getSize() {
        byte b = this.kind;
        Drawable drawable = this.drawable;
        switch (b) {
            case 0:
                AnimatedFrameLoader frameLoader = (AnimatedFrameLoader) ((AnimatedDrawable) drawable).state.frameLoader;
                FrameDecoder decoder = frameLoader.decoder;
                // The sum of the raw data limit, the block length, four bytes per main pixel and
                // the first frame size. For example, 1000 + 256 + 100*4 + 40000 = 41656.
                return decoder.rawData.limit() + decoder.block.length + (decoder.mainPixels.length * 4) + frameLoader.firstFrameSize;
            default:
                // Assumes four bytes per pixel and never returns less than 1. A 20x10 drawable
                // gives 800. An intrinsic width of -1 with height 20 gives -80, which is raised to
                // 1.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
        }
    }
}
