/*
 * Read-only sequence view over the first length slots of an object array, with EMPTY as the shared
 * zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray2 extends ImmutableSequence {
    public static final ImmutableObjectArray2 EMPTY;
    public final transient Object[] elements;
    /**
     * Number of live slots; it may be below elements.length, and only the first length slots count
     * as elements.
     */
    public final transient int length;
    static {
        EMPTY = new ImmutableObjectArray2(new Object[0], 0);
    }

    public ImmutableObjectArray2(Object[] array, int length) {
        super((byte) 2);
        this.elements = array;
        this.length = length;
    }

    /**
     * Copies slots 0 to length-1 into the start of dest and returns length; dest must have room
     * for length items.
     */
    @Override
    public int copyInto(Object[] dest) {
        Object[] elements = this.elements;
        int length = this.length;
        System.arraycopy(elements, 0, dest, 0, length);
        return length;
    }

    public int size() {
        return this.length;
    }

    @Override
    public int endIndex() {
        return this.length;
    }


    @Override
    public Object get(int index) {
        // The index is checked against length, not the array size, and a null slot makes
        // requireNonNull throw.
        NullChecks.checkIndex(index, length);
        Object object = elements[index];
        Objects.requireNonNull(object);
        return object;
    }

    @Override
    public int startIndex() {
        return 0;
    }

    /**
     * Returns the backing array itself, so writes to it show through this sequence.
     */
    @Override
    public Object[] internalArray() {
        return elements;
    }
}
