package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutableLinkedMap extends LinkedHashMap {
    public static final MutableLinkedMap EMPTY;
    public boolean mutable;

    static {
        MutableLinkedMap mutableLinkedMap = new MutableLinkedMap();
        EMPTY = mutableLinkedMap;
        mutableLinkedMap.mutable = false;
    }

    // Copies start out read-only.
    public MutableLinkedMap(Map map) {
        super(map);
    }

    // Byte arrays hash by content, with a zero hash mapped to one.
    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            int hash = ByteHashing.hash(length, bytes, 0, length);
            return hash == 0 ? 1 : hash;
        }
        if (!(obj instanceof LiteMessage)) {
            return obj.hashCode();
        }
        BundleDecoder.throwUnsupported();
        return 0;
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public Set entrySet() {
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    // Byte array values are compared by content.
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Object item : entrySet()) {
            if (!map.containsKey(((Map.Entry) item).getKey())) {
                return false;
            }
            Object value = ((Map.Entry) item).getValue();
            Object otherValue = map.get(((Map.Entry) item).getKey());
            if (!(value instanceof byte[]) || !(otherValue instanceof byte[])) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Iterator it = entrySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            i += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue());
        }
        return i;
    }

    public MutableLinkedMap mutableCopy() {
        if (isEmpty()) {
            return new MutableLinkedMap();
        }
        MutableLinkedMap mutableLinkedMap = new MutableLinkedMap(this);
        mutableLinkedMap.mutable = true;
        return mutableLinkedMap;
    }

    public void ensureMutable() {
        if (!this.mutable) {
            BundleDecoder.throwUnsupported();
        }
    }

    // Null keys and values are rejected.
    @Override
    public Object put(Object obj, Object value) {
        ensureMutable();
        obj.getClass();
        value.getClass();
        return super.put(obj, value);
    }

    @Override
    public void putAll(Map map) {
        ensureMutable();
        for (Object obj : map.keySet()) {
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override
    public Object remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }

    public MutableLinkedMap() {
        this.mutable = true;
    }
}
