/*
 * Changes audio duration by repeating or dropping whole pitch periods, then resamples by a
 * rational factor. processAudio consumes pendingCount input frames. At each step the BufferSet
 * finds a period, and frames are copied or overlap-added to the output at outputPos; unconsumed
 * frames are shifted to the front for the next call. Positions count frames, and array indexes
 * multiply by channelCount because samples are interleaved.
 */
package unnamed;

public final class TimeStretcher {

    public final BufferSet buffer;
    public final int channelCount;
    public final float inputRate;
    public final int sourceLength;
    public final int minBlock;
    public final int maxBlock;
    public final int maxOverlap;
    public int pendingCount;
    public int outputPos;
    public final float outputRate;
    public final float rateScale;
    public int resampledPos;
    public int lastChunk;
    public int phaseCount;
    public int phaseSteps;
    public double fractionalCarry;
    public int remainder;

    /**
     * With sourceLength 44100: minBlock is 110, maxBlock 678 and maxOverlap 1356; work starts only
     * once maxOverlap frames are pending.
     */
    public TimeStretcher(int sourceLength, int channelCount, float inputRate, float outputRate2, int divisor, boolean useFloat) {
        this.sourceLength = sourceLength;
        this.channelCount = channelCount;
        this.inputRate = inputRate;
        this.outputRate = outputRate2;
        this.rateScale = (float) sourceLength / divisor;
        this.minBlock = sourceLength / 400;
        this.maxBlock = sourceLength / 65;
        this.maxOverlap = maxBlock << 1;
        this.buffer = useFloat ? new FloatBufferSet(this) : new DefaultBufferSet(this);
    }

    /**
     * Grows the output first; with 2 channels, srcOffset 10 and length 5, this copies samples
     * 20..29 to the output end.
     */
    public final void appendSamples(int srcOffset, int length) {
        BufferSet bs = this.buffer;
        bs.ensureOutputCapacity(length);
        Object input = bs.inputBuffer();
        Object output = bs.outputBuffer();
        int idx = this.outputPos * this.channelCount;
        int srcIdx = srcOffset * this.channelCount;
        int total = length * this.channelCount;
        System.arraycopy(input, srcIdx, output, idx, total);
        this.outputPos += length;
    }

    public final void processAudio() {
        double ratio = this.inputRate / this.outputRate;
        int currentOutput = this.outputPos;
        BufferSet buf = this.buffer;

        // A ratio within about 0.00001 of 1 means no time change, so all pending frames pass
        // straight through.
        if (ratio > 1.0000100135803223 || ratio < 0.9999899864196777) {
            if (this.pendingCount >= this.maxOverlap) {
                int pos = 0;
                do {
                    // Frames owed by an earlier step are copied unchanged, at most maxOverlap at a
                    // time, before another period is searched.
                    if (this.remainder > 0) {
                        int avail = Math.min(this.maxOverlap, this.remainder);
                        this.appendSamples(pos, avail);
                        int pendedSamples = this.remainder - avail;
                        this.remainder = pendedSamples;
                        pos = pos + avail;
                        continue;
                    }

                    // Long inputs are searched coarsely first: sourceLength 44100 gives decim 11,
                    // turning the range 110..678 into 10..61.
                    int decim = this.sourceLength > 4000 ? this.sourceLength / 4000 : 1;
                    int minB = this.minBlock;
                    int maxB = this.maxBlock;

                    int divisorBlock;
                    int matchPos;
                    if (this.channelCount == 1 && decim == 1) {
                        divisorBlock = buf.findPeriodAt(pos, minB, maxB);
                    } else {
                        int stride = this.channelCount;
                        buf.downsample(pos, decim);
                        divisorBlock = buf.findPeriod(minB / decim, maxB / decim);
                        if (decim != 1) {
                            // refine the coarse period around the downsampled match
                            int center = divisorBlock * decim;
                            // A coarse period of 20 at decim 11 gives center 220 and a full-rate
                            // search over 176..264, clamped to minBlock..maxBlock.
                            int margin = decim * 4;
                            int lo = center - margin;
                            if (lo < minB) lo = minB;
                            int hi = center + margin;
                            if (hi > maxB) hi = maxB;

                            if (stride == 1) {
                                matchPos = buf.findPeriodAt(pos, lo, hi);
                            } else {
                                buf.downsample(pos, 1);
                                matchPos = buf.findPeriod(lo, hi);
                            }
                        } else {
                            matchPos = divisorBlock;
                        }
                        divisorBlock = matchPos;
                    }

                    // When the buffer says so, the previous period sets this step's length;
                    // lastChunk still takes the new period.
                    boolean first = buf.usePreviousPeriod();
                    int blockStart = first ? this.lastChunk : divisorBlock;
                    int blockEnd = pos + blockStart;
                    buf.updateHistory();
                    this.lastChunk = divisorBlock;

                    double base = blockStart;
                    double nominal = ratio;
                    // fractionalCarry keeps each rounding error, so the long-run rate matches the
                    // ratio.
                    double carried = this.fractionalCarry;

                    // Speeding up mixes two periods into one. With ratio 1.5 and period 200,
                    // remainder is 200 and 200 frames are mixed while pos moves 400; the 200 owed
                    // frames are then copied, giving 600 in for 400 out.
                    if (nominal > 1.0) {
                        double overshoot = nominal - 1.0;
                        int srcStart;
                        if (nominal < 2.0) {
                            srcStart = (int) Math.round(base * (2.0 - nominal) / overshoot + carried);
                            this.remainder = srcStart;
                            this.fractionalCarry = carried + base * (2.0 - nominal) / overshoot - srcStart;
                            srcStart = blockStart;
                        } else {
                            double newCarry = carried + base / overshoot;
                            srcStart = (int) Math.round(newCarry);
                            this.fractionalCarry = newCarry - srcStart;
                        }
                        int zeroCount = srcStart;
                        this.buffer.ensureOutputCapacity(zeroCount);
                        BufferSet b = this.buffer;
                        int outPos = this.outputPos;
                        b.overlapAdd(zeroCount, this.channelCount, outPos, pos, blockEnd);
                        int extra = zeroCount + blockStart;
                        int nextPos = pos + extra;
                        this.outputPos = this.outputPos + zeroCount;
                        pos = nextPos;
                        continue;
                    } else {
                        // Slowing down copies a period and then adds a mixed one. With ratio 0.25
                        // and period 200, srcStart is round(66.67) = 67, so output grows 267 while
                        // pos moves 67, and carry keeps -0.33.
                        double overshoot = 1.0 - nominal;
                        int srcStart;
                        if (nominal < 0.5) {
                            srcStart = (int) Math.round(base * nominal / overshoot + carried);
                            this.fractionalCarry = carried + base * nominal / overshoot - srcStart;
                        } else {
                            // From ratio 0.5 up: ratio 0.75 with period 200 owes 400 frames, so
                            // 200 in gives 400 out; the 400 owed frames are then copied, giving
                            // 800 out for 600 in.
                            double newCarry = carried + base * (2.0 * nominal - 1.0) / overshoot;
                            srcStart = (int) Math.round(newCarry);
                            this.remainder = srcStart;
                            this.fractionalCarry = newCarry - srcStart;
                            srcStart = blockStart;
                        }
                        int origin = blockStart + srcStart;
                        this.buffer.ensureOutputCapacity(origin);

                        Object srcArr = this.buffer.inputBuffer();
                        Object dstArr = this.buffer.outputBuffer();
                        int srcIdx = pos * this.channelCount;
                        int dstIdx = this.outputPos * this.channelCount;
                        int blockLen = blockStart * this.channelCount;
                        System.arraycopy(srcArr, srcIdx, dstArr, dstIdx, blockLen);

                        this.buffer.overlapAdd(srcStart, this.channelCount,
                                this.outputPos + blockStart, blockEnd, pos);
                        this.outputPos += origin;

                        pos += srcStart;
                        buf = this.buffer;
                        continue;
                    }
                } while (pos + this.maxOverlap <= this.pendingCount);

                // Unconsumed frames move to the front of the input and become pendingCount.
                int remaining = this.pendingCount - pos;
                System.arraycopy(this.buffer.inputBuffer(), pos * this.channelCount,
                        this.buffer.inputBuffer(), 0, remaining * this.channelCount);
                this.pendingCount = remaining;
            }
        } else {
            this.appendSamples(0, this.pendingCount);
            this.pendingCount = 0;
        }

        // Resampling is skipped when rateScale times outputRate is exactly 1 or nothing new was
        // produced.
        if (this.rateScale * this.outputRate == 1.0F || this.outputPos == currentOutput) {
            return;
        }

        // This gives numerator output frames per denominator input frames, halved while both are
        // even: sourceLength 44100 and a product of 2 give 22050/44100, then 11025/22050.
        long numerator = (long) (this.sourceLength / (this.rateScale * this.outputRate));
        long denominator = this.sourceLength;
        long g = denominator;
        long n = numerator;
        while (n != 0 && g != 0 && n % 2 == 0 && g % 2 == 0) {
            n /= 2;
            g /= 2;
        }
        numerator = n;
        denominator = g;

        // New output is moved into the pitch buffer after the frame kept from the last call, and
        // outputPos rewinds so the resampled frames replace it.
        int produced = this.outputPos - currentOutput;
        this.buffer.ensurePitchCapacity(produced);
        System.arraycopy(this.buffer.outputBuffer(), currentOutput * this.channelCount,
                this.buffer.pitchBuffer(), this.resampledPos * this.channelCount, produced * this.channelCount);
        this.outputPos = currentOutput;
        this.resampledPos += produced;

        // Exactly numerator frames come out per denominator frames in, checked by checkState at
        // each wrap; 11025/22050 emits one frame per two. The last frame is not stepped past.
        for (int i = 0; i < this.resampledPos - 1; ++i) {
            while ((this.phaseSteps + 1) * numerator > this.phaseCount * denominator) {
                this.buffer.ensureOutputCapacity(1);
                this.buffer.resampleFrame(i, denominator, numerator);
                ++this.phaseCount;
                ++this.outputPos;
            }
            ++this.phaseSteps;
            if (this.phaseSteps == denominator) {
                this.phaseSteps = 0;
                FlowUtils.checkState(this.phaseCount == numerator);
                this.phaseCount = 0;
            }
        }

        // That last frame moves to the front so the next call continues from it.
        int shift = this.resampledPos - 1;
        if (shift != 0) {
            System.arraycopy(this.buffer.pitchBuffer(), shift * this.channelCount, this.buffer.pitchBuffer(), 0, (this.resampledPos - shift) * this.channelCount);
            this.resampledPos -= shift;
        }
    }
}
