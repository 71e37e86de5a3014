/*
 * Merges optional paragraph settings into an existing ParagraphStyle. An argument counts as unset
 * when it is 0, null, or, for line height, when its masked bits are zero. withOverrides returns
 * the same style instance when every argument is unset or equal to the style's value. Otherwise it
 * builds a new ParagraphStyle that takes each set argument and keeps the style's own value for the
 * rest.
 */
package unnamed;

public abstract class FormatOverrides {

    public static final int DEFAULT_FLAGS = 0;
    public static final long DEFAULT_MASK;

    static {
        FontWeight[] fontWeightArr = UnitValue.UNIT_TYPES;
        DEFAULT_MASK = UnitValue.DEFAULT_VALUE;
    }

    public static final ParagraphStyle withOverrides(ParagraphStyle style, int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, DefaultConfig defaultConfig, int lineBreak, int hyphens, TextMotion textMotion) {
        TextIndent textIndent2 = textIndent;
        PlatformParagraphStyle platformStyle2 = platformStyle;
        DefaultConfig defaultConfig2 = defaultConfig;
        TextMotion textMotion2 = textMotion;
        // The nested checks fall through to the rebuild as soon as any argument is set and
        // differs, so a no-op call allocates nothing.
        if (textAlign == 0 || textAlign == style.textAlign) {
            FontWeight[] fontWeightArr = UnitValue.UNIT_TYPES;
            // zero type bits mean no line height was given
            if ((lineHeight & 1095216660480L) == 0 || UnitValue.equalsValue(lineHeight, style.lineHeight)) {
                if (textIndent == null || textIndent.equals(style.textIndent)) {
                    if (textDirection == 0 || textDirection == style.textDirection) {
                        if (platformStyle == null || platformStyle.equals(style.platformStyle)) {
                            if (defaultConfig == null || defaultConfig.equals(style.defaultConfig)) {
                                if (lineBreak == 0 || lineBreak == style.lineBreak) {
                                    if (hyphens == 0 || hyphens == style.hyphens) {
                                        if (textMotion == null || textMotion.equals(style.textMotion)) {
                                            return style;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        FontWeight[] fontWeightArr2 = UnitValue.UNIT_TYPES;
        // The same unset test as above; an unset line height falls back to the style's value
        // before the new style is built.
        if ((lineHeight & 1095216660480L) == 0) {
            lineHeight = style.lineHeight;
        }
        if (textIndent == null) {
            textIndent2 = style.textIndent;
        }
        // Example: textAlign 3 on a style with textAlign 1 fails the first check above, so the new
        // style gets textAlign 3 and every unset argument keeps the style's value.
        int newTextAlign = textAlign == 0 ? style.textAlign : textAlign;
        int newTextDirection = textDirection == 0 ? style.textDirection : textDirection;
        PlatformParagraphStyle currentPlatformStyle = style.platformStyle;
        // The platformStyle condition also reduces to "argument if non-null, else the style's
        // own", matching the other fields.
        return new ParagraphStyle(newTextAlign, newTextDirection, lineHeight, textIndent2, (currentPlatformStyle == null || platformStyle != null) ? platformStyle2 : currentPlatformStyle, defaultConfig == null ? style.defaultConfig : defaultConfig2, lineBreak == 0 ? style.lineBreak : lineBreak, hyphens == 0 ? style.hyphens : hyphens, textMotion == null ? style.textMotion : textMotion2);
    }
}
