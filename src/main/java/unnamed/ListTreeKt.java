package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class ListTreeKt {
    // Folds the trees into one, starting from the last, and normalizes the result.
    public static final ListTree buildTree(List trees) {
        EmptyList empty;
        ListTree tree = new ListTree(empty = EmptyList.INSTANCE, empty);
        if (!trees.isEmpty()) {
            ListIterator iterator = trees.listIterator(trees.size());
            while (iterator.hasPrevious()) {
                tree = mergeTrees((ListTree) iterator.previous(), tree);
            }
        }
        return normalizeTree(tree, EmptyList.INSTANCE);
    }

    // Attaches the second tree below every leaf of the first one.
    public static final ListTree mergeTrees(ListTree tree, ListTree next) {
        List items = tree.items;
        if (tree.children.isEmpty()) {
            return new ListTree(CollectionsKt.R(next.items, items), next.children);
        } else {
            Iterable children = (Iterable)tree.children;
            ArrayList merged = new ArrayList(IterableUtils.sizeOrDefault(children, 10));
            Iterator iterator = children.iterator();

            ListTree child;
            while(iterator.hasNext()) {
                child = (ListTree) iterator.next();
                merged.add(mergeTrees(child, next));
            }

            return new ListTree(items, merged);
        }
    }

    // Joins consecutive groups, carries leaf items down to the leaf nodes and
    // hands a trailing group on to the children.
    public static final ListTree normalizeTree(ListTree tree, List inherited) {
        ArrayList merged = new ArrayList();
        ArrayList leafItems = CollectionsKt.h0(inherited);
        List pendingGroup = null;

        for (TreeItem item : (List<TreeItem>) tree.items) {
            if (item instanceof ItemGroup) {
                if (pendingGroup != null) {
                    pendingGroup.addAll(((ItemGroup) item).items);
                    continue;
                }
                pendingGroup = CollectionsKt.h0(((ItemGroup) item).items);
                continue;
            }

            if (item instanceof LeafItem) {
                leafItems.add(item);
                continue;
            }

            if (pendingGroup != null) {
                merged.add(new ItemGroup(pendingGroup));
                pendingGroup = null;
            }

            merged.add(item);
        }

        ArrayList childList = new ArrayList();
        List children = childList;
        for (ListTree child : (Iterable<ListTree>) tree.children) {
            ListTree normalized = normalizeTree(child, leafItems);
            Collection flattened;
            if (normalized.items.isEmpty()) {
                flattened = normalized.children;
                if (flattened.isEmpty()) {
                    flattened = kotlin.collections.d.c(normalized);
                }
            } else {
                flattened = kotlin.collections.d.c(normalized);
            }

            CollectionHelpers.addAllTo(flattened, children);
        }

        if (childList.isEmpty()) {
            EmptyList empty = EmptyList.INSTANCE;
            children = kotlin.collections.d.c(new ListTree(leafItems, empty));
        }

        if (pendingGroup == null) {
            return new ListTree(merged, children);
        }

        if (children == null || !children.isEmpty()) {
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                TreeItem first = (TreeItem) CollectionsKt.firstOrNull(((ListTree) iterator.next()).items);
                if (first != null && first instanceof ItemGroup) {
                    ArrayList rebuilt = new ArrayList(IterableUtils.sizeOrDefault(children, 10));
                    for (ListTree child : (List<ListTree>) children) {
                        List items = child.items;
                        List grandChildren = child.children;
                        TreeItem head = (TreeItem) CollectionsKt.firstOrNull(items);
                        ListTree updated;
                        if (head instanceof ItemGroup) {
                            ArrayList combined = CollectionsKt.R(((ItemGroup) head).items, pendingGroup);
                            List headGroup = kotlin.collections.d.c(new ItemGroup(combined));
                            ArrayList newItems = CollectionsKt.R(CollectionsKt.E(items, 1), headGroup);
                            updated = new ListTree(newItems, grandChildren);
                        } else if (head == null) {
                            List newItems = kotlin.collections.d.c(new ItemGroup(pendingGroup));
                            updated = new ListTree(newItems, grandChildren);
                        } else {
                            ArrayList newItems = CollectionsKt.R(items, kotlin.collections.d.c(new ItemGroup(pendingGroup)));
                            updated = new ListTree(newItems, grandChildren);
                        }
                        rebuilt.add(updated);
                    }
                    return new ListTree(merged, rebuilt);
                }
            }
        }

        merged.add(new ItemGroup(pendingGroup));
        return new ListTree(merged, children);
    }
}
