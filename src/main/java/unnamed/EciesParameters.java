/*
 * Immutable value object holding the settings of an ECIES hybrid scheme: curve, hash, point
 * format, DEM parameters, output-prefix variant and salt. equals, hashCode and toString all use
 * the same six fields. The static allowedVariants set is loaded once, when the class initializes.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class EciesParameters extends HybridParamsBase {
    public static final Set allowedVariants;
    public final EciesCurveType curveType;
    public final HashAlgorithm hashType;
    public final EciesPointFormat pointFormat;
    public final Config2 demParameters;
    public final ReceiverCallback variant;
    public final EventSink2 salt;

    static {
        // If getConfigValue throws and ErrorUtil.handle returns normally, allowedVariants is left
        // null.
        Set allowed = null;
        KeyVariant keyVariant = new KeyVariant((byte) 21);
        try {
            allowed = (Set) keyVariant.getConfigValue();
        } catch (Exception exception) {
            ErrorUtil.handle(exception);
        }
        allowedVariants = allowed;
    }

    /**
     * No argument is checked and allowedVariants is not consulted, so any field may be null here.
     */
    public EciesParameters(EciesCurveType curveType, HashAlgorithm hashAlgorithm, EciesPointFormat pointFormat, Config2 config2, ReceiverCallback variant, EventSink2 salt) {
        this.curveType = curveType;
        this.hashType = hashAlgorithm;
        this.pointFormat = pointFormat;
        this.demParameters = config2;
        this.variant = variant;
        this.salt = salt;
    }

    @Override
    public final boolean hasOutputPrefix() {
        // Any variant other than NO_PREFIX, including null, counts as having an output prefix.
        return this.variant != ReceiverCallback.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof EciesParameters)) {
            return false;
        }
        EciesParameters eciesParameters = (EciesParameters) object;
        // Curve, hash, point format and variant are compared with ==, so distinct but equal-valued
        // objects of those types do not match. demParameters and salt use Objects.equals, so two
        // nulls match.
        return eciesParameters.curveType == this.curveType && eciesParameters.hashType == this.hashType && eciesParameters.pointFormat == this.pointFormat && Objects.equals(eciesParameters.demParameters, this.demParameters) && eciesParameters.variant == this.variant && Objects.equals(eciesParameters.salt, this.salt);
    }

    @Override
    public final int hashCode() {
        ReceiverCallback variant = this.variant;
        EventSink2 salt = this.salt;
        // Hashes the same six fields that equals compares, plus the class object, so equal
        // instances hash alike.
        return Objects.hash(EciesParameters.class, this.curveType, this.hashType, this.pointFormat, this.demParameters, variant, salt);
    }

    @Override
    public final String toString() {
        ReceiverCallback variant = this.variant;
        EventSink2 salt = this.salt;
        return String.format("EciesParameters(curveType=%s, hashType=%s, pointFormat=%s, demParameters=%s, variant=%s, salt=%s)", this.curveType, this.hashType, this.pointFormat, this.demParameters, variant, salt);
    }
}
