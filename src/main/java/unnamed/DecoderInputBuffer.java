package unnamed;

import java.nio.ByteBuffer;

/**
 * A buffer that holds data for decoding, and holder objects for values that are supplied
 * externally.
 */
public class DecoderInputBuffer {

  static {
    ModuleRegistry.register("media3.decoder");
  }
  public final byte bufferMode;

  /** Holds the sample data to be decoded. */
  public ByteBuffer data;

  /** Holds the supplemental data. */
  public ByteBuffer supplementalData;

  /** The media format for this buffer. */
  public SampleFormat format;

  /** The flags set on this buffer. */
  public int flags;

  /** The timestamp of this buffer. */
  public long timeUs;

  public final Frame cryptoInfo =
      new Frame((byte) 1);

  /**
   * @param bufferMode The buffer mode: 1 allocates heap buffers, 2 allocates direct buffers, any
   *     other value disables replacing the buffer.
   */
  public DecoderInputBuffer(int bufferMode) {
    this.bufferMode = (byte) bufferMode;
  }

  /** Clears {@link #flags} and prepares {@link #data} for reuse. */
  public void clear2() {
    flags = 0;
    if (data != null) {
      data.clear();
    }
    if (supplementalData != null) {
      supplementalData.clear();
    }
  }

  /** Flips {@link #data} and {@link #supplementalData} in preparation for being queued to a decoder. */
  public final void flipBuffers() {
    if (data != null) {
      data.flip();
    }
    if (supplementalData != null) {
      supplementalData.flip();
    }
  }

  /** Returns whether the key frame flag (1) is set. */
  public final boolean isKeyFrame() {
    return hasFlag(1);
  }

  /** Returns whether the encrypted flag (1 << 30) is set. */
  public final boolean isEncrypted() {
    return hasFlag(1073741824);
  }

  /**
   * Ensures {@link #data} is large enough to accommodate a write of a given length at its current
   * position.
   *
   * @param length The length of the write that must be accommodated, in bytes.
   * @throws InsufficientCapacityException If the buffer is too small and the buffer mode does not
   *     allow replacing it.
   */
  public final void ensureSpaceForWrite(int length) {
    if (data == null) {
      data = createReplacementBuffer(length);
      return;
    }

    // Check whether the current buffer is sufficient.
    int capacity = data.capacity();
    int position = data.position();
    int requiredCapacity = position + length;
    if (capacity >= requiredCapacity) {
      data = data;
      return;
    }

    // Attempt to replace the buffer.
    ByteBuffer newData = createReplacementBuffer(requiredCapacity);
    newData.order(data.order());
    // Copy data up to the current position from the old buffer to the new one.
    if (position > 0) {
      data.flip();
      newData.put(data);
    }
    // Set the new buffer.
    data = newData;
  }

  public final ByteBuffer createReplacementBuffer(int requiredCapacity) {
    switch (bufferMode) {
      case 1:
        return ByteBuffer.allocate(requiredCapacity);
      case 2:
        return ByteBuffer.allocateDirect(requiredCapacity);
      default:
        int currentCapacity = (data == null) ? 0 : data.capacity();
        throw new InsufficientCapacityException(
            "Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
    }
  }

  public final boolean hasFlag(int flag) {
    return (flags & flag) == flag;
  }

}
