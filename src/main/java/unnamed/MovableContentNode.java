/*
 * Moves movable content from its saved slot table into the current composition and applies the
 * moved nodes to a target host. execute reads four arguments: a state, a host that can resolve
 * one, a source reference and a target reference. It saves the context's cursor, inserts groups
 * copied through a writer on a state snapshot, and then restores the cursor before applying the
 * nodes.
 */
package unnamed;

import java.util.List;

public final class MovableContentNode extends BaseRenderer
{
    public static final MovableContentNode INSTANCE;
    
    public MovableContentNode(final int type, final int intArgs, final int objectArgs) {
        super(type, intArgs, objectArgs);
    }

    @Override
    public final void execute(final ArgsHolder argsHolder, final Sizer sizer, final RenderContext renderContext, final HotPickBinding hotPickBinding, final RenderExtras renderExtras) {
        final MovableReference reference = (MovableReference)argsHolder.argument(2);
        final MovableReference targetReference = (MovableReference)argsHolder.argument(3);
        final FrameCallbackHost frameCallbackHost = (FrameCallbackHost)argsHolder.argument(1);
        MovableState state = (MovableState)argsHolder.argument(0);
        // A state passed directly is used as given; otherwise the host resolves one from the
        // source reference, and failure reports an error and aborts.
        if (state == null) {
            state = frameCallbackHost.resolveState(reference);
            if (state == null) {
                CompositionKeys.reportError("Could not resolve state for movable content");
                ErrorHelper.abort();
                return;
            }
        }
        final SlotSnapshot snapshot = SlotSnapshots.of(state.slotTable);
        // The context must not already be inserting, and the next group must have size 1; a
        // violation is only reported, and execution continues.
        if (renderContext.insertCount > 0 || renderContext.groupSizeAt(renderContext.groupIndex + 1) != 1) {
            CompositionKeys.reportCheck("Check failed");
        }
        // The group index and slot bounds are saved here because the following advance, skip and
        // insert calls move them.
        final int groupIndex = renderContext.groupIndex;
        final int slotIndex = renderContext.slotIndex;
        final int slotEnd = renderContext.slotEnd;
        renderContext.advance(1);
        renderContext.skipToGroupEnd();
        renderContext.beginGroup();
        final RenderContext writer = snapshot.openWriter();
        List moved;
        try {
            moved = GroupMover.move(writer, 2, renderContext, false, true, true);
        }
        catch (final Throwable e) {
            // On failure the writer is closed with false before the error is rethrown; on success
            // it is closed with true.
            writer.close(false);
            throw e;
        }
        writer.close(true);
        renderContext.endGroup();
        renderContext.endInsert();
        // Restoring the saved cursor leaves the context where it was before the insert.
        renderContext.groupIndex = groupIndex;
        renderContext.slotIndex = slotIndex;
        renderContext.slotEnd = slotEnd;
        // The moved group list is applied under the content of the target reference's host.
        NodeApplier.apply(renderContext, moved, (NodeHost)targetReference.content);
    }
    
    static {
        INSTANCE = new MovableContentNode(0, 4, 1);
    }
}
