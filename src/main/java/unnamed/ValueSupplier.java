package unnamed;

public interface ValueSupplier {
    /**
     * Gets the value held by this {@code ValueSupplier}.
     */
    TransferDataSource getValue();
}
