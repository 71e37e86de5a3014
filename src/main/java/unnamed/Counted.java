package unnamed;

public interface Counted {
    int count();
}
