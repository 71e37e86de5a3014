package unnamed;

import java.util.HashMap;

public final class RegistryCopy {
    public final HashMap keyTypeMap;
    public final HashMap primitiveMap;
    public final HashMap wrapperMap;
    public final HashMap keyManagerMap;

    public RegistryCopy(Registry r) {
        this.keyTypeMap = new HashMap((HashMap) r.keyTypeMap);
        this.primitiveMap = new HashMap((HashMap) r.primitiveMap);
        this.wrapperMap = new HashMap((HashMap) r.wrapperMap);
        this.keyManagerMap = new HashMap((HashMap) r.keyManagerMap);
    }
}
