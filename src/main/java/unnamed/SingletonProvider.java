/*
 * Supplier whose kind byte picks what get returns from its delegate: 0 the application held by an
 * ApplicationModule, 1 an ImageRequestManager obtained for the application from an
 * ApplicationProvider, and any other value a ModuleDependency from a PopupConfig. Each result
 * passes MessageBuilder4.checkNotNull before it is returned.
 */
package unnamed;

import android.app.Application;

public final class SingletonProvider implements Supplier2 {
    public final Object delegate;
    public final byte kind;

    /**
     * Fixes kind 1 and takes the application provider as the delegate.
     */
    public SingletonProvider(Executor2 provider, ApplicationProvider context) {
        this.kind = 1;
        this.delegate = context;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0: {
                Application application = (Application) ((ApplicationModule) delegate).application;
                MessageBuilder4.checkNotNull(application);
                return application;
            }
            case 1: {
                Application application = (Application) ((ApplicationProvider) delegate).get();
                ImageRequestManager manager = com.bumptech.glide.a.b(application).c(application);
                MessageBuilder4.checkNotNull(manager);
                return manager;
            }
            default: {
                ModuleDependency dependency = (ModuleDependency) ((PopupConfig) delegate).dependency;
                MessageBuilder4.checkNotNull(dependency);
                return dependency;
            }
        }
    }

    /**
     * The delegate must match the kind, or the cast in get fails with a ClassCastException.
     */
    public SingletonProvider(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }
}
