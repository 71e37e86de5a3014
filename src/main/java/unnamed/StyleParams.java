package unnamed;

import android.graphics.PointF;

public final class StyleParams {
    public PointF offset;
    public int depth;
    public float weight;
    public int count;
    public String title;
    public float rawY;
    public float rawX;
    public int index;
    public String subtitle;
    public float scale;
    public TextJustification mode;
    public boolean enabled;
    public PointF origin;

    @Override
    public final int hashCode() {
        int hash = (int) (HashUtils.hashWithString(this.title.hashCode() * 31, 31, this.subtitle) + this.weight) * 31;
        hash = (this.mode.ordinal() + hash) * 31 + this.count;
        long bits = Float.floatToRawIntBits(this.rawX);
        return (hash * 31 + (int) (bits ^ bits >>> 32)) * 31 + this.depth;
    }
}
