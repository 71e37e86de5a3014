package unnamed;

public interface ResourceHandle extends AutoCloseable {
}
