/*
 * Background thread that calls decodeNext repeatedly until it returns false; an interruption ends
 * the loop and is passed to ErrorHandler.
 */
package unnamed;

public final class DecoderThread extends Thread {
    public final SimpleDecoderBase decoder;

    public DecoderThread(SimpleDecoderBase decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override
    public final void run() {
        SimpleDecoderBase decoder = this.decoder;
        try {
            while (decoder.decodeNext()) {}
        }
        catch (InterruptedException interruptedException) {
            ErrorHandler.handle(interruptedException);
        }
    }
}
