package unnamed;

public final class EmptyCloseable implements CloseHandle {
    @Override
    public final void close() {
        // Perform a no-operation
    }
}
