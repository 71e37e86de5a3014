package unnamed;

import java.math.BigInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class SemanticVersion implements Comparable<SemanticVersion> {

    public static final SemanticVersion VERSION_0_1_0;

    static {
        new SemanticVersion(0, 0, 0, "");
        VERSION_0_1_0 = new SemanticVersion(0, 1, 0, "");
        new SemanticVersion(1, 0, 0, "");
    }

    public final int major;
    public final int minor;
    public final int patch;

    public final String preRelease;

    public final Lazy bigValue = LazyKt.lazy(
            new BindingFactory(this, (byte) 11)
    );

    public SemanticVersion(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
    }

    @Override
    public String toString() {
        String preRelease = this.preRelease;
        if (StringsKt.isBlank(preRelease)) {
            preRelease = "";
        } else {
            preRelease = StringHelper.concatTwo("-", preRelease);
        }

        return IntSuffixAppender.appendIntAndGet(
                this.patch,
                preRelease,
                new StringBuilder()
                        .append(this.major).append('.')
                        .append(this.minor).append('.')
        );
    }

    @Override
    public int compareTo(SemanticVersion other) {
        return ((BigInteger) this.bigValue.getValue()).compareTo((BigInteger) other.bigValue.getValue());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SemanticVersion)) return false;
        SemanticVersion otherVersion = (SemanticVersion) o;
        if (this.major != otherVersion.major) return false;
        if (this.minor != otherVersion.minor) return false;
        if (this.patch != otherVersion.patch) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + major;
        result = 31 * result + minor;
        result = 31 * result + patch;
        return result;
    }
}
