/*
 * A layout node that consumes part of the insets it receives and publishes the result to
 * descendants. Every walk uses one provider key, which getValue also returns, so these nodes find
 * each other across the tree. On attach it visits ancestors with that key, then recomputes
 * consumedInsets from insetsSource through the subclass's consumeInsets and visits descendants. On
 * detach it republishes the unconsumed source to descendants.
 */
package unnamed;

public abstract class ConsumedInsetsModifier extends BaseModifierNode implements ValueSupplier3 {
    public InsetsValues consumedInsets;
    public InsetsValues insetsSource;

    public ConsumedInsetsModifier() {
        this.insetsSource = InsetsDefaults.EMPTY;
        // Until the first update, consumedInsets equals the empty default.
        this.consumedInsets = this.insetsSource;
    }

    @Override
    public void onAttach() {
        NavigationHelper.traverseAncestors(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new TraversalVisitor(this, (byte) 1));
        // This runs after the ancestor walk, so any source that walk records is what consumeInsets
        // receives.
        this.updateConsumedInsets();
    }

    public abstract InsetsValues consumeInsets(InsetsValues values);

    @Override
    public final void onReset() {
        // Only the source is cleared; consumedInsets keeps its last value until the next update or
        // detach.
        this.insetsSource = InsetsDefaults.EMPTY;
    }

    public void updateConsumedInsets() {
        this.consumedInsets = this.consumeInsets(this.insetsSource);
        NavigationHelper.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new TraversalVisitor(this, (byte) 0));
    }

    @Override
    public final Object getValue() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    @Override
    public void onDetach() {
        this.consumedInsets = this.insetsSource;
        NavigationHelper.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new TraversalVisitor(this, (byte) 0));
    }
}
