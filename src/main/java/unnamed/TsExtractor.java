/*
 * Demuxes an MPEG transport stream. read fills a 9400-byte buffer (50 packets of 188 bytes),
 * aligns to the 0x47 sync byte, decodes each packet header and passes the payload to the reader
 * registered for the packet's PID. While isSeeking is true, read first runs a duration probe that
 * finds the first and last PCR on pcrPid, then publishes a seek map once. seek resets the
 * timestamp adjusters, buffer, continuity counters and every reader. A read result of 0 means call
 * again, 1 means reposition to positionHolder.position, and -1 means end of input.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements ContainerExtractor {
    /**
     * Holds the duration probe's progress: the first and last PCR values, flags for which have
     * been read, the resulting duration and the finished flag.
     */
    public final StreamDurationReader tsSeekState;
    public final List timestampAdjusters;
    public final ByteBuffer3 tsPacketBuffer;
    public final SparseBooleanArray seenPids;
    public final SparseArray payloadReaders;
    /**
     * Keeps the last 4-bit continuity counter seen for each PID, to detect dropped and duplicate
     * packets.
     */
    public final SparseIntArray continuityCounters;
    /**
     * Set when a reader switches seeking on in the middle of a stream. The next read then seeks
     * back to position 0.
     */
    public boolean pendingReset;
    public final QueryParamsCompanion clock;
    /**
     * Payloads for PIDs in this set are skipped, except while isSeeking is true.
     */
    public final SparseBooleanArray discardedPids;
    public boolean seekMapSent;
    public final TaggedWrapper dataFactory;
    /**
     * Starts at -1. The duration probe gives up at once while this is 0 or less.
     */
    public int pcrPid;
    public WindowHost extractorOutput;
    public TsBinarySeeker positionSeeker;
    public boolean isSeeking;

    static {
        int apiLevel = DeviceUtils.API_LEVEL;
    }

    public TsExtractor(QueryParamsCompanion queryParamsCompanion, TimeAdjuster timeAdjuster, TaggedWrapper taggedWrapper) {
        this.dataFactory = taggedWrapper;
        this.clock = queryParamsCompanion;
        this.timestampAdjusters = Collections.singletonList(timeAdjuster);
        // 9400 bytes is exactly 50 packets of 188 bytes.
        this.tsPacketBuffer = new ByteBuffer3(new byte[9400], 0);
        this.seenPids = new SparseBooleanArray();
        this.discardedPids = new SparseBooleanArray();
        this.payloadReaders = new SparseArray();
        this.continuityCounters = new SparseIntArray();
        this.tsSeekState = new StreamDurationReader((byte) 1);
        // Placeholder output until init supplies the real one.
        this.extractorOutput = WindowHost.SENTINEL;
        this.pcrPid = -1;
        seenPids.clear();
        this.payloadReaders.clear();
        SparseArray initialReaders = new SparseArray();
        int size = initialReaders.size();
        for (int i = 0; i < size; i++) {
            this.payloadReaders.put(initialReaders.keyAt(i), (PacketPayloadReader) initialReaders.valueAt(i));
        }
        // PID 0 carries the program association table in the TS standard. Its section reader
        // reports back to this extractor through the listener.
        this.payloadReaders.put(0, new SectionReader(new ChatRestoreListener(this)));
    }

    @Override
    public final boolean sniff(StreamInput streamInput) throws IOException {
        byte[] data = this.tsPacketBuffer.data;
        DefaultStreamInput input = (DefaultStreamInput) streamInput;
        // Peeks 940 bytes, which is five packets.
        input.peekFully(data, 0, 940, false);
        // Each of the 188 starting offsets is tried in turn, and the first offset where five
        // packets in a row begin with 0x47 is accepted. For example, sync bytes at 3, 191, 379,
        // 567 and 755 return true with the peek position moved to 3.
        for (int i = 0; i < 188; i++) {
            int packet = 0;
            while (true) {
                if (packet >= 5) {
                    input.advancePeekPosition(i, false);
                    return true;
                }
                if (data[(packet * 188) + i] != 71) {
                    break;
                }
                packet++;
            }
        }
        return false;
    }

    @Override
    public final void seek(long position, long timeUs) {
        List list = this.timestampAdjusters;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TimeAdjuster adjuster = (TimeAdjuster) list.get(i);
            long baseTimestamp;
            // baseTimestamp is read under the adjuster's own lock.
            synchronized (adjuster) {
                baseTimestamp = adjuster.baseTimestamp;
            }
            // -9223372036854775807 (Long.MIN_VALUE + 1) is used throughout as the no-value marker.
            // An adjuster is kept only when its base is set and its offset is unset, zero or
            // already timeUs. In every other case it is reset to timeUs.
            if (baseTimestamp != -9223372036854775807L) {
                long offset = adjuster.getTimestampOffset();
                if (offset == -9223372036854775807L || offset == 0 || offset == timeUs) {
                    continue;
                }
            }
            adjuster.reset(timeUs);
        }
        // The binary seeker is retargeted only for a nonzero time.
        if (timeUs != 0) {
            TsBinarySeeker seeker = this.positionSeeker;
            if (seeker != null) {
                seeker.setSeekTarget(timeUs);
            }
        }
        // Drops all buffered bytes. With the counters cleared, the next packet on each PID is
        // treated as continuous, because the default previous counter is counter − 1.
        this.tsPacketBuffer.resetTo(0);
        this.continuityCounters.clear();
        for (int i = 0; i < this.payloadReaders.size(); i++) {
            ((PacketPayloadReader) this.payloadReaders.valueAt(i)).onSeek();
        }
    }

    @Override
    public final int read(StreamInput streamInput, SeekPositionHolder positionHolder) throws IOException {
        long inputLength = ((DefaultStreamInput) streamInput).length;
        if (this.isSeeking) {
            long pcrValue = -9223372036854775807L;
            StreamDurationReader durationReader = this.tsSeekState;
            // The probe runs only when the input length is known and the probe has not finished
            // yet.
            if (inputLength != -1 && !durationReader.finished) {
                int pid = this.pcrPid;
                ByteBuffer3 buffer = durationReader.buffer;
                if (pid <= 0) {
                    durationReader.finish((DefaultStreamInput) streamInput);
                    return 0;
                }
                if (!durationReader.lastValueRead) {
                    DefaultStreamInput input = (DefaultStreamInput) streamInput;
                    long length = input.length;
                    // The last PCR is searched within the final min(112800, length) bytes, which
                    // is 600 packets. If the input is not positioned there yet, read returns 1 to
                    // ask for a reposition to searchStart and retries on the next call.
                    long bytesToSearch = Math.min(112800L, length);
                    long searchStart = length - bytesToSearch;
                    if (input.position != searchStart) {
                        positionHolder.position = searchStart;
                        return 1;
                    }
                    buffer.resetTo((int) bytesToSearch);
                    input.peekPosition = 0;
                    input.peekFully(buffer.data, 0, (int) bytesToSearch, false);
                    int start = buffer.position;
                    int limit = buffer.limit;
                    // Walk backwards looking for a packet surrounded by five aligned sync bytes.
                    search:
                    for (int packetStart = limit - 188; packetStart >= start; packetStart--) {
                        byte[] data = buffer.data;
                        int syncCount = 0;
                        for (int offset = -4; offset <= 4; offset++) {
                            int syncPosition = (offset * 188) + packetStart;
                            if (syncPosition < start || syncPosition >= limit || data[syncPosition] != 71) {
                                syncCount = 0;
                            } else {
                                syncCount++;
                                if (syncCount == 5) {
                                    long pcr = PacketUtils.readPcr(buffer, packetStart, pid);
                                    if (pcr != -9223372036854775807L) {
                                        pcrValue = pcr;
                                        break search;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The result is stored even when no PCR was found. The next call sees the
                    // unset value and finishes the probe.
                    durationReader.lastValue = pcrValue;
                    durationReader.lastValueRead = true;
                    return 0;
                }
                if (durationReader.lastValue == -9223372036854775807L) {
                    durationReader.finish((DefaultStreamInput) streamInput);
                    return 0;
                }
                if (!durationReader.firstValueRead) {
                    DefaultStreamInput input = (DefaultStreamInput) streamInput;
                    // The first PCR is searched from byte 0 forward, one byte at a time, at any
                    // 0x47 byte, within at most 112800 bytes.
                    int bytesToSearch = (int) Math.min(112800L, input.length);
                    if (input.position != 0) {
                        positionHolder.position = 0L;
                        return 1;
                    }
                    buffer.resetTo(bytesToSearch);
                    input.peekPosition = 0;
                    input.peekFully(buffer.data, 0, bytesToSearch, false);
                    int position = buffer.position;
                    int limit = buffer.limit;
                    while (true) {
                        if (position >= limit) {
                            break;
                        }
                        if (buffer.data[position] == 71) {
                            long pcr = PacketUtils.readPcr(buffer, position, pid);
                            if (pcr != -9223372036854775807L) {
                                pcrValue = pcr;
                                break;
                            }
                        }
                        position++;
                    }
                    durationReader.firstValue = pcrValue;
                    durationReader.firstValueRead = true;
                    return 0;
                }
                long firstValue = durationReader.firstValue;
                if (firstValue == -9223372036854775807L) {
                    durationReader.finish((DefaultStreamInput) streamInput);
                    return 0;
                }
                TimeAdjuster adjuster = durationReader.adjuster;
                long minTime = adjuster.adjustTimestamp(firstValue);
                long maxTime = adjuster.adjustLaterTimestamp(durationReader.lastValue);
                // Both ends go through the same adjuster. For example, 1,000,000 and 11,000,000
                // after adjustment give a duration of 10,000,000.
                long duration = maxTime - minTime;
                durationReader.duration = duration;
                durationReader.finish((DefaultStreamInput) streamInput);
                return 0;
            }
            // The seek map is sent once per extractor. This happens only after the probe has
            // finished, because every probe step above returns early.
            if (!this.seekMapSent) {
                this.seekMapSent = true;
                long duration = durationReader.duration;
                if (duration != -9223372036854775807L) {
                    TimeAdjuster adjuster = durationReader.adjuster;
                    int pid = this.pcrPid;
                    ClockSource clockSource = new ClockSource((byte) 29);
                    ObserverHolder observerHolder = new ObserverHolder(pid, adjuster);
                    long durationEnd = 1 + duration;
                    // With a known duration, a binary seeker over bytes 0 to inputLength is built
                    // on the PCR PID, and its seek map is handed to the output.
                    this.positionSeeker = new TsBinarySeeker(clockSource, observerHolder, duration, durationEnd, 0L, inputLength, 188L, 940);
                    this.extractorOutput.setListener((SeekTable) this.positionSeeker.seekMap);
                } else {
                    // With an unknown duration, the map carries the unset duration.
                    this.extractorOutput.setListener(new SeekableMap(duration, 0L));
                }
            }
            // A pending reset rewinds to time 0. If the input is not at byte 0, read returns 1 so
            // the caller moves there first.
            if (this.pendingReset) {
                this.pendingReset = false;
                seek(0L, 0L);
                if (((DefaultStreamInput) streamInput).position != 0) {
                    positionHolder.position = 0L;
                    return 1;
                }
            }
            TsBinarySeeker seeker = this.positionSeeker;
            // While a binary-search seek is pending, the seeker handles this whole read call.
            if (seeker != null && ((SeekOperation) seeker.pendingOperation) != null) {
                return seeker.handlePendingSeek((DefaultStreamInput) streamInput, positionHolder);
            }
        }
        ByteBuffer3 packetBuffer = this.tsPacketBuffer;
        byte[] data = packetBuffer.data;
        // If fewer than 188 bytes of room are left after position, the unread tail is moved to the
        // front. For example, with position 9300 and limit 9400, 100 bytes move to index 0 and
        // reading continues after them.
        if (9400 - packetBuffer.position < 188) {
            int remaining = packetBuffer.bytesLeft();
            if (remaining > 0) {
                System.arraycopy(data, packetBuffer.position, data, 0, remaining);
            }
            packetBuffer.wrap(remaining, data);
        }
        while (true) {
            int available = packetBuffer.bytesLeft();
            SparseArray readers = this.payloadReaders;
            if (available >= 188) {
                int start = packetBuffer.position;
                int limit = packetBuffer.limit;
                byte[] packetData = packetBuffer.data;
                // Skips forward to the next sync byte, which resynchronizes after corrupt data.
                while (start < limit && packetData[start] != 71) {
                    start++;
                }
                packetBuffer.setPosition(start);
                int packetEnd = start + 188;
                int dataEnd = packetBuffer.limit;
                // A partial packet at the end of the buffer waits for more data. On the next call
                // fewer than 188 bytes are left from this position, so more input is read.
                if (packetEnd > dataEnd) {
                    return 0;
                }
                int header = packetBuffer.readInt();
                // The 4-byte header layout follows the TS standard. Bit 0x800000 is the transport
                // error indicator, and such packets are skipped.
                if ((8388608 & header) != 0) {
                    packetBuffer.setPosition(packetEnd);
                } else {
                    // Bit 0x400000 (payload unit start) becomes flag 1. Bit 32 means an adaptation
                    // field is present, bit 16 means a payload is present, bits 8–20 hold the
                    // 13-bit PID and the low 4 bits hold the continuity counter.
                    int flags = (4194304 & header) != 0 ? 1 : 0;
                    int adaptationField = header & 32;
                    int pid = (header >> 8) & 8191;
                    PacketPayloadReader reader = (header & 16) != 0 ? (PacketPayloadReader) readers.get(pid) : null;
                    if (reader == null) {
                        packetBuffer.setPosition(packetEnd);
                    } else {
                        int counter = header & 15;
                        SparseIntArray counters = this.continuityCounters;
                        // The default previous counter is counter − 1, so the first packet on a
                        // PID counts as continuous. A repeated counter marks a duplicate packet,
                        // which is dropped.
                        int previousCounter = counters.get(pid, counter - 1);
                        counters.put(pid, counter);
                        if (previousCounter == counter) {
                            packetBuffer.setPosition(packetEnd);
                            return 0;
                        }
                        // Any jump other than +1 modulo 16 resets the reader. For example, 15
                        // followed by 0 is continuous, but 3 followed by 5 is not.
                        if (counter != ((previousCounter + 1) & 15)) {
                            reader.onSeek();
                        }
                        if (adaptationField != 0) {
                            // The adaptation field starts with its length and then a flags byte.
                            // Flag bit 64 (random access) becomes flag 2. The length counts the
                            // flags byte already read, hence the skip of length − 1.
                            int adaptationLength = packetBuffer.readUnsignedByte();
                            flags |= (packetBuffer.readUnsignedByte() & 64) != 0 ? 2 : 0;
                            packetBuffer.skipBytes(adaptationLength - 1);
                        }
                        boolean wasSeeking = this.isSeeking;
                        if (wasSeeking || !this.discardedPids.get(pid, false)) {
                            // The limit is narrowed to the packet end so the reader cannot run
                            // into the next packet, then restored afterwards.
                            packetBuffer.setLimit(packetEnd);
                            reader.consume(flags, packetBuffer);
                            packetBuffer.setLimit(dataEnd);
                        }
                        // A reader that switched seeking on during consume causes a rewind on the
                        // next read, but only when the input length is known.
                        if (!wasSeeking && this.isSeeking && inputLength != -1) {
                            this.pendingReset = true;
                        }
                        packetBuffer.setPosition(packetEnd);
                    }
                }
                return 0;
            }
            int readStart = packetBuffer.limit;
            // Fills the rest of the buffer after the current limit.
            int bytesRead = ((DefaultStreamInput) streamInput).read(data, readStart, 9400 - readStart);
            if (bytesRead == -1) {
                // At end of input, PES readers in state 1, or in state 3 with payloadSize -1, get
                // an empty payload flagged as a unit start, so the unit they hold in progress is
                // ended.
                for (int i = 0; i < readers.size(); i++) {
                    PacketPayloadReader reader = (PacketPayloadReader) readers.valueAt(i);
                    if (reader instanceof PesPayloadReader) {
                        PesPayloadReader pesReader = (PesPayloadReader) reader;
                        byte state = pesReader.state;
                        if (state != 3 ? state == 1 : pesReader.payloadSize == -1) {
                            pesReader.consume(1, new ByteBuffer3());
                        }
                    }
                }
                return -1;
            }
            packetBuffer.setLimit(readStart + bytesRead);
        }
    }

    @Override
    public final void init(WindowHost output) {
        // The output is wrapped together with the clock before any later use of extractorOutput.
        this.extractorOutput = new ToStringHelper(output, this.clock);
    }

    @Override
    public final void release() {
    }
}
