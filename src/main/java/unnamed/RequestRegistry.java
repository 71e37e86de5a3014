/*
 * Bundles four raw HashMaps, each created empty, with the Executor passed in. This class never
 * reads or writes them, so their contents and access are managed by the code that owns it.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

// 请求注册表 - 持有四个映射表和一个执行器
public final class RequestRegistry
{
    public final HashMap callbacks;
    public final HashMap pending;
    public final HashMap listeners;
    public final HashMap results;
    public final Executor executor;
    
    public RequestRegistry(final Executor executor) {
        this.callbacks = new HashMap();
        this.pending = new HashMap();
        this.listeners = new HashMap();
        this.results = new HashMap();
        this.executor = executor;
    }
}
