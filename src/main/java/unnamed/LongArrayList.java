package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends MutabilityCheckedList implements RandomAccess, CapacityList, LongElementList {
    public long[] array;
    public int size;

    public static final LongArrayList EMPTY_LIST;

    public static final long[] EMPTY;

    public LongArrayList(long[] array, int size, boolean immutable) {
        super(immutable);
        this.array = array;
        this.size = size;
    }

    public void add(int index, Object object) {
        long value = ((Long) object).longValue();
        ensureMutable();
        if (index >= 0 && index <= this.size) {
            int i2 = index + 1;
            long[] array = this.array;
            int length = array.length;
            if (this.size < length) {
                System.arraycopy(array, index, array, i2, this.size - index);
            } else {
                long[] array2 = new long[com.moloco.sdk.internal.f0.c(length, 3, 2, 1, 10)];
                System.arraycopy(this.array, 0, array2, 0, index);
                System.arraycopy(this.array, index, array2, i2, this.size - index);
                this.array = array2;
            }
            this.array[index] = value;
            this.size ++;
            this.modCount ++;
        } else {
            PreconditionErrors.indexOutOfBounds(outOfBoundsMessage(index));
        }
    }

    public boolean addAll(Collection collection) {
        ensureMutable();
        collection.getClass();
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList other = (LongArrayList) collection;
        int nextSize = other.size;
        if (nextSize == 0) {
            return false;
        }
        int capacity = this.size;
        if (2147483647 - capacity < nextSize) {
            throw new OutOfMemoryError();
        }
        int newSize = capacity + nextSize;
        long[] array = this.array;
        if (newSize > array.length) {
            array = Arrays.copyOf(array, newSize);
            this.array = array;
        }
        System.arraycopy(other.array, 0, array, this.size, other.size);
        this.size = newSize;
        this.modCount ++;
        return true;
    }

    public boolean contains(Object object) {
        return indexOf(object) != -1;
    }

    @Override
    public void removeRange(int index, int end) {
        ensureMutable();
        if (end >= index) {
            long[] array = this.array;
            System.arraycopy(array, end, array, index, this.size - end);
            this.size -= end - index;
            this.modCount ++;
            return;
        }
        PreconditionErrors.indexOutOfBounds("toIndex < fromIndex");
    }


    public Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        long[] array = this.array;
        long oldValue = array[index];
        int size = this.size;
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        this.size --;
        this.modCount ++;
        return oldValue;
    }

    @Override
    public int indexOf(Object object) {
        if (!(object instanceof Long)) {
            return -1;
        }
        long element = ((Long) object).longValue();
        int size = this.size;
        for (int i = 0; i < size; i ++) {
            if (this.array[i] == element)
                return i;
        }
        return -1;
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            PreconditionErrors.indexOutOfBounds(outOfBoundsMessage(index));
        }
    }

    public Object get(int index) {
        checkIndex(index);
        return Long.valueOf(this.array[index]);
    }

    public void appendLong(long longValue) {
        ensureMutable();
        int s = this.size;
        long[] array = this.array;
        int length = array.length;
        if (s == length) {
            long[] myArray = new long[com.moloco.sdk.internal.f0.c(length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, myArray, 0, this.size);
            this.array = myArray;
        }

        this.array[this.size++] = longValue;
    }

    public long getLong(int i) {
        checkIndex(i);
        return this.array[i];
    }

    public boolean add(Object object) {
        appendLong(((Long) object).longValue());
        return true;
    }

    public Object set(int index, Object object) {
        long element = ((Long) object).longValue();
        ensureMutable();
        checkIndex(index);
        long[] array = this.array;
        long oldValue = array[index];
        array[index] = element;
        return Long.valueOf(oldValue);
    }

    static {
        EMPTY = new long[0];
        LongArrayList jArrayList = new LongArrayList(EMPTY, 0, false);
        EMPTY_LIST = jArrayList;
    }

    @Override
    public LongArrayList withCapacity(int i) {
        if (i < this.size) {
            ErrorLogger.fail();
            return null;
        }

        long[] myArray = i == 0 ? EMPTY : Arrays.copyOf(this.array, i);
        return new LongArrayList(myArray, this.size, true);
    }

    public int size() {
        return this.size;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof LongArrayList)) {
            return super.equals(object);
        }
        LongArrayList myBooleanArrayList = (LongArrayList) object;
        if (this.size != myBooleanArrayList.size) {
            return false;
        }
        long[] myArray = myBooleanArrayList.array;
        for (int i = 0; i < this.size; i ++) {
            if (this.array[i] != myArray[i])
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 1;
        for (int j = 0; j < this.size; ++j) {
            long k = array[j];
            byte[] EMPTY_BYTES = ProtoUtil.EMPTY_BYTES;
            int l = (int) (k ^ (k >>> 32));
            i = 31 * i + l;
        }
        return i;
    }

    public String outOfBoundsMessage(int i) {
        int i2 = this.size;
        String StringBuilderJayMapFactory = StringUtil.joinPairs(
                i, i2,
                "Index:", ", Size:",
                new StringBuilder(String.valueOf(i).length() + 13 + String.valueOf(i2).length()));
        return StringBuilderJayMapFactory;
    }
}
