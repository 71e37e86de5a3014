/*
 * Lays out all children in a box as large as the widest and the tallest child, and publishes that
 * size, packed into one long, to the MutableState held by state. sizeSet records whether a
 * lookahead pass has published it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SizeTrackingMeasurePolicy
        implements BoxMeasurePolicy
{
    /**
     * Set on a lookahead pass and never cleared in this class.
     */
    public boolean sizeSet;
    public final StateHolder5 state;


    public SizeTrackingMeasurePolicy(StateHolder5 stateHolder5)
    {
        state = stateHolder5;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints)
    {
        MutableState mutableState = state.state;
        ArrayList arraylist = new ArrayList(list.size());
        int count = list.size();
        int maxHeight = 0;
        int maxWidth = 0;
        int index = 0;
        for(; index < count;  index++)
        {
            // Every child is measured with the parent's constraints unchanged.
            Placeable placeable = ((Measurable)list.get(index)).measure(constraints);
            maxWidth = Math.max(maxWidth, placeable.width);
            maxHeight = Math.max(maxHeight, placeable.height);
            arraylist.add(placeable);
        }
        // once a lookahead pass has stored the size, later passes leave it alone
        if(measureScope.isLookahead())
        {
            // Width goes in the high 32 bits and height in the low 32: a 100 by 40 box packs to
            // 0x0000006400000028.
            sizeSet = true;
            ((SettableState) mutableState).setValue(new PackedIntSize((long)maxWidth << 32 | (long)maxHeight & 0xFFFFFFFFL));
        } else
        if(!sizeSet)
            ((SettableState) mutableState).setValue(new PackedIntSize((long)maxWidth << 32 | (long)maxHeight & 0xFFFFFFFFL));
        // The measured placeables go to PlacementBlock in child order, and the layout takes the
        // maximum width and height found above.
        return LayoutKt.layout(measureScope, maxWidth, maxHeight, new PlacementBlock(arraylist, (byte) 0));
    }
}
