/*
 * Serialized form of a Kotlin Regex that holds only the pattern text and flags. On
 * deserialization, readResolve rebuilds a Regex, which replaces this object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.Regex$Serialized$Companion;

import org.jetbrains.annotations.NotNull;

public final class SerializedRegex implements Serializable {
    private static final long serialVersionUID = 0L;
    @NotNull
    public static final Regex$Serialized$Companion Companion;
    public final String pattern;
    public final int flags;

    static {
        Companion = new Regex$Serialized$Companion(null);
    }

    public SerializedRegex(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private final Object readResolve() {
        // A pattern that fails to compile throws PatternSyntaxException during deserialization.
        return new Regex(Objects.requireNonNull(Pattern.compile(this.pattern, this.flags)));
    }
}
