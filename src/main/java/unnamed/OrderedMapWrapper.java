package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapWrapper extends MapHolder
        implements ClientMetadata {

    @Override
    public Object getMap() {
        return this.map;
    }

    public OrderedMapWrapper(LinkedHashMap map) {
        super(map);
    }

}
