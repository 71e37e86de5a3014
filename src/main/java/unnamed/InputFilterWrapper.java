package unnamed;

public final class InputFilterWrapper extends InputFilterBase {
}
