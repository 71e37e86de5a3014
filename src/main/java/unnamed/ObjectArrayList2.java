/*
 * Array-backed object list that can be frozen. Each mutator first calls ensureIsMutable, then
 * changes elements and size and increments modCount. Only the first size slots of elements belong
 * to the list, and the array grows by about half when it is full. EMPTY_LIST is a shared empty
 * instance marked not mutable, and mutableCopyWithCapacity returns a separate list backed by its
 * own larger array.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList2
extends ProtobufListBase
implements RandomAccess {
    /**
     * Shared empty instance; the static block below clears isMutable after construction.
     */
    public static final ObjectArrayList2 EMPTY_LIST = new ObjectArrayList2(new Object[0], 0);
    public Object[] elements;
    public int size;

    @Override
    public final void add(int index, Object element) {
        this.ensureIsMutable();
        // Unlike get, index may equal size, which appends at the end.
        if (index >= 0 && index <= this.size) {
            Object[] array = this.elements;
            // With spare room the tail shifts right in place; for example, size 3 and index 1 move
            // slots 1 and 2 to slots 2 and 3.
            if (this.size < this.elements.length) {
                System.arraycopy(array, index, array, index + 1, this.size - index);
            } else {
                // When the array is full, the new array is filled from both sides of the gap in
                // one pass, so no second shift is needed.
                array = new Object[StringUtil.multiplyDivideAdd(this.size, 3, 2, 1)];
                System.arraycopy(this.elements, 0, array, 0, index);
                System.arraycopy(this.elements, index, array, index + 1, this.size - index);
                this.elements = array;
            }
            this.elements[index] = element;
            ++this.size;
            ++this.modCount;
            return;
        }
        StringBuilder message = StringBuilders.prefixed(index, "Index:", ", Size:");
        IndexErrors.throwOutOfBounds(this.size, message);
    }

    @Override
    public final boolean add(Object element) {
        this.ensureIsMutable();
        if (this.size == this.elements.length) {
            // Grows to size*3/2+1, for example 0 to 1, 1 to 2 and 4 to 7; the +1 lets a
            // zero-length array grow.
            this.elements = Arrays.copyOf(this.elements, this.size * 3 / 2 + 1);
        }
        Object[] array = this.elements;
        int position = this.size;
        this.size = position + 1;
        array[position] = element;
        ++this.modCount;
        return true;
    }

    public final void checkIndex(int index) {
        // Valid indices are 0 to size-1, even when elements is longer.
        if (index >= 0 && index < this.size) {
            return;
        }
        StringBuilder message = StringBuilders.prefixed(index, "Index:", ", Size:");
        IndexErrors.throwOutOfBounds(this.size, message);
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final ResizableList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements and is rejected. The copy keeps size and pads
        // the extra slots with nulls.
        if (capacity >= this.size) {
            Object[] array = Arrays.copyOf(this.elements, capacity);
            return new ObjectArrayList2(array, this.size);
        }
        ArgumentErrors.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object remove(int index) {
        this.ensureIsMutable();
        this.checkIndex(index);
        Object[] array = this.elements;
        Object removed = array[index];
        // Removing the last element needs no shift; otherwise the tail moves left by one. For
        // example, size 4 and index 1 copy 2 elements.
        if (index < this.size - 1) {
            System.arraycopy(array, index + 1, array, index, this.size - index - 1);
        }
        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        this.ensureIsMutable();
        this.checkIndex(index);
        Object[] array = this.elements;
        Object previous = array[index];
        array[index] = element;
        ++this.modCount;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    static {
        EMPTY_LIST.isMutable = false;
    }

    public ObjectArrayList2(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }
}
