package unnamed;

public final class SelfReturningAdapter extends BaseModifierNode implements LayoutHandler {
    public ContentTarget target;
    public boolean flag;

    @Override
    public final Object applyData(Density density, Object object) {
        // Returns the node itself, so the density and the incoming data are ignored and the same
        // adapter is always reused.
        return this;
    }
}
