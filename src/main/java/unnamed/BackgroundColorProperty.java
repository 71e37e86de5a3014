/*
 * Modifier node that writes its current string value into the semantics receiver each time attach
 * is called.
 */
package unnamed;

public final class BackgroundColorProperty extends BaseModifierNode implements StateController {
    public String value;

    @Override  // unnamed.StateController
    public final void attach(SemanticsReceiver receiver) {
        SemanticsKeys.putValue(receiver, this.value);
    }
}
