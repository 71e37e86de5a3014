/*
 * Value object pairing a fixed Kotlin language version string with a map of attributes. Equality
 * and hashing use both fields. toString renders the version, then the map entries separated by
 * spaces.
 */
package unnamed;

import java.util.Map;

import kotlin.KotlinVersion;
import kotlin.collections.CollectionsKt;

public final class LanguageVersionInfo {
    public final Map attributes;
    public final String version;

    public LanguageVersionInfo(Map map) {
        KotlinVersion.c.getClass();
        // A null map fails here with NullPointerException rather than later in equals or toString.
        map.getClass();
        this.version = "2.4.21";
        this.attributes = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LanguageVersionInfo) {
                LanguageVersionInfo that = (LanguageVersionInfo) obj;
                return this.version.equals(that.version) && this.attributes.equals(that.attributes);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is version hash times 31 plus the attribute hash, consistent with equals, which
        // compares the same two fields.
        return this.attributes.hashCode() + (this.version.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(FormatUtils.b("lang", "kotlin", this.version));
        Map attributes = this.attributes;
        // An empty map adds nothing after the version. Otherwise each entry is formatted by
        // EntryFormatter and the entries are joined with single spaces, with no limit on count.
        if (!attributes.isEmpty()) {
            sb.append(" " + CollectionsKt.joinToString((Iterable) attributes.entrySet(), " ", "", "", -1, "...", new EntryFormatter((byte) 14)));
        }
        String output = sb.toString();
        return output.toString();
    }
}
