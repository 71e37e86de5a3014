package unnamed;

public final class BooleanPairComparable implements Comparable {

    public final boolean hasFlag;
    public final boolean isDefault;

    public BooleanPairComparable(EncoderSettings encoderSettings, int i) {
        hasFlag = (1 == (encoderSettings.flags & 1));
        isDefault = FormatSupport.isSupported(i, false);
    }

    @Override
    public final int compareTo(Object o) {
        BooleanPairComparable pair = (BooleanPairComparable) o;
        return Ordering2.START.compareFalseFirst(this.isDefault, pair.isDefault).compareFalseFirst(this.hasFlag, pair.hasFlag).result();
    }
}
