package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class PresentResult extends ImmutableViewSet {
    public final byte kind;
    public final transient java.lang.Object value;

    public PresentResult(java.lang.Object obj) {
        this.kind = (byte) 1;
        obj.getClass();
        this.value = obj;
    }

    public PresentResult(MultimapBase multimapBase) {
        this.kind = (byte) 0;
        this.value = multimapBase;
    }

    @Override
    public final boolean contains(java.lang.Object obj) {
        switch (this.kind) {
            case (byte) 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    MultimapBase multimap = (MultimapBase) this.value;
                    java.lang.Object key = entry.getKey();
                    java.lang.Object entryValue = entry.getValue();
                    Collection collection = (Collection) ((MultimapMapView) multimap.asMap()).get(key);
                    if (collection != null && collection.contains(entryValue)) {
                        return true;
                    }
                }
                return false;
            default:
                return this.value.equals(obj);
        }
    }

    @Override
    public final BaseIterator createSpliterator() {
        switch (this.kind) {
            case (byte) 0:
                return new MapEntryIterator2((MultimapBase) this.value);
            default:
                return new SingletonIterator(this.value);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case (byte) 1:
                return this.value.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case (byte) 0:
                return new MapEntryIterator2((MultimapBase) this.value);
            default:
                return new SingletonIterator(this.value);
        }
    }

    @Override
    public final ImmutableList2 asList() {
        switch (this.kind) {
            case (byte) 1:
                return ImmutableList2.of(this.value);
            default:
                return super.asList();
        }
    }

    @Override
    public final boolean isPartialView() {
        switch (this.kind) {
        }
        return false;
    }

    @Override
    public final int copyIntoArray(java.lang.Object[] objArr, int i) {
        switch (this.kind) {
            case (byte) 1:
                objArr[i] = this.value;
                return i + 1;
            default:
                return super.copyIntoArray(objArr, i);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case (byte) 0:
                return ((MultimapBase) this.value).size;
            default:
                return 1;
        }
    }

    @Override
    public final java.lang.String toString() {
        switch (this.kind) {
            case (byte) 1:
                java.lang.String obj = this.value.toString();
                int length = String.valueOf(obj).length();
                return StringConcat.concat(new StringBuilder(length + 2), "[", obj, "]");
            default:
                return super.toString();
        }
    }
}
