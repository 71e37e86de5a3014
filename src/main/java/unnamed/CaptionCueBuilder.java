/*
 * Collects caption cue settings in public mutable fields and turns them into a finished cue with
 * two near-identical build methods, one returning a CueBuilder and one a PlatformCueBuilder. Both
 * fill in unset values the same way. -Float.MAX_VALUE marks an unset line or position,
 * Integer.MIN_VALUE marks an unset line anchor or text size type, and the alignment code decides
 * the fallbacks. The size is then capped by how much room the anchor leaves at the chosen
 * position. Fields are read only at build time, so set them all before calling a build method; the
 * same builder can be built more than once.
 */
package unnamed;

import android.text.Layout;

public final class CaptionCueBuilder {
    public long startTime;
    public long endTime;
    public CharSequence text;
    /**
     * Alignment code from 1 to 5: 1 and 4 map to ALIGN_NORMAL, 2 to ALIGN_CENTER, 3 and 5 to
     * ALIGN_OPPOSITE; any other value is logged and yields a null alignment.
     */
    public byte textAlignment;
    public float line;
    public boolean snapToLines;
    public int positionAnchor;
    public float position;
    public int lineAnchor;
    public float textSize;
    public int textSizeType;

    /**
     * Defaults are alignment code 2 (centre), snapping to lines, full text size 1.0, and the unset
     * sentinels for line, position, line anchor and text size type.
     */
    public CaptionCueBuilder() {
        this.startTime = 0;
        this.endTime = 0;
        this.textAlignment = (byte) 2;
        this.line = -3.4028235E38F;
        this.snapToLines = true;
        this.positionAnchor = 0;
        this.position = -3.4028235E38F;
        this.lineAnchor = Integer.MIN_VALUE;
        this.textSize = 1.0F;
        this.textSizeType = Integer.MIN_VALUE;
    }

    public final CueBuilder buildCue() {
        // An unset position follows the alignment: code 4 gives 0.0, code 5 gives 1.0, and every
        // other code, including 1 and 3, gives the centre 0.5.
        float f = this.position;
        if (f == -3.4028235E38F) {
            byte b = this.textAlignment;
            if (b == 4) {
                f = 0.0F;
            } else if (b != 5) {
                f = 0.5F;
            } else {
                f = 1.0F;
            }
        }
        // An unset anchor comes from the alignment: 1 and 4 give 0, 3 and 5 give 2, and anything
        // else, such as the default 2, gives 1; an explicitly set lineAnchor is kept as is.
        int i = this.lineAnchor;
        if (i == Integer.MIN_VALUE) {
            byte b2 = this.textAlignment;
            if (b2 != 1) {
                if (b2 != 3) {
                    if (b2 == 4) {
                        i = 0;
                    } else if (b2 != 5) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                } else {
                    i = 2;
                }
            } else {
                i = 0;
            }
        }
        CueBuilder cue = new CueBuilder();
        Layout.Alignment alignment;
        byte b3 = this.textAlignment;
        switch (b3) {
            case 1: {
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
            case 2: {
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            }
            case 3: {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            case 4: {
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
            case 5: {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            default: {
                MessageHelper.logWithValue(b3, "Unknown textAlignment: ", "");
                alignment = null;
            }
        }
        cue.textAlignment = alignment;

        float f2 = this.line;
        // lineType is stored as 1 when snapping to lines and 0 otherwise.
        int snapToLines = this.snapToLines ? 1 : 0;
        // An unset line stays unset only when snapping to lines; an out-of-range fraction falls back to 1.0
        if (f2 == -3.4028235E38F) {
            if (snapToLines == 0) {
                f2 = 1.0F;
            }
        } else if (snapToLines == 0 && (f2 < 0.0F || f2 > 1.0F)) {
            f2 = 1.0F;
        }
        cue.line = f2;
        cue.lineType = snapToLines;
        cue.positionAnchor = this.positionAnchor;
        cue.position = f;
        cue.lineAnchor = i;
        float f3 = this.textSize;
        // f4 is the room left for the anchor: anchor 0 measures up to 1.0, anchor 2 measures back
        // to 0.0, and anchor 1 is twice the distance to the nearer edge.
        float f4;
        // For example, position 0.3 gives 0.7 with anchor 0, 0.6 with anchor 1 and 0.3 with anchor
        // 2; with the defaults (position 0.5, anchor 1) f4 is 1.0.
        switch (i) {
            case 0: {
                f4 = 1.0F - f;
                break;
            }
            case 1: {
                if (f <= 0.5F) {
                    f4 = 2.0F * f;
                } else {
                    f4 = (1.0F - f) * 2.0F;
                }
                break;
            }
            case 2: {
                f4 = f;
                break;
            }
            // Only a lineAnchor set explicitly outside 0..2 reaches here, since derived anchors
            // are always 0, 1 or 2; no cue is built, and null is returned if the error call
            // returns.
            default: {
                ErrorHelper.illegalArgument(String.valueOf(i));
                return null;
            }
        }
        // The size is the smaller of the requested text size and the room, e.g. textSize 1.0 with
        // room 0.6 gives 0.6.
        cue.size = Math.min(f3, f4);
        cue.textSizeType = this.textSizeType;

        // A null text leaves the cue's text field as constructed.
        CharSequence charSequence = this.text;
        if (charSequence != null) {
            cue.text = charSequence;
        }
        return cue;
    }

    /**
     * Same derivations as buildCue; it differs only in the cue type returned, how an unknown
     * alignment is reported, and the bitmap handling for text.
     */
    public final PlatformCueBuilder buildPlatformCue() {
        float f = this.position;
        if (f == -3.4028235E38F) {
            byte b = this.textAlignment;
            if (b == 4) {
                f = 0.0F;
            } else if (b != 5) {
                f = 0.5F;
            } else {
                f = 1.0F;
            }
        }
        byte b2 = this.textAlignment;
        int i = this.lineAnchor;
        if (i == Integer.MIN_VALUE) {
            byte b3 = this.textAlignment;
            if (b3 != 1) {
                if (b3 != 3) {
                    if (b3 == 4) {
                        i = 0;
                    } else if (b3 != 5) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                } else {
                    i = 2;
                }
            } else {
                i = 0;
            }
        }
        PlatformCueBuilder cue = new PlatformCueBuilder();
        Layout.Alignment alignment;
        switch (b2) {
            case 1: {
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
            case 2: {
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            }
            case 3: {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            case 4: {
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
            case 5: {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            default: {
                int length = String.valueOf(b2).length();
                com.moloco.sdk.internal.f0.v(new StringBuilder(length + 23), "Unknown textAlignment: ", b2, "");
                alignment = null;
            }
        }
        cue.textAlignment = alignment;

        float f2 = this.line;
        int snapToLines = this.snapToLines ? 1 : 0;
        // An unset line stays unset only when snapping to lines; an out-of-range fraction falls back to 1.0
        if (f2 == -3.4028235E38F) {
            if (snapToLines == 0) {
                f2 = 1.0F;
            }
        } else if (snapToLines == 0 && (f2 < 0.0F || f2 > 1.0F)) {
            f2 = 1.0F;
        }
        cue.line = f2;
        cue.lineType = snapToLines;
        cue.positionAnchor = this.positionAnchor;
        cue.position = f;
        cue.lineAnchor = i;
        float f3 = this.textSize;
        float f4;
        switch (i) {
            case 0: {
                f4 = 1.0F - f;
                break;
            }
            case 1: {
                if (f <= 0.5F) {
                    f4 = 2.0F * f;
                } else {
                    f4 = (1.0F - f) * 2.0F;
                }
                break;
            }
            case 2: {
                f4 = f;
                break;
            }
            default: {
                ErrorHelper.illegalArgument(String.valueOf(i));
                return null;
            }
        }
        cue.size = Math.min(f3, f4);
        cue.textSizeType = this.textSizeType;

        CharSequence charSequence = this.text;
        if (charSequence != null) {
            // Setting text also clears the platform cue's bitmap; with null text the bitmap is
            // left as constructed.
            cue.text = charSequence;
            cue.bitmap = null;
        }
        return cue;
    }
}
