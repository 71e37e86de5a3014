/*
 * Reads a bit-packed header from a unit whose type must be 1, walking it field by field with a
 * BitReader. The payload is copied through a read-only view, so the source buffer's position is
 * left where it was. Many fields are read or skipped only to move the cursor; the kept results are
 * the 3-bit profile, several flags and extraCount. Setting the compact flag removes large parts of
 * the layout and fixes hasCrc, hasTrailer and hasTimestamp to false, hasTail and hasGap to true,
 * and extraCount to 0.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Parses stream configuration properties from a bit-packed header.
 */
public final class StreamInfoParser {
    public final int profile;
    public final boolean compact;
    public final boolean hasCrc;
    public final boolean hasTrailer;
    public final boolean hasTimestamp;
    public final boolean hasTail;
    public final boolean hasGap;
    public final int extraCount;

    public StreamInfoParser(StreamUnit unit) {
        // Only type-1 units are accepted, and the check runs before the payload is copied.
        Checks.checkArgument(unit.type == 1);
        ByteBuffer payload = unit.payload;
        int remaining = payload.remaining();
        byte[] data = new byte[remaining];
        payload.asReadOnlyBuffer().get(data);
        BitReader reader = new BitReader(data, remaining);
        this.profile = reader.readBits(3);
        reader.skipBit();
        if (this.compact = reader.readBit()) {
            // In compact form one 5-bit value is consumed and the whole per-entry loop is absent.
            reader.readBits(5);
            this.hasCrc = false;
            this.hasTrailer = false;
        } else {
            if (reader.readBit()) {
                reader.skipBits(64);
                if (reader.readBit()) {
                    // count zero bits up to the next set bit
                    int zeroCount = 0;
                    while (!reader.readBit()) {
                        ++zeroCount;
                    }
                    // A run of 32 or more zeros skips nothing further; otherwise, for example, 3
                    // zeros and then a 1 mean 3 more bits are skipped.
                    if (zeroCount < 32) {
                        reader.skipBits(zeroCount);
                    }
                }

                // hasCrc can be true only on this path and brings 47 more skipped bits.
                if (this.hasCrc = reader.readBit()) {
                    reader.skipBits(47);
                }
            } else {
                this.hasCrc = false;
            }

            this.hasTrailer = reader.readBit();
            int count = reader.readBits(5);

            // Runs count + 1 times, so a stored 0 still reads one entry and 31 reads 32.
            for (int i = 0; i <= count; ++i) {
                reader.skipBits(12);
                if (i == 0) {
                    // A 5-bit value above 7 adds one bit. Entry 0 reads what later entries skip,
                    // but both move the cursor equally.
                    if (reader.readBits(5) > 7) {
                        reader.readBit();
                    }
                } else if (reader.readBits(5) > 7) {
                    reader.skipBit();
                }

                if (this.hasCrc) {
                    reader.skipBit();
                }

                // With hasTrailer, a per-entry flag adds 4 bits.
                if (this.hasTrailer && reader.readBit()) {
                    if (i == 0) {
                        reader.readBits(4);
                    } else {
                        reader.skipBits(4);
                    }
                }
            }
        }

        int firstLength = reader.readBits(4);
        int secondLength = reader.readBits(4);

        // Field widths are the 4-bit values plus one: a stored 0 skips 1 bit, 15 skips 16.
        reader.skipBits(firstLength + 1);
        reader.skipBits(secondLength + 1);
        if (!this.compact) {
            // Present only in non-compact form; when set, 7 more bits follow.
            if (this.hasTimestamp = reader.readBit()) {
                reader.skipBits(4);
                reader.skipBits(3);
            }
        } else {
            this.hasTimestamp = false;
        }

        reader.skipBits(3);
        if (this.compact) {
            this.hasTail = true;
            this.hasGap = true;
            this.extraCount = 0;
        } else {
            reader.skipBits(4);

            boolean hasExtra = reader.readBit();
            if (hasExtra) {
                reader.skipBits(2);
            }

            // A set first flag forces hasGap true, otherwise hasGap is the next bit. With hasGap
            // true, hasTail is true when either of two bits is set, and the second bit is read
            // only if the first is 0. Without hasGap, hasTail defaults to true.
            if (reader.readBit()) {
                this.hasGap = true;
                this.hasTail = reader.readBit() || reader.readBit();
            } else if (this.hasGap = reader.readBit()) {
                this.hasTail = reader.readBit() || reader.readBit();
            } else {
                this.hasTail = true;
            }

            if (hasExtra) {
                // Ranges from 1 to 8, since the 3-bit value is offset by one.
                this.extraCount = reader.readBits(3) + 1;
            } else {
                this.extraCount = 0;
            }
        }

        reader.skipBits(3);
        boolean flag = reader.readBit();
        // An extra bit is read only for profile 2 with flag set.
        boolean giveSdk = this.profile == 2 && flag ? reader.readBit() : false;

        // This bit is absent when the profile is 1.
        boolean readsProfileInfo = this.profile != 1 ? reader.readBit() : false;
        byte bits8_a;
        byte bits8_b;
        byte bits8_c;

        // Three optional 8-bit values that default to 0 when absent.
        if (reader.readBit()) {
            bits8_a = (byte) reader.readBits(8);
            bits8_b = (byte) reader.readBits(8);
            bits8_c = (byte) reader.readBits(8);
        } else {
            bits8_c = 0;
            bits8_a = 0;
            bits8_b = 0;
        }

        boolean max = true;
        boolean dataSpaceFlag = false;

        if (readsProfileInfo) {
            reader.skipBit();
        } else if (bits8_a != 1 || bits8_b != 13 || bits8_c != 0) {
            reader.skipBit();
            // Profile 0 forces both flags true, so 2 bits follow; profile 1 reads none, and other
            // profiles read flags only when giveSdk is set.
            if (this.profile == 0) {
                dataSpaceFlag = true;
                max = true;
            } else if (this.profile == 1) {
                max = false;
            } else if (giveSdk) {
                max = reader.readBit();
                if (max) {
                    dataSpaceFlag = reader.readBit();
                }
            }

            if (max && dataSpaceFlag) {
                reader.readBits(2);
            }
        }

        reader.skipBit();
    }
}
