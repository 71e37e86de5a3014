package unnamed;

public final class ModeMarker extends BaseSpan {
    
    public final WhitespaceMode mode;

    public ModeMarker(WhitespaceMode mode) {
        super(DateTimeFields.SECOND_FIELD, mode == WhitespaceMode.ZERO ? 2 : 1, mode == WhitespaceMode.SPACE ? 2 : null);
        this.mode = mode;
    }

    public boolean equals(Object object) {
        if (object instanceof ModeMarker) {
            ModeMarker other = (ModeMarker) object;
            return this.mode == other.mode;
        }
        return false;
    }

    public int hashCode() {
        return this.mode.hashCode();
    }
}
