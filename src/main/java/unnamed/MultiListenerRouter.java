/*
 * Fans out video-frame metadata and camera-motion events to up to two listeners of each kind. Each
 * event method calls the primary listener first, then the secondary one, and skips whichever is
 * null. handleMessage installs listeners: message 7 sets the secondary video listener, 8 the
 * secondary camera listener, and 10000 takes both primaries from a ListenerSource, or clears both
 * when given null.
 */
package unnamed;

import android.media.MediaFormat;

public final class MultiListenerRouter
        implements FrameMetadataListener, CameraMotionCallback, PlayerMessageTarget
{

    @Override
    public final void onCameraMotion(long timestamp, float[] rotation) {
        // Reading the field once into a local means the listener that is null-checked is the same
        // one that gets called, even if handleMessage replaces it in between.
        CameraMotionCallback cameraMotionListener = cameraListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotion(timestamp, rotation);
        }
        cameraMotionListener = secondaryCameraListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotion(timestamp, rotation);
        }
    }

    @Override
    public final void onCameraMotionReset() {
        // The reset reaches the same two listeners, in the same order, as the motion events.
        CameraMotionCallback cameraMotionListener = cameraListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
        cameraMotionListener = secondaryCameraListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format formatHolder, MediaFormat mediaFormat) {
        // The video path mirrors the camera path, with its own pair of listeners.
        FrameMetadataListener frameMetadataListener = videoListener;
        if (frameMetadataListener != null) {
            frameMetadataListener.onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, formatHolder, mediaFormat);
        }
        frameMetadataListener = secondaryVideoListener;
        if (frameMetadataListener != null) {
            frameMetadataListener.onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, formatHolder, mediaFormat);
        }
    }

    @Override
    public final void handleMessage(int i, Object obj) {
        // Other message types are ignored. Passing null with 7 or 8 removes that secondary
        // listener, and an object of the wrong type throws ClassCastException.
        switch (i) {
            case 7:
                secondaryVideoListener = (FrameMetadataListener) obj;
                break;

            case 8:
                secondaryCameraListener = (CameraMotionCallback) obj;
                break;

            case 10000:
                ListenerSource multiFormatReader = (ListenerSource) obj;
                if (multiFormatReader == null) {
                    cameraListener = null;
                    videoListener = null;
                } else {
                    // If either getter returns null, the event methods skip that primary listener.
                    videoListener = multiFormatReader.getVideoFrameMetadataListener();
                    cameraListener = multiFormatReader.getCameraMotionListener();
                }
                break;
        }
    }

    /**
     * All four fields start null, so events are dropped until handleMessage sets a listener.
     */
    public FrameMetadataListener videoListener;
    public FrameMetadataListener secondaryVideoListener;
    public CameraMotionCallback cameraListener;
    public CameraMotionCallback secondaryCameraListener;
}
