package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapUtils2 {
    public static void clearOrRejectNull(Object obj, Object obj2) {
        MutableMapBase mutableMapBase = (MutableMapBase) obj;
        if (obj2 == null) {
            if (!mutableMapBase.isEmpty()) {
                Iterator it = mutableMapBase.entrySet().iterator();
                if (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    entry.getKey();
                    entry.getValue();
                    throw null;
                }
            }
            return;
        }
        ErrorReporter.unsupported();
    }

    public static MutableMapBase mutableCopyAndPutAll(Object obj, Object obj2) {
        MutableMapBase mutableMapBase = (MutableMapBase) obj;
        MutableMapBase map = (MutableMapBase) obj2;
        if (!map.isEmpty()) {
            if (!mutableMapBase.isMutable) {
                mutableMapBase = mutableMapBase.mutableCopy();
            }
            mutableMapBase.checkMutable();
            if (!map.isEmpty()) {
                mutableMapBase.putAll(map);
            }
        }
        return mutableMapBase;
    }
}
