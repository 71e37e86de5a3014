/*
 * Runnable that posts a status built by AttributeTypeWriter.createStatus to the StatusSink reached
 * through the holder's delegate. Kind 0 posts status 6; any other kind posts status 4.
 */
package unnamed;

public final class StatusPoster implements Runnable {
  public final ConfigBuilder2 holder;
  public final byte kind;

  public StatusPoster(ConfigBuilder2 holder, byte kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        ((StatusSink) ((SinkHolder) this.holder.delegate).sink).post(AttributeTypeWriter.createStatus(6, null, null));
        break;
      }
      default: {
        ((StatusSink) ((SinkHolder) this.holder.delegate).sink).post(AttributeTypeWriter.createStatus(4, null, null));
        break;
      }
    }
  }
}
