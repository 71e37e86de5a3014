package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class TileColorDecoder {
    public boolean isComplete;
    public boolean isFirstFrame;
    public int selectedIndex = -1;
    public int hoverIndex = -1;
    public int rowHeight;
    public int columnCount;
    public int[] pixelBuffer;
    public Rect bounds;
    public final int[] palette = new int[4];
    public long previousTimeUs = -9223372036854775807L;
    public long currentTimeUs = -9223372036854775807L;

    public static int dvbCliChar(int color, int alpha) {
        return color & 0xffffff | alpha * 17 << 24;
    }

    // Decodes run-length coded rows of one field, filling every second row of the output
    public final void decodeRows(BitReader reader, boolean isTopField, Rect rect, int[] iArr) {
        int row = !isTopField ? 1 : 0;
        int width = rect.width();
        int offset = row * width;
        int height = rect.height();
        while (true) {
            int x = 0;
            while (true) {
                int limit = 1;
                int code = 0;
                int colorIndex;
                int runLength;
                while (true) {
                    if (code >= limit || limit > 64) {
                        colorIndex = code & 3;
                        runLength = code < 4 ? width : code >> 2;
                        break;
                    }
                    if (reader.bitsLeft() < 4) {
                        colorIndex = -1;
                        runLength = 0;
                        return;
                    }
                    code = code << 4 | reader.readBits(4);
                    limit <<= 2;
                }
                int count = Math.min(runLength, width - x);
                if (count > 0) {
                    int end = offset + count;
                    Arrays.fill(iArr, offset, end, this.palette[colorIndex]);
                    x += count;
                    offset = end;
                }
                if (x >= width) {
                    row += 2;
                    if (row >= height) {
                        return;
                    }
                    offset = row * width;
                    reader.byteAlign();
                    break;
                }
            }
        }
    }
}
