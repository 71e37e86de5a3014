/*
 * Stores sixteen constructor arguments and, when invoked as a Kotlin Function2 with a
 * ComposerState and an Integer, forwards them all to ScreenContent.content along with that
 * composer. The two flag words are rewritten before the call: flagsA gets bit 0 set and both pass
 * through MiscHelpers.spreadBits. The second argument's value is never used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final String title;

    public final ContentScope source;

    public final long startTime;

    public final long endTime;
    public final ContentColors colors;
    public final FontFamilySpec fontFamily;
    public final long spacing;

    public final ModifierSet modifierSet;

    public final long timeout;
    public final byte alignment;

    public final boolean enabled;

    public final int count;

    public final Function1 onAction;

    public final MediaFormat2 mediaFormat;

    public final int flagsA;

    public final int flagsB;

    public ScreenContentLambda(String title,
                               ContentScope source,
                               long startTime,
                               long endTime,
                               ContentColors colors,
                               FontFamilySpec fontFamily,
                               long spacing,
                               ModifierSet modifierSet,
                               long timeout,
                               int alignment,
                               boolean enabled,
                               int count,
                               Function1 onAction,
                               MediaFormat2 mediaFormat,
                               int flags1,
                               int flags2) {
        this.title = title;
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
        this.colors = colors;
        this.fontFamily = fontFamily;
        this.spacing = spacing;
        this.modifierSet = modifierSet;
        this.timeout = timeout;
        // The int is narrowed to a byte, keeping only its low 8 bits, so 300 is stored as 44 and
        // 200 is stored as -56.
        this.alignment = (byte) alignment;
        this.enabled = enabled;
        this.count = count;
        this.onAction = onAction;
        this.mediaFormat = mediaFormat;
        this.flagsA = flags1;
        this.flagsB = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerState composer = (ComposerState) composerArg;
        ((Integer) changedArg).getClass();

        // Bit 0 is forced on before spreading, so a flagsA of 4 enters spreadBits as 5, while 5
        // stays 5.
        int flagsAWithBit = this.flagsA | 1;
        int updatedFlagsA = MiscHelpers.spreadBits(flagsAWithBit);

        // flagsB enters spreadBits as stored, with no bit added.
        int updatedFlagsB = MiscHelpers.spreadBits(this.flagsB);

        ScreenContent.content(
                this.title, this.source, this.startTime, this.endTime, this.colors,
                this.fontFamily, this.spacing, this.modifierSet, this.timeout, this.alignment,
                this.enabled, this.count, this.onAction, this.mediaFormat, composer, updatedFlagsA, updatedFlagsB
        );

        // Function2 must return an Object, so Unit.INSTANCE is returned once content has run.
        return Unit.INSTANCE;
    }
}
