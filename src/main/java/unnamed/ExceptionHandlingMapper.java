/*
 * Async transform built from a resolver, a key and a kind. Each branch returns an immediately
 * completed Deferred2 unless the resolver is called.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;

public final class ExceptionHandlingMapper implements AsyncTransform {
    public final byte kind;
    public final ValueResolver resolver;
    public final String key;

    public ExceptionHandlingMapper(ValueResolver resolver, String key, byte kind) {
        this.kind = kind;
        this.resolver = resolver;
        this.key = key;
    }

    @Override
    public final Deferred2 apply(Object obj) {
        byte kind = this.kind;
        String str = this.key;
        ValueResolver resolver = this.resolver;
        // Kind 0 resolves the incoming value; any other kind reports the failure and falls back to the key.
        switch (kind) {
            case 0:
                String str2 = (String) obj;
                FlagSource flagSource = FlagSources.DEFAULT;
                // The flag is read on every call. A null value would throw when it is unboxed.
                Boolean valueOf = (Boolean) zzba.zzc().get(Flags.RESOLVER_ENABLED);
                // isSupported checks the stored key, not the incoming string. If the flag is off,
                // the resolver is null or the key is unsupported, the string passes through
                // unchanged.
                if (valueOf.booleanValue() && resolver != null && ValueResolver.isSupported(str)) {
                    return resolver.resolve(str2, zzay.zzh());
                }
                return ErrorFactory.immediate(str2);
            default:
                Throwable th = (Throwable) obj;
                // The throwable is handed to the resolver's executor with kind 3, so it is
                // reported asynchronously. This branch does not null-check resolver, unlike kind
                // 0.
                resolver.executor.execute(new ResolverTask(resolver, th, (byte) 3));
                return ErrorFactory.immediate(str);
        }
    }
}
