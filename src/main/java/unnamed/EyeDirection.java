package unnamed;

public final class EyeDirection
{
    public final Float confidence;
    public final Float pitch;
    public final Float yaw;
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("EyeDirection(");
        return sb.append(StringHelpers.appendField(StringHelpers.appendField(new StringBuilder("confidence="), this.confidence, ',', sb,
                "pitch="), this.pitch, ',', sb, "yaw=").append(this.yaw).toString()).append(")").toString();
    }
    
    public EyeDirection(final EyeDirectionData data) {
        this.confidence = data.confidence;
        this.pitch = data.pitch;
        this.yaw = data.yaw;
    }
    
    @Override
    public final int hashCode() {
        int n = 0;
        final Float confidence = this.confidence;
        int hashCode;
        if (confidence != null) {
            hashCode = confidence.hashCode();
        }
        else {
            hashCode = 0;
        }
        int n2 = hashCode * 31;
        final Float pitch = this.pitch;
        int hashCode2;
        if (pitch != null) {
            hashCode2 = pitch.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n3 = (n2 + hashCode2) * 31;
        final Float yaw = this.yaw;
        if (yaw != null) {
            n = yaw.hashCode();
        }
        return n3 + n;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o != null && EyeDirection.class == o.getClass()) {
                final EyeDirection eyeDirection = (EyeDirection)o;
                if (this.confidence != null ? !this.confidence.equals(eyeDirection.confidence) : eyeDirection.confidence != null) {
                    return false;
                }
                if (this.pitch != null ? !this.pitch.equals(eyeDirection.pitch) : eyeDirection.pitch != null) {
                    return false;
                }
                if (this.yaw != null ? !this.yaw.equals(eyeDirection.yaw) : eyeDirection.yaw != null) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
}
