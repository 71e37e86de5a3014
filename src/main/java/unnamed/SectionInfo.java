/*
 * Value type describing a section by its name, its type and two flags, with equality, hashing and
 * text built from all four fields.
 */
package unnamed;

public final class SectionInfo implements DefinitionRef
{
    public final String name;
    public final SectionType type;
    public final boolean hasSectionPrefix;
    public final boolean isValid;

    public SectionInfo(final String name, final SectionType type, final boolean hasSectionPrefix, final boolean isValid) {
        super();
        this.name = name;
        this.type = type;
        this.hasSectionPrefix = hasSectionPrefix;
        this.isValid = isValid;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof SectionInfo)) {
                return false;
            }
            final SectionInfo sectionInfo = (SectionInfo)o;
            // The type is compared by reference and the name with equals, so a null name in this
            // instance throws here.
            if (!this.name.equals(sectionInfo.name) || this.type != sectionInfo.type || this.hasSectionPrefix != sectionInfo.hasSectionPrefix || this.isValid != sectionInfo.isValid) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name and type are combined with a factor of 31, the prefix flag is mixed in, and
        // Boolean.hashCode of isValid (1231 or 1237) is added.
        return Boolean.hashCode(this.isValid) + HashUtils.combineBoolean((this.type.hashCode() + this.name.hashCode() * 31) * 31, 31, this.hasSectionPrefix);
    }

    @Override
    public final String toString() {
        // The text starts with "Section(name=" and lists the four fields in declaration order.
        return HashUtils.appendAndClose(new StringBuilder("Section(name=").append(this.name).append(", type=").append(this.type).append(", hasSectionPrefix=").append(this.hasSectionPrefix).append(", isValid="), this.isValid, ')');
    }
}
