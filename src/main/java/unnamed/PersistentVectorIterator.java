/*
 * List iterator over a trie of 32-slot Object arrays. It keeps in buffer the chain of nodes from
 * the root (buffer[0]) down to the current leaf (buffer[height-1]). rebuildPath refills that chain
 * below a given level, and seekLeaf rebuilds only the levels that change when the index crosses a
 * node boundary. next and previous move index and read from the leaf. When index equals size,
 * atEnd is set and the path stays on the last element's leaf.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {
    public Object[] buffer;
    public boolean atEnd;
    public int height;

    public PersistentVectorIterator(Object[] root, int index, int size, int height) {
        super(index, size);
        this.height = height;
        Object[] rootLevel = new Object[height];
        this.buffer = rootLevel;
        // At index == size there is no element, so the path is built for index-1 and atEnd marks
        // this; previous then reads that element without moving the path.
        int atEndInt = index == size ? 1 : 0;
        this.atEnd = atEndInt != 0;
        rootLevel[0] = root;
        rebuildPath(index - atEndInt, 1);
    }

    public final Object currentValue() {
        // The low five bits choose the slot in the leaf; for example, index 37 reads slot 5.
        int i = this.index & 31;
        Object obj = this.buffer[this.height - 1];
        return ((Object[]) obj)[i];
    }

    public final void rebuildPath(int leafIndex, int level) {
        // Starts at (height - level) * 5 and drops by 5 per level, so the leaf node is picked with
        // shift 5 and its slot with index & 31.
        int shift = (this.height - level) * 5;
        while (level < this.height) {
            Object[] objArr = this.buffer;
            Object obj = objArr[level - 1];
            objArr[level] = ((Object[]) obj)[ComposableLambda2.indexSegment(leafIndex, shift)];
            shift -= 5;
            ++level;
        }
    }

    // Skips the lowest levels whose index segment equals edgeValue and rebuilds the path above them
    public final void seekLeaf(int edgeValue) {
        int shift = 0;

        // Climbs while the segment equals edgeValue. For example, if only the shift-0 segment
        // matches, shift ends at 5, level becomes height-2, and only buffer[height-1] is fetched
        // again.
        while (ComposableLambda2.indexSegment(this.index, shift) == edgeValue) {
            shift += 5;
        }

        if (shift > 0) {
            int level = this.height - 1 - shift / 5;
            this.rebuildPath(this.index, level + 1);
        }
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            ExceptionHelper.throwNoSuchElement();
            return null;
        } else {
            Object value = this.currentValue();
            this.index++;
            // Reaching size leaves the path on the last leaf instead of seeking past the end.
            if (this.index == this.size) {
                this.atEnd = true;
            } else {
                this.seekLeaf(0);
            }

            return value;
        }
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            ExceptionHelper.throwNoSuchElement();
            return null;
        } else {
            this.index--;
            Object value;
            if (this.atEnd) {
                value = this.currentValue();
                this.atEnd = false;
            } else {
                // 31 is a node's last slot, so stepping back across a boundary lands at the end of
                // the previous node.
                this.seekLeaf(31);
                value = this.currentValue();
            }

            return value;
        }
    }
}
