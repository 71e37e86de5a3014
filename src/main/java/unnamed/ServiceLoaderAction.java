/*
 * A PrivilegedAction that, when run, returns a ServiceLoader for StorageConfig using the class
 * loader given at construction. ServiceLoader finds providers lazily, so lookup happens only when
 * the result is iterated.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction<Object> {
    public final ClassLoader classLoader;

    public ServiceLoaderAction(final ClassLoader classloader) {
        this.classLoader = classloader;
    }

    @Override
    public final Object run() {
        return ServiceLoader.load(StorageConfig.class, this.classLoader);
    }
}
