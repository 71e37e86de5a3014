package unnamed;

public interface ObjectSupplier {
    /**
     * Gets the value held by this {@code ObjectSupplier}.
     */
    Object getObject();
}
