package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Logger;

public final class ProviderRegistry
{
    public static ProviderRegistry instance;
    public final LinkedHashSet entries = new LinkedHashSet<>();
    public List items = Collections.EMPTY_LIST;
    public static final Logger LOG;
    
    static {
        LOG = Logger.getLogger(ProviderRegistry.class.getName());
    }
}
