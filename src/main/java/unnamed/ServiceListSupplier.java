/*
 * Supplier whose kind byte selects what get returns. Kind 0 returns a random 12-byte token as
 * Base64, and kind 1 a new ChannelFactory. Kinds 2 and above return an unmodifiable list of
 * provider classes for load balancing, channel transport or name resolution. Each list is built by
 * trying the providers one by one and logging, not throwing, when one cannot be found, so it holds
 * only the classes that resolved, in a fixed order.
 */
package unnamed;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ServiceListSupplier implements Supplier4 {
    public final byte kind;

    public ServiceListSupplier(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.Supplier4
    public final Object get() {
        switch (this.kind) {
            case 0:
                byte[] bArr = new byte[12];
                // Uses a shared random source; 12 bytes encode to exactly 16 Base64 characters, so
                // no padding appears.
                ProtoReader.RANDOM.nextBytes(bArr);
                // Flag 10 combines NO_WRAP (2) and URL_SAFE (8): one line, with - and _ in place
                // of + and /.
                return Base64.encodeToString(bArr, 10);
            case 1:
                return new ChannelFactory();
            case 2:
                Logger logger = LoadBalancerRegistry.LOG;
                ArrayList arrayList = new ArrayList();
                try {
                    // declares the checked exception caught below
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // reading the field initializes the provider class
                    boolean enabled = PickFirstLoadBalancerProvider.enabled;
                    arrayList.add(PickFirstLoadBalancerProvider.class);
                } catch (ClassNotFoundException e) {
                    // A missing pick-first provider is logged at WARNING, while a missing
                    // round-robin provider is logged only at FINE; either way the list is returned
                    // without it.
                    logger.log(Level.WARNING, "Unable to find pick-first LoadBalancer", (Throwable) e);
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    int mode = RoundRobinLoadBalancerProvider.mode;
                    arrayList.add(RoundRobinLoadBalancerProvider.class);
                } catch (ClassNotFoundException e2) {
                    logger.log(Level.FINE, "Unable to find round-robin LoadBalancer", (Throwable) e2);
                }
                // Wrapped as unmodifiable so callers cannot add or remove providers.
                return Collections.unmodifiableList(arrayList);
            case 3:
                Logger logger2 = ProviderRegistry.LOG;
                ArrayList arrayList2 = new ArrayList();
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    arrayList2.add(OkHttpChannelProvider.class);
                } catch (ClassNotFoundException e4) {
                    logger2.log(Level.FINE, "Unable to find OkHttpChannelProvider", (Throwable) e4);
                }
                try {
                    // Netty-based providers are loaded by name through reflection, so they are
                    // included only when their classes are on the classpath.
                    arrayList2.add(Class.forName("io.grpc.netty.NettyChannelProvider"));
                } catch (ClassNotFoundException e5) {
                    logger2.log(Level.FINE, "Unable to find NettyChannelProvider", (Throwable) e5);
                }
                try {
                    arrayList2.add(Class.forName("io.grpc.netty.UdsNettyChannelProvider"));
                } catch (ClassNotFoundException e6) {
                    logger2.log(Level.FINE, "Unable to find UdsNettyChannelProvider", (Throwable) e6);
                }
                // Order is OkHttp, then Netty, then the Unix-socket Netty variant, with any that
                // failed left out.
                return Collections.unmodifiableList(arrayList2);
            default:
                Logger logger3 = NameResolverRegistry.LOG;
                ArrayList arrayList3 = new ArrayList();
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    boolean available = AndroidEnvironment.available;
                    arrayList3.add(AndroidEnvironment.class);
                } catch (ClassNotFoundException e7) {
                    logger3.log(Level.FINE, "Unable to find DNS NameResolver", (Throwable) e7);
                }
                try {
                    // The intent-based resolver is loaded by name and is added after the DNS entry
                    // when present.
                    arrayList3.add(Class.forName("io.grpc.binder.internal.IntentNameResolverProvider"));
                } catch (ClassNotFoundException e8) {
                    logger3.log(Level.FINE, "Unable to find IntentNameResolverProvider", (Throwable) e8);
                }
                return Collections.unmodifiableList(arrayList3);
        }
    }
}
