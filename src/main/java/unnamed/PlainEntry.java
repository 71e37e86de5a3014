package unnamed;

public final class PlainEntry extends BaseEntry {}
