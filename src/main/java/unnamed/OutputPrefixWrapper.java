/*
 * Key wrapper over a FaceTalkPackageBinding. It reads the first slot as a string parameter, the
 * fifth as the PrefixType and the sixth as the Integer id requirement, and derives the output
 * prefix from the last two.
 */
package unnamed;

public final class OutputPrefixWrapper extends BaseKey {
    public final FaceTalkPackageBinding keyInfo;

    public OutputPrefixWrapper(FaceTalkPackageBinding keyInfo) {
        this.keyInfo = keyInfo;
    }

    @Override // unnamed.BaseKey
    public final KeyParameters getParameters() {
        FaceTalkPackageBinding keyInfo = this.keyInfo;
        return new UriKeyParameters((String) keyInfo.first, (PrefixType) keyInfo.fifth);
    }

    @Override // unnamed.BaseKey
    public final Integer getIdRequirement() {
        return (Integer) this.keyInfo.sixth;
    }

    public final ByteSequence getOutputPrefix() {
        FaceTalkPackageBinding keyInfo = this.keyInfo;
        PrefixType prefixType = (PrefixType) keyInfo.fifth;
        Integer idRequirement = (Integer) keyInfo.sixth;
        // RAW gets an empty prefix. TINK uses the flag-1 frame, and LEGACY or CRUNCHY the flag-0
        // frame, both built from the id requirement. Any other type is reported as a general
        // security error.
        if (prefixType == PrefixType.RAW) {
            return ByteSequence.copyFrom(new byte[0]);
        }
        if (prefixType == PrefixType.TINK) {
            return Frames.buildFlag1Frame(idRequirement);
        }
        if (prefixType != PrefixType.LEGACY && prefixType != PrefixType.CRUNCHY) {
            SwitchingCallback.throwGeneralSecurity("Unknown output prefix type");
            return null;
        }
        return Frames.buildFlag0Frame(idRequirement);
    }
}
