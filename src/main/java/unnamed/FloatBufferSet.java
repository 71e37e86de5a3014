/*
 * Float-sample buffers for a TimeStretcher, stored as interleaved frames of channelCount floats.
 * Input bytes land in values, interpolation reads history, and writeTo drains targets. Period
 * searches run on values or on the averages that computeAverages downsamples from values. The
 * ratio fields carry match quality from one search to the next for isRatioStable.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class FloatBufferSet implements BufferSet {
    public final float[] averages;
    public double previousMinRatio;
    public final TimeStretcher config;
    public double minRatio;
    public double maxRatio;
    public float[] history;
    public float[] targets;
    public float[] values;

    public FloatBufferSet(TimeStretcher timeStretcher) {
        this.config = timeStretcher;
        // The averages array fits maxOverlap entries, the count computeAverages makes with step 1.
        // The other arrays start with room for maxOverlap frames.
        this.averages = new float[timeStretcher.maxOverlap];
        this.values = new float[timeStretcher.maxOverlap * timeStretcher.channelCount];
        this.targets = new float[timeStretcher.maxOverlap * timeStretcher.channelCount];
        this.history = new float[timeStretcher.maxOverlap * timeStretcher.channelCount];
    }

    // Grows the buffer by half when count more frames after offset do not fit
    public final float[] ensureCapacity(float[] buffer, int offset, int count) {
        int frames = buffer.length / this.config.channelCount;
        if (offset + count <= frames) {
            return buffer;
        }
        // E.g. 2 channels and 20 floats give 10 frames; offset 8 plus count 4 is 12, which exceeds
        // 10, so the buffer is copied to (15+4)*2 = 38 floats.
        return Arrays.copyOf(buffer, ((frames * 3) / 2 + count) * this.config.channelCount);
    }

    public final int findBestSplit(float[] samples, int start, int minPeriod, int maxPeriod) {
        double maxDiff = 0.0d;
        double minDiff = 1.0d;
        int bestPeriod = 0;
        int worstPeriod = 255;
        // Each candidate period sums the absolute differences between period samples at start and
        // the period samples right after them. The ifs compare diff/period by cross-multiplying:
        // best 10 with diff 5 against candidate 20 with diff 8 gives 80 < 100, so 20 wins.
        for (int period = minPeriod; period <= maxPeriod; period++) {
            double diff = 0.0d;
            for (int k = 0; k < period; k++) {
                diff += Math.abs(samples[(this.config.channelCount * start) + k] - samples[(start * this.config.channelCount) + period + k]);
            }
            double periodValue = (double) period;
            // While bestPeriod is still 0 the left side is 0, so the first positive period is
            // always taken.
            if (((double) bestPeriod) * diff < minDiff * periodValue) {
                minDiff = diff;
                bestPeriod = period;
            }
            if (((double) worstPeriod) * diff > periodValue * maxDiff) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }
        this.minRatio = minDiff / ((double) bestPeriod);
        this.maxRatio = maxDiff / ((double) worstPeriod);
        return bestPeriod;
    }

    @Override
    public final void blendValues(int length, int stride, int targetPos, int fromPos, int toPos) {
        float[] target = this.targets;
        float[] source = this.values;
        for (int channel = 0; channel < stride; channel++) {
            int fromIndex = (fromPos * stride) + channel;
            int toIndex = (toPos * stride) + channel;
            int targetIndex = (targetPos * stride) + channel;
            for (int t = 0; t < length; t++) {
                // Linear crossfade in which stride acts as the channel count; e.g. length 4 and t
                // 1 give 0.75*from + 0.25*to.
                target[targetIndex] = (((length - t) * source[fromIndex]) + (t * source[toIndex])) / ((float) length);
                targetIndex += stride;
                fromIndex += stride;
                toIndex += stride;
            }
        }
    }

    @Override
    public final void clearValues(int start, int count) {
        // start is used as a raw element index, while count is scaled by channelCount.
        for (int k = 0; k < this.config.channelCount * count; k++) {
            this.values[start + k] = 0.0f;
        }
    }

    @Override
    public final void computeAverages(int start, int step) {
        // Gives maxOverlap/step blocks, each the mean of step frames across all channels; e.g.
        // 400/4 gives 100 averages.
        for (int index = 0; index < this.config.maxOverlap / step; index++) {
            double sum = 0.0d;
            for (int k = 0; k < this.config.channelCount * step; k++) {
                sum += (double) this.values[(index * step * this.config.channelCount) + (start * this.config.channelCount) + k];
            }
            this.averages[index] = (float) (sum / ((double) (this.config.channelCount * step)));
        }
    }

    @Override
    public final int findBestSplitInAverages(int minPeriod, int maxPeriod) {
        return findBestSplit(this.averages, 0, minPeriod, maxPeriod);
    }

    @Override
    public final int findBestSplitInValues(int start, int minPeriod, int maxPeriod) {
        return findBestSplit(this.values, start, minPeriod, maxPeriod);
    }

    @Override
    public final void interpolateTargets(int position, long numerator, long denominator) {
        for (int channel = 0; channel < this.config.channelCount; channel++) {
            float current = this.history[(position * this.config.channelCount) + channel];
            float next = this.history[((position + 1) * this.config.channelCount) + channel];
            // span reduces to denominator. E.g. phaseSteps 2, denominator 3 and
            // phaseCount*numerator 7 give upper 9, left 2 and span 3, so the output is 2/3 current
            // plus 1/3 next.
            long scaled = this.config.phaseCount * numerator;
            long upper = (this.config.phaseSteps + 1) * denominator;
            long left = upper - scaled;
            long span = upper - this.config.phaseSteps * denominator;
            this.targets[(this.config.outputPos * this.config.channelCount) + channel] = ((left * current) + ((span - left) * next)) / span;
        }
    }

    @Override
    public final void readFrom(int byteCount, ByteBuffer byteBuffer) {
        // The float view has its own position, so the byte buffer is advanced by hand. values
        // needs room past frame pendingCount, which resizeValues provides.
        byteBuffer.asFloatBuffer().get(this.values, this.config.pendingCount * this.config.channelCount, byteCount / 4);
        ((Buffer) byteBuffer).position(byteBuffer.position() + byteCount);
    }

    @Override
    public final Object getHistory() {
        return this.history;
    }

    @Override
    public final Object getTargets() {
        return this.targets;
    }

    @Override
    public final Object getValues() {
        return this.values;
    }

    @Override
    public final void resizeTargets(int count) {
        // The array may be replaced here, so references taken earlier from getTargets become
        // stale.
        this.targets = ensureCapacity(this.targets, this.config.outputPos, count);
    }

    @Override
    public final void resizeValues(int count) {
        this.values = ensureCapacity(this.values, this.config.pendingCount, count);
    }

    @Override
    public final void writeTo(int frameCount, ByteBuffer byteBuffer) {
        // Writes frames from the start of targets, then skips 4*channelCount bytes per frame.
        byteBuffer.asFloatBuffer().put(this.targets, 0, frameCount * this.config.channelCount);
        ((Buffer) byteBuffer).position(byteBuffer.position() + ((frameCount * 4) * this.config.channelCount));
    }

    @Override
    public final void resetRatios() {
        // With minRatio at 0, isRatioStable returns false until a new search runs.
        this.previousMinRatio = 0.0d;
        this.minRatio = 0.0d;
        this.maxRatio = 0.0d;
    }

    @Override
    public final void savePreviousRatio() {
        this.previousMinRatio = this.minRatio;
    }

    @Override
    public final void resizeHistory(int count) {
        this.history = ensureCapacity(this.history, this.config.resampledPos, count);
    }

    @Override
    public final boolean isRatioStable() {
        double ratio = this.minRatio;
        if (ratio == 0.0d || this.config.lastChunk == 0) {
            return false;
        }
        // Needs maxRatio at most 3x minRatio and minRatio above 1.5x the previous one; e.g. 0.2,
        // 0.5 and 0.1 give true.
        return (this.maxRatio > ratio * 3.0d || ratio + ratio <= this.previousMinRatio * 3.0d) ? false : true;
    }

    @Override
    public final int getBytesPerSample() {
        // Matches the byteCount/4 in readFrom and the frameCount*4 in writeTo.
        return 4;
    }
}
