package unnamed;

import java.util.Objects;

public final class AesEaxParameters extends ParametersBase {
    
    public final int keySizeBytes;

    
    public final int ivSizeBytes;

    
    public final KeyStatusType variant;

    
    public AesEaxParameters(int keySizeBytes, int ivSizeBytes, KeyStatusType variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean isValid() {
        return this.variant != KeyStatusType.INVALID;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesEaxParameters)) {
            return false;
        }
        AesEaxParameters aesEaxParameters = (AesEaxParameters) obj;
        return aesEaxParameters.keySizeBytes == this.keySizeBytes && aesEaxParameters.ivSizeBytes == this.ivSizeBytes && aesEaxParameters.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(AesEaxParameters.class, Integer.valueOf(this.keySizeBytes), Integer.valueOf(this.ivSizeBytes), 16, this.variant);
    }

    @Override
    public final String toString() {
        String variantString = String.valueOf(this.variant);
        int ivSize = this.ivSizeBytes;
        StringBuilder sb = new StringBuilder(variantString.length() + 30 + String.valueOf(ivSize).length() + 10 + String.valueOf(16).length() + 15 + String.valueOf(this.keySizeBytes).length() + 10);
        sb.append("AesEax Parameters (variant: ");
        sb.append(variantString);
        sb.append(", ");
        sb.append(ivSize);
        sb.append("-byte IV, 16-byte tag, and ");
        return StringBuilderHelpers.appendIntAndBuild(sb, this.keySizeBytes, "-byte key)");
    }
}
