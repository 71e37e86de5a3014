/*
 * Turns a stored target and int code into a call on a Visitor2 listener. Mode 0 treats the target
 * as a PlaybackPosition and passes the code along with its state. Any other mode treats the target
 * as a MediaItem and passes it along with the code.
 */
package unnamed;

public final class BoundConsumer implements FailureHandler {
    public final byte mode;
    public final Object target;
    public final int code;

    public BoundConsumer(Object obj, int i, byte b) {
        this.mode = b;
        this.target = obj;
        this.code = i;
    }

    @Override
    public final void invoke(Object obj) {
        byte b = this.mode;
        int i = this.code;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                PlaybackPosition playbackPosition = (PlaybackPosition) obj2;
                ((Visitor2) obj).onStateChanged(i, playbackPosition.state);
                return;
            default:
                MediaItem mediaItem = (MediaItem) obj2;
                ((Visitor2) obj).onMediaItemChanged(mediaItem, i);
                return;
        }
    }
}
