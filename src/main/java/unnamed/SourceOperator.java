/*
 * Abstract StreamSource that wraps an upstream source and rejects a null source with "source is
 * null".
 */
package unnamed;

public abstract class SourceOperator extends StreamSource {

  public final StreamSource source;

  public SourceOperator(StreamSource flowable) {
    ByteArrays.checkNotNull(flowable, "source is null");
    this.source = flowable;
  }
}
