/*
 * Modifier node whose attach ignores the given receiver and adds nothing to it.
 */
package unnamed;

public final class EmptyListener extends BaseModifierNode implements StateController {
    @Override
    public final void attach(SemanticsReceiver semanticsReceiver) {
    }
}
