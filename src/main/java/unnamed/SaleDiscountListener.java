package unnamed;

/** What opened the explore-undo purchase dialog (SaleDiscountDialog's first form); the dialog keeps it. */
public interface SaleDiscountListener {
}
