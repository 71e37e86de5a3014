/*
 * A final, concrete AbstractItemWrapper that only hands its WrappedItem to the parent constructor.
 */
package unnamed;

public final class ItemWrapper
    extends AbstractItemWrapper {

    public ItemWrapper(WrappedItem item) {
        super(item);
    }

}
