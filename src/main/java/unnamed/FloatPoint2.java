package unnamed;

public final class FloatPoint2 {
    public final Float x;
    public final Float y;

    public FloatPoint2(ChatRestoreListener chatRestoreListener) {
        this.x = (Float) chatRestoreListener.first;
        this.y = (Float) chatRestoreListener.second;
    }

    @Override
    public final int hashCode() {
        return (null != this.x ? this.x.hashCode() : 0) * 31 + (null != this.y ? this.y.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (FloatPoint2.class == otherClass) {
                FloatPoint2 point = (FloatPoint2) other;
                Float otherX = point.x;
                Float ownX = this.x;
                if (ownX != null ? !ownX.equals(otherX) : otherX != null) {
                    return false;
                }
                Float otherY = point.y;
                Float ownY = this.y;
                if (ownY != null ? !ownY.equals(otherY) : otherY != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Point(");
        return builder.append(StringHelper.appendFloatAndReset(new StringBuilder("x="), x, ',', builder, "y=").append(y).toString()).append(")").toString();
    }
}
