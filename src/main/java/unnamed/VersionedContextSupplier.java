package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class VersionedContextSupplier implements Supplier5 {
    public final byte kind;
    public final DependencyProvider contextSupplier;
    public final AdResponseSupplier sessionSupplier;
    public final VersionInfoSupplier versionProvider;
    public final AdapterFactory configSupplier;

    public VersionedContextSupplier(DependencyProvider dependencyProvider, VersionInfoSupplier versionInfoSupplier, AdResponseSupplier adResponseSupplier, AdapterFactory adapterFactory) {
        this.kind = (byte) 1;
        this.contextSupplier = dependencyProvider;
        this.versionProvider = versionInfoSupplier;
        this.sessionSupplier = adResponseSupplier;
        this.configSupplier = adapterFactory;
    }

    @Override // unnamed.Supplier5
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.contextSupplier.get();
                VersionInfoParcel versionInfoParcel = this.versionProvider.getVersionInfo();
                AdResponse2 adResponse2 = this.sessionSupplier.getResponse();
                AdRequestConfig adRequestConfig = this.configSupplier.getConfig();
                return new HandleBoundProvider(new AdContextProvider(context, versionInfoParcel, adResponse2, adRequestConfig, (byte) 0), SharedHandles.defaultHandle);
            default:
                Context context2 = (Context) this.contextSupplier.get();
                VersionInfoParcel versionInfoParcel2 = this.versionProvider.getVersionInfo();
                AdResponse2 adResponse22 = this.sessionSupplier.getResponse();
                AdRequestConfig adRequestConfig2 = this.configSupplier.getConfig();
                return new HandleBoundProvider(new AdContextProvider(context2, versionInfoParcel2, adResponse22, adRequestConfig2, (byte) 1), SharedHandles.defaultHandle);
        }
    }

    public VersionedContextSupplier(PointerDispatcher pointerDispatcher, DependencyProvider dependencyProvider, VersionInfoSupplier versionInfoSupplier, AdResponseSupplier adResponseSupplier, AdapterFactory adapterFactory) {
        this.kind = (byte) 0;
        this.contextSupplier = dependencyProvider;
        this.versionProvider = versionInfoSupplier;
        this.sessionSupplier = adResponseSupplier;
        this.configSupplier = adapterFactory;
    }
}
