package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList extends AbstractMutableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ArrayBackedList EMPTY_LIST = new ArrayBackedList(EMPTY_ARRAY, 0, false);
    public Object[] elements;
    public int count;

    public ArrayBackedList(Object[] elements, int count, boolean z) {
        super(z);
        this.elements = elements;
        this.count = count;
    }

    @Override
    public boolean add(Object obj) {
        ensureMutable();
        int size = this.count;
        Object[] array = this.elements;
        if (size == array.length) {
            int capacity = com.moloco.sdk.internal.f0.c(array.length, 3, 2, 1, 10);
            Object[] oldElements = this.elements;
            Object[] grown = Arrays.copyOf(oldElements, capacity);
            this.elements = grown;
        }
        Object[] target = this.elements;
        int index = this.count;
        this.count = index + 1;
        target[index] = obj;
        modCount++;
        return true;
    }

    @Override
    public void add(int i, Object obj) {
        ensureMutable();
        if (i < 0 || i > this.count) {
            PreconditionErrors.fail(StringBuilderHelpers.concatIntPair(i, this.count, "Index:", ", Size:"));
            return;
        }
        int next = i + 1;
        Object[] array = this.elements;
        int length = array.length;
        int size = this.count;
        if (size < length) {
            System.arraycopy(array, i, array, next, size - i);
        } else {
            Object[] grown = new Object[com.moloco.sdk.internal.f0.c(length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, next, this.count - i);
            this.elements = grown;
        }
        this.elements[i] = obj;
        this.count++;
        modCount++;
    }

    @Override
    public Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object removed = array[i];
        int size = this.count;
        if (i < size - 1) {
            System.arraycopy(array, i + 1, array, i, (size - i) - 1);
        }
        this.count--;
        modCount++;
        return removed;
    }

    @Override
    public Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object previous = array[i];
        array[i] = obj;
        modCount++;
        return previous;
    }

    @Override
    public int size() {
        return this.count;
    }

    // Returns a mutable copy with the given capacity, which may not be below the current size.
    @Override
    public SliceableList slice(int i) {
        if (i < this.count) {
            ErrorLogger.fail();
            return null;
        }
        return new ArrayBackedList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i), this.count, true);
    }

    public void checkIndex(int i) {
        if (i < 0 || i >= this.count) {
            PreconditionErrors.fail(StringBuilderHelpers.concatIntPair(i, this.count, "Index:", ", Size:"));
        }
    }
}
