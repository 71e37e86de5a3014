package unnamed;

public interface IndexedConsumer {
    public void accept(int i, Object obj);
}
