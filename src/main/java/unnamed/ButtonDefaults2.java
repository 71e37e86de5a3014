/*
 * Holds fixed button measurements (padding, minimum height, icon size and border width) and builds
 * a button color set from the current theme palette. defaultColors reads the palette and the
 * content color from the composer. Bit flags in its last argument decide which of the passed
 * colors are replaced by defaults taken from the theme.
 */
package unnamed;

public abstract class ButtonDefaults2 {
    public static final float BORDER_WIDTH;
    public static final Insets2 DEFAULT_PADDING;
    public static final float ICON_SIZE;
    public static final float MIN_HEIGHT;
    public static final Insets2 SMALL_PADDING;

    static {
        float f = 16;
        float f2 = 8;
        DEFAULT_PADDING = new Insets2(f, f2, f, f2);
        MIN_HEIGHT = 64;
        ICON_SIZE = 36;
        BORDER_WIDTH = 1;
        SMALL_PADDING = new Insets2(f2, f2, f2, f2);
    }

    public static ButtonColorSet defaultColors(long j, long j2, Composer composer, int i, int i2) {
        ThemePalette palette;
        // Bit 1 of i2 means no container color was given, so the palette's primary color replaces
        // j.
        int i3 = i2 & 1;
        if (i3 != 0) {
            palette = (ThemePalette) ((ComposerImpl) composer).consume(ThemeColors.localPalette);
            j = palette.getPrimary();
        }
        // Bit 2 means no content color was given; it is derived from the container color, which
        // may already have been replaced.
        long contentColorFor = (i2 & 2) != 0 ? ThemeColors.contentColorFor(j, composer) : j2;
        CompositionLocalKey localPalette = ThemeColors.localPalette;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Disabled container: on-surface at 12% alpha composited over the surface color, which
        // gives an opaque result.
        long compositeOver = AtomicBase.compositeOver(Color2.copy(((ThemePalette) composerImpl.consume(localPalette)).getOnSurface(), 0.12f), ((ThemePalette) composerImpl.consume(localPalette)).getSurface());
        palette = (ThemePalette) composerImpl.consume(localPalette);
        long onSurface = palette.getOnSurface();
        long j3 = ((Color2) composerImpl.consume(ContentColorLocal.LocalContentColor)).packedValue;
        palette = (ThemePalette) composerImpl.consume(localPalette);
        // Disabled content: on-surface at 38% alpha.
        long copy = Color2.copy(onSurface, 0.38f);
        if (palette.isLightTheme()) {
            AtomicBase.useColor(j3);
        } else {
            AtomicBase.useColor(j3);
        }
        return new ButtonColorSet(j, contentColorFor, compositeOver, copy);
    }
}
