/*
 * Immutable value holding an architecture, a library name and a build id. Equality and hashing use
 * all three strings, so all three must be non-null.
 */
package unnamed;

public final class BuildIdMapping extends BuildIdInfo {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise each of the three fields is compared with
        // String.equals.
        if (obj == this) {
            return true;
        }
        if (obj instanceof BuildIdInfo) {
            BuildIdMapping other = (BuildIdMapping) obj;
            if (this.arch.equals(other.arch) && this.libraryName.equals(other.libraryName) && this.buildId.equals(other.buildId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes by alternating XOR and multiplication by 1000003, so field
        // order matters: swapping arch and libraryName generally changes the result.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        return ToStringUtils.finish(sb, this.buildId, "}");
    }
}
