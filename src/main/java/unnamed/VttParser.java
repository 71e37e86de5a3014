/*
 * Helpers for parsing WebVTT text: percentage values, timestamps and the header line.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public abstract class VttParser {
    static {
        Pattern.compile("^NOTE([ \t].*)?$");
    }

    /**
     * Example: "50%" gives 0.5. A value without a trailing percent sign throws
     * NumberFormatException.
     */
    public static float parsePercentage(String str) {
        if (str.endsWith("%")) {
            return Float.parseFloat(str.substring(0, str.length() - 1)) / 100.0f;
        }
        throw new NumberFormatException("Percentages must end with %");
    }

    /**
     * Each colon-separated part multiplies the total so far by 60, so hours and minutes are
     * optional. The fraction counts as milliseconds, and the result is in microseconds. Example:
     * "01:02.500" gives (62 * 1000 + 500) * 1000 = 62,500,000.
     */
    public static long parseTimestamp(String str) {
        int i = DeviceInfo2.VALUE;
        String[] split = str.split("\\.", 2);
        String[] split2 = split[0].split(":", -1);
        long j = 0;
        for (String str2 : split2) {
            j = (j * 60) + Long.parseLong(str2);
        }
        long j2 = j * 1000;
        if (split.length == 2) {
            j2 += Long.parseLong(split[1]);
        }
        return j2 * 1000;
    }

    public static void parseHeader(VttReader vttReader) throws MalformedDataException {
        // The start position is saved so the reader can be rewound and the same line read again
        // for the error message.
        int i = vttReader.position;
        Charset charset = Charsets2.charset;
        String readLine = vttReader.readLine(charset);
        if (readLine == null || !readLine.startsWith("")) {
            vttReader.rewind(i);
            throw MalformedDataException.malformedWithCause("Expected WEBVTT. Got " + vttReader.readLine(charset), null);
        }
    }
}
