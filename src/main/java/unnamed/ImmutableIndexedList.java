package unnamed;

import java.util.Objects;

public final class ImmutableIndexedList extends ImmutableList2 {
    public final transient Object[] elements;
    public final transient int length;
    public final transient boolean keysFirst;

    public ImmutableIndexedList(int offset, int length, Object[] elements) {
        this.elements = elements;
        this.keysFirst = offset != 0;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        Checks.checkElementIndex(i, this.length);
        int i2 = (i << 1) + (keysFirst ? 1 : 0);
        Object obj = this.elements[i2];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
