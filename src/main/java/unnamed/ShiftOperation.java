/*
 * A render operation with a shared INSTANCE that removes the last count slots, count being read
 * from argument 0, from the current group. It first releases the objects in those slots:
 * RememberedObjects are passed to the binding's forget, and ComposerScopes are released. It then
 * checks that count is positive and that the range stays inside the group's slots. Next it removes
 * the slots and moves currentSlot back by count when currentSlot is at or after the group's first
 * slot.
 */
package unnamed;

public final class ShiftOperation extends BaseRenderer {
    public static final ShiftOperation INSTANCE = new ShiftOperation(1, 0, 2);

    public ShiftOperation(int i, int i2, int i4) {
        super(i, i2, i4);
    }
    
    @Override
    public final void execute(ArgsHolder args, Sizer sizer, RenderContext renderContext, HotPickBinding hotPickBinding, RenderExtras renderExtras) {
        int count = args.getInt(0);
        int start = renderContext.currentGroup;
        int[] arr = renderContext.groups;
        int group = renderContext.groupAddress(start);
        int numLeafs = renderContext.slotsStart(group, arr);
        arr = renderContext.groups;
        group = renderContext.groupAddress(start +  1);
        int numSlots = renderContext.slotsEnd(group, arr);
        // Clamping at the group's first slot keeps the release loop inside the group even when
        // count is larger than the slots it holds.
        int from = Math.max(numLeafs, numSlots - count);
        for (int i = from; i < numSlots; i ++) {
            int result = renderContext.slotAddress(i);
            Object obj = renderContext.slots[result];
            if (obj instanceof RememberedObject) {
                hotPickBinding.forget((RememberedObject) obj);
            } else if (obj instanceof ComposerScope) {
                ((ComposerScope) obj).release();
            }
        }
        // The check comes after the release loop; a count of 0 or less made that loop do nothing.
        if (count <= 0) {
            CompositionKeys.fail("Check failed");
        }
        int currentGroup = renderContext.currentGroup;
        int[] numGroups = renderContext.groups;
        int groupA = renderContext.groupAddress(currentGroup);
        int groupB = renderContext.slotsStart(groupA, numGroups);
        numGroups = renderContext.groups;
        groupA = renderContext.groupAddress(currentGroup +  1);
        groupA = renderContext.slotsEnd(groupA, numGroups) - count;
        // For a group with slots 10 to 14 and count 2, groupA is 13, which is at least 10, so the
        // check passes.
        if (groupA < groupB) {
            CompositionKeys.fail("Check failed");
        }
        // With that example, slots 13 and 14 are removed from the current group.
        renderContext.removeSlots(groupA, count, currentGroup);
        groupA = renderContext.currentSlot;
        if (groupA >= groupB) {
            // Continuing the example, a currentSlot of 14 becomes 12, so it still points into the
            // shortened group.
            renderContext.currentSlot = groupA - count;
        }
    }
}
