package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ProtectableLinkedMap extends LinkedHashMap {
    public static final ProtectableLinkedMap EMPTY;
    public boolean mutable;

    static {
        ProtectableLinkedMap ProtectableLinkedMap2 = new ProtectableLinkedMap();
        EMPTY = ProtectableLinkedMap2;
        ProtectableLinkedMap2.mutable = false;
    }

    public ProtectableLinkedMap() {
        this.mutable = true;
    }

    // Byte arrays are hashed by content, enum values are not supported.
    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            Charset charset = ProtoUtil2.utf8Charset;
            int i = length;
            for (int i2 = 0; i2 < length; i2++) {
                i = (i * 31) + bArr[i2];
            }
            return i == 0 ? 1 : i;
        } else if (!(obj instanceof EnumLiteValue)) {
            return obj.hashCode();
        } else {
            BundleDecoder.throwUnsupported();
            return 0;
        }
    }

    @Override 
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override 
    public final Set entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override 
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object obj2 = map.get(entry.getKey());
                if ((value instanceof byte[]) && (obj2 instanceof byte[])) {
                    if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                        return false;
                    }
                } else if (!value.equals(obj2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            i += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue());
        }
        return i;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            BundleDecoder.throwUnsupported();
        }
    }

    public final ProtectableLinkedMap mutableCopy() {
        if (isEmpty()) {
            return new ProtectableLinkedMap();
        }
        ProtectableLinkedMap ProtectableLinkedMap = new ProtectableLinkedMap(this);
        ProtectableLinkedMap.mutable = true;
        return ProtectableLinkedMap;
    }

    @Override 
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = ProtoUtil2.utf8Charset;
        Objects.requireNonNull(obj);
        Objects.requireNonNull(obj2);
        return super.put(obj, obj2);
    }

    @Override 
    public final void putAll(Map map) {
        checkMutable();
        for (Object obj : map.keySet()) {
            Charset charset = ProtoUtil2.utf8Charset;
            Objects.requireNonNull(obj);
            Objects.requireNonNull(map.get(obj));
        }
        super.putAll(map);
    }

    @Override 
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public ProtectableLinkedMap(Map map) {
        super(map);
    }
}
