/*
 * Sample stream over one sample held by its owning period. A read delivers the format first,
 * returns -3 while loading continues, then delivers the sample, then gives only the terminal
 * result. state moves from 0 to 1 to 2. A downstream-format event is sent once per stream, before
 * the first read or skip does anything else.
 */
package unnamed;

public final class FormatSendingStream implements SampleStream {
    public byte state;
    public boolean formatSent;
    public final SingleSampleMediaPeriod owner;

    public FormatSendingStream(SingleSampleMediaPeriod owner) {
        this.owner = owner;
    }

    public final void sendFormatOnce() {
        SingleSampleMediaPeriod owner = this.owner;
        Format format = owner.format;
        if (!this.formatSent) {
            ObserverHolder eventDispatcher = owner.eventDispatcher;
            int trackType = MimeTypes.trackTypeOf(format.mimeType);
            eventDispatcher.notifyDownstreamFormat(new MediaLoadData(trackType, format, DeviceInfo2.toMillis(0L), -9223372036854775807L));
            this.formatSent = true;
        }
    }

    @Override
    public final boolean isReady() {
        return this.owner.loadingFinished;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int readData(FormatBuffer formatHolder, DecoderBuffer buffer, int flags) {
        this.sendFormatOnce();
        SingleSampleMediaPeriod owner = this.owner;
        // A finished load with no sample data jumps straight to state 2.
        if (owner.loadingFinished && owner.sampleData == null) {
            this.state = 2;
        }
        int currentState = this.state;
        if (currentState == 2) {
            buffer.addFlag(4);
            return -4;
        }
        // Flag bit 2 forces the format to be delivered again even once state is 1.
        if ((flags & 2) != 0 || currentState == 0) {
            formatHolder.format = owner.format;
            this.state = 1;
            return -5;
        }
        if (!owner.loadingFinished) {
            return -3;
        }
        // getClass throws if sampleData is still null at this point.
        owner.sampleData.getClass();
        buffer.addFlag(1);
        buffer.timeUs = 0L;
        // Flag bit 4 skips the copy. Flag bit 1 keeps state at 1, so the sample can be read again.
        if ((flags & 4) == 0) {
            buffer.ensureSpaceForWrite(owner.sampleSize);
            buffer.data.put(owner.sampleData, 0, owner.sampleSize);
        }
        if ((flags & 1) == 0) {
            this.state = 2;
        }
        return -4;
    }

    @Override
    public final int skipData(long positionUs) {
        this.sendFormatOnce();
        // Non-positive positions skip nothing. Otherwise the first skip moves to state 2 and
        // counts one sample; later skips count zero.
        if (positionUs <= 0L) {
            return 0;
        }
        if (this.state != 2) {
            this.state = 2;
            return 1;
        }
        return 0;
    }
}
