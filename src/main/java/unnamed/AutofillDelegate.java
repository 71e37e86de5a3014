/*
 * Connects a semantics tree to the platform autofill manager in both directions. The constructor
 * flags the host view for autofill and takes its AutofillId from TosPrefs, failing at once when
 * none exists. onSemanticsChanged reports autofillable nodes leaving and entering, and gives each
 * entering node bounds read from the semantics owner's packed bounds array. applyAutofillValues
 * goes the other way: values keyed by semantics id are handed to each node's SET_TEXT and
 * SET_VALUE actions.
 */
package unnamed;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import kotlin.jvm.functions.Function1;

public final class AutofillDelegate extends AbstractAutofillNode implements SemanticsListener, ValueListener {
    public final AutofillManagerRef manager;
    public final SemanticsTree nodeTree;
    public final AutofillView view;
    public final SemanticsOwner semantics;
    public final String viewId;
    public final AutofillId autofillId;
    public final ValueCache valueCache;
    public boolean dirty;

    public AutofillDelegate(AutofillManagerRef manager, SemanticsTree nodeTree, AutofillView view,
                            SemanticsOwner semantics, String viewId) {
        this.manager = manager;
        this.nodeTree = nodeTree;
        this.view = view;
        this.semantics = semantics;
        this.viewId = viewId;

        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the platform includes this view when it builds
        // its autofill structure.
        view.setImportantForAutofill(1);
        ResultHolder holder = TosPrefs.getAutofillId(view);
        AutofillId afId = holder != null ? (AutofillId) holder.value : null;

        // A missing id throws here, so a constructed delegate always holds a non-null autofillId.
        if (afId == null) {
            throw AdLogger.error("Required value was null.");
        }
        this.autofillId = afId;
        this.valueCache = new ValueCache();
    }

    /**
     * The exit for the old node is reported before the enter for the new one, so a node present on
     * both sides gets both calls in that order. A side whose node or config is null, or whose
     * config is not autofillable, is ignored.
     */
    @Override
    public final void onSemanticsChanged(NodeBefore before, NodeAfter after) {
        AutofillView view = this.view;
        AutofillManagerRef manager = this.manager;

        if (before != null) {
            SemanticsNode beforeNode = NodeUtils.toSemanticsNode(before);
            if (beforeNode != null) {
                NodeConfig beforeConfig = beforeNode.getConfig();
                if (beforeConfig != null && ByteStreamSource.isAutofillable(beforeConfig)) {
                    manager.notifyViewExited(view, beforeNode.id);
                }
            }
        }

        if (after != null) {
            SemanticsNode afterNode = NodeUtils.toSemanticsNode(after);
            if (afterNode != null) {
                NodeConfig afterConfig = afterNode.getConfig();
                if (afterConfig != null && ByteStreamSource.isAutofillable(afterConfig)) {
                    int nodeId = afterNode.id;
                    SemanticsOwner context = this.semantics;
                    // Bounds come from the owner's own node stored under the same id, not from the
                    // after node. If no node is stored there, or it has state -4, no enter is
                    // reported.
                    SemanticsNode beforeNode = (SemanticsNode) context.nodes.get(nodeId);

                    if (beforeNode != null && beforeNode.state != -4) {
                        ObserverHolder holder = context.bounds;
                        int index = context.boundsIndex(beforeNode);
                        long[] packed = (long[]) holder.values;
                        // Bounds are stored as two packed longs: left/top, then right/bottom.
                        long boundsPacked = packed[index];
                        // Shifting right by 32 and casting keeps the high half, and the plain cast
                        // keeps the low half: 0x0000000A00000014 gives l = 10 and t = 20.
                        int l = (int) (boundsPacked >> 32);
                        int t = (int) boundsPacked;

                        long sizeHi = packed[index + 1];
                        int r = (int) (sizeHi >> 32);
                        int b = (int) sizeHi;

                        manager.notifyViewEntered(view, nodeId, new Rect(l, t, r, b));
                    }
                }
            }
        }
    }

    /**
     * Each key is a semantics node id. Ids with no entry in nodeTree, or with no config, are
     * skipped. A node that carries both actions receives the value twice, once as text and once
     * raw.
     */
    public final void applyAutofillValues(SparseArray array) {
        int size = array.size();
        for (int i = 0; i < size; i++) {
            int intKey = array.keyAt(i);
            Object rawVal = array.get(intKey);
            AutofillValue value = AutofillValueUtils.toAutofillValue(rawVal);

            NodeEntry entry = (NodeEntry) this.nodeTree.nodes.get(intKey);
            if (entry != null) {
                NodeConfig config = ((SemanticsNode) entry).getConfig();
                if (config != null) {
                    NodeProperties props = config.properties;

                    ActionHolder holder = (ActionHolder) props.get(NodeKeys.SET_TEXT);
                    if (holder != null) {
                        Function1 action = (Function1) holder.action;
                        if (action != null) {
                            // getTextValue throws IllegalStateException when the AutofillValue is
                            // not text, so SET_TEXT nodes must receive text values.
                            Boolean handled = (Boolean) action.invoke(new TextValueEvent(value.getTextValue().toString()));
                        }
                    }

                    ActionHolder holder2 = (ActionHolder) props.get(NodeKeys.SET_VALUE);
                    if (holder2 != null) {
                        Function1 action2 = (Function1) holder2.action;
                        if (action2 != null) {
                            Boolean handled = (Boolean) action2.invoke(new ValueEvent(value));
                        }
                    }
                }
            }
        }
    }
}
