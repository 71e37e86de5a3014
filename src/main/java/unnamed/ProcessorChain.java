/*
 * Holds a list of processors; dispatch passes pointer changes to each of them, and cleanUp prunes
 * the idle ones.
 */
package unnamed;

public class ProcessorChain {
    public final ObjectArrayList processors = new ObjectArrayList(new Processor[16]);
    public final IntList ids = new IntList(10);

    public boolean dispatch(PointerChanges changes, NodeCoordinates coordinates, MessageContext context, boolean z) {
        ObjectArrayList objectArrayList = this.processors;
        Object[] elements = objectArrayList.elements;
        int size = objectArrayList.size;
        boolean handled = false;
        for (int i = 0; i < size; i++) {
            // Every processor runs even after one reports handling; the OR keeps true if any did,
            // and an empty list returns false.
            handled |= ((Processor) elements[i]).process(changes, coordinates, context, z);
        }
        return handled;
    }

    public void cleanUp(MessageContext context) {
        ObjectArrayList objectArrayList = this.processors;
        // Iterates backwards so that removeAt does not shift the indices still to be visited;
        // processors whose tracker count is 0 are dropped.
        for (int i = objectArrayList.size - 1; -1 < i; i--) {
            if (((Processor) objectArrayList.elements[i]).tracker.count == 0) {
                objectArrayList.removeAt(i);
            }
        }
    }
}
