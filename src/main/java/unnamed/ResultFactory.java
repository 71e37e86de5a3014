package unnamed;

public interface ResultFactory {
    EmptyBase create(RequestKey requestKey);
}
