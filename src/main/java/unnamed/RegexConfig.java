/*
 * Compiles, at construction, the regex string returned by a flag lookup. A malformed pattern
 * leaves the field null, so callers must check it before matching.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class RegexConfig {
    public final Pattern pattern;

    public RegexConfig() {
        Pattern pattern;
        try {
            pattern = Pattern.compile((String)zzba.zzc().get(Flags.REGEX_PATTERN));
        } catch (PatternSyntaxException e) {
            pattern = null;
        }

        this.pattern = pattern;
    }
}
