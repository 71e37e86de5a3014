package unnamed;

public interface Countable {
    int getCount();

    void reset();
}
