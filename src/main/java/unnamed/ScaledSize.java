package unnamed;

/**
 * 축소,확대 크기 정보
 */
public final class ScaledSize {

    public Float widthRatio;
    public Float heightRatio;
    public Integer baseWidth;
    public Integer baseHeight;
    public Integer minWidth;
    public Integer maxWidth;
    public Integer minHeight;
    public Integer maxHeight;
    public Boolean widthFixed;
    public Boolean heightFixed;
    public Boolean enabled;

    public final int scaledWidth() {
        return (int) (widthRatio * baseWidth);
    }

    public final int scaledHeight() {
        return (int) (heightRatio * baseHeight);
    }
}
