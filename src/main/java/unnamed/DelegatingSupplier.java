package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

/**
 * A supplier whose result depends on the 'kind' byte: either the ApplicationInfo of
 * Google Play services, or a memoizing wrapper around the supplier held by the source.
 */
public final class DelegatingSupplier implements Supplier4 {
    public final byte kind;

    public final ConfigBuilder2 source;

    /**
     * Constructs a new 'DelegatingSupplier' with the specified 'ConfigBuilder2' instance and kind.
     *
     * @param source The 'ConfigBuilder2' instance holding the context and the supplier.
     * @param kind   The kind of value to supply.
     */
    public DelegatingSupplier(ConfigBuilder2 source, byte kind) {
        this.kind = kind;

        this.source = source;
    }

    /**
     * Supplies the value selected by the 'kind' byte.
     *
     * @return The present or absent ApplicationInfo of Google Play services for kind 0,
     * otherwise a present memoizing wrapper of the source's supplier.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Context context = (Context) source.context;
                Object obj = GmsConstants.INSTANCE;

                try {
                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);

                    return new cf8(Objects.requireNonNull(applicationInfo));
                } catch (PackageManager.NameNotFoundException e) {
                    return i1.a;
                }
            default:
                return new cf8(new m0h((Supplier4) source.supplier));
        }
    }
}
