/*
 * Function0 whose result depends on mode: mode 0 returns the provider's cachedResult, and any
 * other mode computes a focus rectangle for the provider's node. That rectangle is null unless the
 * node is attached and its focus state reports hasFocus.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FocusedNodeGetter implements Function0 {
    public final byte mode;
    public final FocusBoundsProvider coordinates;

    public FocusedNodeGetter(FocusBoundsProvider coordinates, byte mode) {
        this.mode = mode;
        this.coordinates = coordinates;
    }

    @Override
    public final Object invoke() {
        byte localMode = mode;
        FocusBoundsProvider localCoordinates = coordinates;
        switch (localMode) {
            case 0:
                return localCoordinates.cachedResult;
            default:
                NodeBefore nodeBefore = localCoordinates.node;
                // The node is cast both to BaseModifierNode and to NodeAfter, so it has to be both
                // types.
                boolean isAttached = ((BaseModifierNode) nodeBefore).node.isAttached;
                FloatRect bounds = null;
                if (isAttached) {
                    FocusState state = ((NodeAfter) nodeBefore).getFocusState();
                    if (state.getHasFocus()) {
                        if (state.isFocused()) {
                            // The node itself holds focus, so its own rectangle is computed, with
                            // null passed for the coordinates.
                            bounds = ((NodeAfter) nodeBefore).computeFocusRect(null);
                        } else {
                            // Focus lies elsewhere, so the owner's active focus node is measured
                            // relative to this node's coordinates; if there is no active node, the
                            // result stays null.
                            FocusOwnerImpl focusOwner = (FocusOwnerImpl) ((AutofillView) NodeUtils.requireOwner(nodeBefore)).getFocusOwner();
                            NodeAfter focusedNode = focusOwner.getActiveFocusNode();
                            if (focusedNode != null) {
                                bounds = focusedNode.computeFocusRect(NodeUtils.requireCoordinates(nodeBefore));
                            }
                        }
                    }
                }
                return bounds;
        }
    }
}
