/*
 * Tracks one renderer's current sample stream, the stream's formats and an offset that is added to
 * every time read from it. readSource pulls data from the stream, shifts buffer times and
 * subsample offsets by streamOffsetUs, and keeps the latest time read in lastReadTimeUs.
 * replaceStream installs a new source, and the Long.MIN_VALUE sentinel in lastReadTimeUs drives
 * hasReadStreamToEnd and isReady. Subclasses supply the stream-change, render, release and
 * position-reset steps.
 */
package unnamed;

/** Base Renderer implementation. */
public abstract class BaseRenderer2 implements Renderer {

  public final byte trackType;
  public final FormatBuffer formatHolderBuffer;

  public SampleStreamSource stream;
  public Format[] streamFormats;
  public long streamOffsetUs;
  public boolean isHandlingError;

  public byte streamState;
  public boolean streamEnded;
  public long lastReadTimeUs;

  public RendererConfig configuration;
  public int trackIndex;
  public RendererCallback callback;
  public PlaybackClock clock;

  public final Object lock = new Object();

  /** @param track The track type of the renderer. */
  public BaseRenderer2(int track) {
    this.trackType = (byte)track;
    this.formatHolderBuffer = new FormatBuffer();
    // Starting at the sentinel makes hasReadStreamToEnd, and so isReady, true until replaceStream
    // seeds a real position.
    this.lastReadTimeUs = Long.MIN_VALUE;
  }

  public final RendererException createRendererException(
      Exception e, Format format, boolean renderingRequired, int errorCode) {
    // reason keeps 4 if the format is null, if a query is already running or if supportsFormat
    // throws, because that exception is swallowed.
    int reason = 4;
    // The flag stops a nested call from querying supportsFormat again while a query is still in
    // progress.
    if (format != null && !this.isHandlingError) {
      this.isHandlingError = true;
      try {
        // Only the low three bits are kept. For example, a camera-motion format yields 132, and
        // 132 & 7 = 4.
        reason = this.supportsFormat(format) & 7;
      } catch (RendererException unused) {
      } finally {
        this.isHandlingError = false;
      }
    }

    return new RendererException(
        1, 
        e, 
        errorCode, 
        this.getName(),
        this.trackIndex,
        format,
        /* rendererFormatSupport= */ format == null ? 4 : reason,
        renderingRequired);
  }


  public final int readSource(FormatBuffer formatBuffer, DecoderBuffer decoderBuffer, int readFlags) {
    SampleStreamSource sampleStreamSource = this.stream;
    // The getClass call fails with a NullPointerException if no stream has been set.
    sampleStreamSource.getClass();
    int k = sampleStreamSource.readData(formatBuffer, decoderBuffer, readFlags);

    if (k == -4) {
      // A -4 result whose buffer carries flag 4 resets lastReadTimeUs to the sentinel. The method
      // then returns -3 unless streamEnded is set.
      if (decoderBuffer.hasFlag(4)) {
        this.lastReadTimeUs = Long.MIN_VALUE;
        boolean isAtEndOfStream = this.streamEnded;
        return isAtEndOfStream ? -4 : -3;
      } else {
        // Shifts the timestamp into this renderer's timeline. For example, timeUs 1000 with an
        // offset of 5000 becomes 6000, and lastReadTimeUs only moves forward.
        long newBufferTimeUs = decoderBuffer.timeUs + this.streamOffsetUs;
        decoderBuffer.timeUs = newBufferTimeUs;
        this.lastReadTimeUs = Math.max(this.lastReadTimeUs, newBufferTimeUs);
      }
    } else if (k == -5) {
      Format currentFormat = (Format)formatBuffer.format;
      currentFormat.getClass();

      long subSampleOffsetUs = currentFormat.subsampleOffsetUs;
      // Long.MAX_VALUE leaves the format untouched. Otherwise the format is rebuilt with the
      // shifted value, so 200 with an offset of 1000 becomes 1200.
      if (subSampleOffsetUs != Long.MAX_VALUE) {
        FormatBuilder formatBuilder = currentFormat.toBuilder();
        formatBuilder.subsampleOffsetUs = subSampleOffsetUs + this.streamOffsetUs;
        formatBuffer.format = new Format(formatBuilder);
      }
    }
    return k;
  }

  @Override
  public void handleMessage(
      int what, Object object) {}

  public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {}

  public void onStarted() {}

  public void onDisabled() {}

  public void onStopped() {}

  public void onReset() {}

  public final void replaceStream (Format[] streamFormatArray, SampleStreamSource newStream, long playPositionUs,  long streamOffsetUs){
      // A stream cannot be replaced once streamEnded is set.
      Preconditions2.checkState(!this.streamEnded);
      this.stream = newStream;

      // The time is seeded only from the sentinel, so a time that has already been read is not
      // overwritten.
      if (this.lastReadTimeUs == Long.MIN_VALUE) {
          this.lastReadTimeUs = playPositionUs;
      }
      this.streamFormats = streamFormatArray;
      this.streamOffsetUs = streamOffsetUs;
      onStreamChanged(streamFormatArray, playPositionUs, streamOffsetUs);
  }

    public final void disable() {
        // Requires streamState 0, and the format holder is cleared before the subclass hook runs.
        Preconditions2.checkState(this.streamState == 0);
        this.formatHolderBuffer.clear();
        onDisabled();
    }

    public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {}

    /**
     * Returns the capabilities of this renderer for the given format.
     * @param format The format.
     */
    public int supportsFormat(Format format) throws RendererException {
        // Returns 132 for this MIME type and 128 for every other type.
        return "application/x-camera-motion".equals(format.sampleMimeType) ? createCapabilities(4, 0, 0) : createCapabilities(0, 0, 0);
    }

    //0x80 | formatCode | adaptiveCode | tunnelingCode
    public static int createCapabilities(int formatCode, int adaptiveCode, int tunnelingCode) {
        // Bit 7 is always set. For example, (4, 0, 0) gives 4 | 128 = 132.
        return formatCode | adaptiveCode | tunnelingCode | 1 << 7;
    }

  public int getAdaptiveSupport() {
    return 0;
  }

  public String getName() {
    return "CameraMotionRenderer";
  }

  public boolean isReady() {
    return hasReadStreamToEnd();
  }

  public boolean shouldEnable() {
    return true;
  }

  public MediaClock getMediaClock() {
    return null;
  }

  public final boolean hasReadStreamToEnd() {
      return this.lastReadTimeUs == Long.MIN_VALUE;
  }

  public abstract void onStreamChanged(
      Format[] formats, long startPositionUs, long offsetUs);

  public abstract void render(long positionUs, long elapsedRealtimeUs);

  public abstract void release();

  public abstract void onPositionReset(long positionUs, boolean joining);
}
