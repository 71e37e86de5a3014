package unnamed;

/** What opened the visitor purchase dialog (BuyDialog's visitor mode); the dialog only keeps it. */
public interface VisitorSource {
}
