package unnamed;

/** What opened the cross-filter purchase dialog (BuyDialog's cross-filter mode); the dialog only keeps it. */
public interface CrossFilterSource {
}
