/*
 * Implements a two-argument Kotlin function whose behaviour is picked by the byte kind and applied
 * to the stored string. Kinds 0 and the default are composable calls taking a Composer and an int
 * flag word, while kinds 1 and 2 are parser steps taking an input string and an offset. The parser
 * steps return a ParseResult holding the next offset, or throw ParseException3 on a mismatch. Only
 * the composable paths fall through to return Unit.
 */
package unnamed;

import com.amplifyframework.ui.liveness.ui.CancelChallengeButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionFunction2 implements Function2 {
    /**
     * Chooses the case in invoke: 0, 1 and 2 have their own branches, and any other value,
     * including negative bytes, takes the default.
     */
    public final byte kind;
    /**
     * Used as the literal for kind 1, the allowed character set for kind 2, and the display text
     * for the composable kinds; it may be null only on the default path.
     */
    public final String value;

    /**
     * The string comes first and the kind second, the reverse of the field order.
     */
    public ActionFunction2(String str, byte b) {
        this.kind = b;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        String path = this.value;
        switch (kind) {
            case 0:
                return CancelChallengeButtonKt.d(path, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Matches the whole literal at the given offset.
                String input = (String) obj;
                int offset = ((Integer) obj2).intValue();
                // getClass() here only forces a NullPointerException for a null input before any
                // indexing.
                input.getClass();
                // Checks that path.length() characters exist from offset before the loop reads
                // input.charAt(offset + i2).
                TosPrefs.checkRange(offset, path.length(), input);
                int i2 = 0;
                int lenLocal = path.length();
                while (i2 < lenLocal) {
                    char expected = path.charAt(i2);
                    if (input.charAt(offset + i2) != expected) {
                        // The message quotes exactly the span of input that was compared against
                        // the literal.
                        throw new ParseException3(input, ToStringUtils.newBuilder("expected `", path, "` found `").append(input.substring(offset, path.length() + offset)).append('`').toString(), offset);
                    }
                    i2++;
                }
                // Example: path "ab", input "xab", offset 1 matches and yields ParseResult(3,
                // "ab"); an empty path matches without consuming anything.
                return new ParseResult(path.length() + offset, path);
            case 2:
                // Matches a single character that is one of the literal's characters.
                ParseResult result;
                String input2 = (String) obj;
                int offset2 = ((Integer) obj2).intValue();
                int i3 = 0;
                input2.getClass();
                // Needs just one character at offset2.
                TosPrefs.checkRange(offset2, 1, input2);
                char actual = input2.charAt(offset2);
                int lenLocal2 = path.length();
                while (true) {
                    if (i3 >= lenLocal2) {
                        result = null;
                        break;
                    }
                    char thisLetter = path.charAt(i3);
                    if (thisLetter == actual) {
                        // Example: path "+-", input "a-b", offset 2 is out of range, but offset 1
                        // reads '-', matches at i3 = 1, and gives ParseResult(2, '-'); an empty
                        // path always throws.
                        result = new ParseResult(offset2 + 1, thisLetter);
                        break;
                    }
                    i3++;
                }
                if (result == null) {
                    throw new ParseException3(input2, "expected one of `" + path + "` found " + actual, offset2);
                }
                return result;
            default:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // Example: flags 2 gives changed false and forced 0, so shouldExecute decides
                // whether the Text is emitted or the group is skipped.
                boolean changed = (flags & 3) != 2;
                int forced = flags & 1;
                ComposerEngine engine = (ComposerEngine) composer;
                if (engine.shouldExecute(forced, changed)) {
                    // Falls back to the license screen title when no text was given.
                    if (path == null) {
                        // Each branch opens a replace group with its own key, and end(false)
                        // closes it before Text is emitted.
                        engine.startReplaceGroup(-1410886352);
                        path = StringResourceHelper.stringResource(engine, com.quaranex.meeff.kr.R.string.oss_license_title);
                    } else {
                        engine.startReplaceGroup(-1410886631);
                    }
                    engine.end(false);
                    TextComposables.Text(path, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, engine, 0, 0, 262142);
                } else {
                    engine.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
