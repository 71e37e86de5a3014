/*
 * Bundles many unrelated callback and helper roles into one class. Each instance records a type
 * byte and an untyped delegate, and most methods cast delegate to the object their role needs,
 * branching on type where two roles share a method. The constructors fix that pair: a factory
 * chain, collections, view controllers, spring animations, a session snapshot pulled out of a
 * wired dependency graph, or a decrypted keyset from readKeyset. The token methods, touch
 * forwarding, keyset primitive building, dialog callbacks and HTTP callbacks read only delegate
 * plus static helpers. A holder must be built with the delegate its methods expect, or the first
 * cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.tasks.Task;
import com.quaranex.meeff.activity.ExploreFilterActivity;
import com.quaranex.meeff.activity.ShopActivity;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class MultiHolder implements Listener6, NewCollectionTaskResult, CustomLocationListener,
    ResultCallback4, DefaultDispatcher, Callback, ValueListener, Holder2, Lookup, Sink, Observer,
    Settable{
    /**
     * Created lazily by getInstance with type 0, which falls to the default constructor branch and
     * gets an empty WeakHashMap delegate.
     */
    public static MultiHolder instance;
    public static MultiHolder fallbackInstance;
    /**
     * Placed second in the factory chain when the reflective factory lookup in the type 1
     * constructor fails.
     */
    public static final MessageFactory defaultFactory = new MessageFactory((byte) 1);
    public static final Object lock = new Object();
    // Selects which role this holder plays in the methods below.
    public final byte type;
    /**
     * Its concrete type depends on the constructor and type; a method called on a holder built for
     * another role fails on its cast, or with NullPointerException when delegate was left null.
     */
    public Object delegate;

    /**
     * Type 1 builds a two-element factory chain, type 11 an empty ArrayList, and any other type an
     * empty WeakHashMap.
     */
    public MultiHolder(byte type) {
        this.type = type;
        switch (type) {
            case 1:
                Factory2 factory;
                try {
                    // Loads the factory class by name and calls its static getInstance through
                    // reflection; any failure, such as the class being absent, lands in the catch
                    // below.
                    factory =
                        (Factory2) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                                        .getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception e) {
                    factory = defaultFactory;
                }
                // In array order, MessageFactory.GENERATED comes first and the looked-up or
                // fallback factory second.
                Factory2[] factories = {MessageFactory.GENERATED, factory};
                MessageFactoryChain chain = new MessageFactoryChain();
                chain.factories = factories;
                Charset charset = ProtoUtil2.utf8Charset;
                this.delegate = chain;
                return;
            case 11:
                this.delegate = new ArrayList<>();
                return;
            default:
                this.delegate = new WeakHashMap<>();
                return;
        }
    }

    /**
     * Used where the caller already owns the delegate, as readKeyset does with type 16.
     */
    public MultiHolder(Object delegate, byte type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null, so it must be assigned before any method that casts it is called.
     */
    public MultiHolder(byte type, boolean unused) {
        this.type = type;
    }

    public MultiHolder(View view) {
        this.type = 22;
        // API level 30 and up gets the modern controller, which also receives the view through its
        // field; on level 29, for example, the legacy controller is used instead.
        if (Build.VERSION.SDK_INT >= 30) {
            ModernViewController controller = new ModernViewController(view, (byte) 25);
            controller.view = view;
            this.delegate = controller;
        } else {
            this.delegate = new LegacyViewController(view, (byte) 25);
        }
    }

    /**
     * Type 18 pairs with dispatchPending and dispatchPendingTimed, which throw after the default
     * dispatch whenever this list has any element.
     */
    public MultiHolder(ArrayList list, ListOptions options) {
        this.type = 18;
        this.delegate = FrozenList.copyOf(list);
    }

    public MultiHolder(float first, float second, AnimationVector vector) {
        this.type = 25;
        // One spring per vector component, all sharing first and second; a vector of size 3 yields
        // three animations, and the one at index 2, built from vector.get(2), is what get(2) later
        // returns.
        int size = vector.size();
        SpringFloatAnimation[] animations = new SpringFloatAnimation[size];
        for (int i = 0; i < size; i++) {
            animations[i] = new SpringFloatAnimation(first, second, vector.get(i));
        }
        this.delegate = animations;
    }

    /**
     * The first read skips the lock; when it sees null, the read is repeated under the class lock,
     * so a thread that lost the race returns the holder the winner stored instead of creating a
     * second one.
     */
    public static MultiHolder getInstance() {
        MultiHolder g = instance;
        if(g == null) {
            synchronized (MultiHolder.class) {
                g = instance;
                if(g == null) {
                    MultiHolder n = new MultiHolder((byte) 0);
                    g = n;
                    instance = n;
                }
                return g;
            }
        }
        return g;
    }

    // Builds the dependency graph and keeps the resulting session snapshot.
    public MultiHolder(Context context, SharedHandle handle, ConfigSource2 config) {
        this.type = 2;
        // The getClass calls throw NullPointerException on a null context or handle before any
        // wiring happens.
        context.getClass();
        handle.getClass();
        // The registry's fields are assigned as each provider is created, so later factories and
        // the scoped factories that receive the registry can reach earlier providers through it.
        ListenerRegistry registry = new ListenerRegistry();
        registry.self = registry;
        Registry2 contextInstance = Registry2.of(context);
        registry.contextInstance = contextInstance;
        // Each factory below is wrapped once by DependencyProvider.wrap, and that one wrapped
        // object is handed to every consumer; cacheProvider, for instance, goes to the first set,
        // the state factory and the auth factory.
        DependencyProvider sharedProvider = DependencyProvider.wrap(MapUtils.INSTANCE_FACTORY);
        registry.sharedProvider = sharedProvider;
        Registry2 handleInstance = Registry2.of(handle);
        registry.handleInstance = handleInstance;
        DependencyProvider clientProvider = DependencyProvider.wrap(
            new ClientFactory(contextInstance, sharedProvider, handleInstance)
        );

        DependencyProvider firstServiceProvider = DependencyProvider.wrap(
            new ServiceFactory(contextInstance, handleInstance, ((byte)2))
        );

        DependencyProvider secondServiceProvider = DependencyProvider.wrap(
            new ServiceFactory(contextInstance, handleInstance, ((byte)3))
        );

        DependencyProvider handleProvider = DependencyProvider.wrap(handleInstance);

        DependencyProvider baseProvider = DependencyProvider.wrap(
            new ProviderFactory(handleProvider, sharedProvider, ((byte)0))
        );

        DependencyProvider stateProvider = DependencyProvider.wrap(BaseViewState.DEFAULT);

        Registry2 configInstance = Registry2.of(config);
        registry.configInstance = configInstance;

        DependencyProvider configProvider = DependencyProvider.wrap(
            new ConfigFactory(baseProvider, stateProvider, configInstance, ((byte)6))
        );
        registry.configProvider = configProvider;
        DependencyProvider handleServiceProvider = DependencyProvider.wrap(
            new ServiceFactory(handleInstance, configInstance, ((byte)1))
        );
        registry.serviceProvider = handleServiceProvider;
        DependencyProvider cacheProvider = DependencyProvider.wrap(
            new CacheFactory(contextInstance, configProvider, handleInstance, handleServiceProvider, configInstance)
        );
        registry.cacheProvider = cacheProvider;
        int sizeHint = SetSupplier.SIZE_HINT;
        // The first set holds four providers (client, two service variants, cache), matching the
        // capacity of 4; SetSupplier receives it together with an empty second list.
        List firstList = new ArrayList<>(4);
        List firstEmpty = Collections.EMPTY_LIST;
        firstList.add(clientProvider);
        firstList.add(firstServiceProvider);
        firstList.add(secondServiceProvider);
        firstList.add(cacheProvider);
        SetSupplier firstSet = new SetSupplier(firstList, firstEmpty);
        // Three scoped factories share the registry and differ only by the bytes 0, 1 and 2; each
        // is wrapped in a singleton factory that feeds the session factory.
        ScopedFactory firstScope = new ScopedFactory(registry, (byte) 0);
        DependencyProvider firstSingleton = DependencyProvider.wrap(
            new SingletonFactory(firstScope, (byte) 27)
        );
        ScopedFactory secondScope = new ScopedFactory(registry, (byte) 1);
        DependencyProvider secondSingleton = DependencyProvider.wrap(
            new SingletonFactory(secondScope, (byte) 28)
        );
        ScopedFactory thirdScope = new ScopedFactory(registry, (byte) 2);
        DependencyProvider thirdSingleton = DependencyProvider.wrap(
            new SingletonFactory(thirdScope, (byte) 29)
        );

        // Created after cacheProvider because it takes it as input; registry.stateProvider is set
        // right after.
        DependencyProvider stateFactoryProvider = DependencyProvider.wrap(
            new ProviderFactory(sharedProvider, cacheProvider, (byte) 1)
        );
        registry.stateProvider = stateFactoryProvider;
        DependencyProvider sessionFactoryProvider = DependencyProvider.wrap(
            new SessionFactory(firstSingleton, secondSingleton, thirdSingleton, configInstance, handleInstance, stateFactoryProvider)
        );

        DependencyProvider authProvider = DependencyProvider.wrap(
            new AuthFactory(configInstance, sessionFactoryProvider, cacheProvider, handleInstance, stateFactoryProvider, (byte) 1)
        );

        DependencyProvider handleModuleProvider = DependencyProvider.wrap(
                new Module(handleInstance, (byte)4)
        );
        registry.moduleProvider = handleModuleProvider;
        DependencyProvider firstLoggerProvider = DependencyProvider.wrap(
            new LoggerFactory(contextInstance, stateFactoryProvider, configInstance, handleModuleProvider, (byte) 5)
        );

        DependencyProvider secondLoggerProvider = DependencyProvider.wrap(
            new LoggerFactory(contextInstance, stateFactoryProvider, handleModuleProvider, configInstance, (byte) 6)
        );
        // The second set holds auth plus the first two loggers, and the component factory combines
        // it with the first set.
        List secondList = new ArrayList<>(3);
        List secondEmpty = Collections.EMPTY_LIST;
        secondList.add(authProvider);
        secondList.add(firstLoggerProvider);
        secondList.add(secondLoggerProvider);
        SetSupplier secondSet = new SetSupplier(secondList, secondEmpty);
        DependencyProvider componentProvider = DependencyProvider.wrap(
            new ComponentFactory(firstSet, secondSet, handleInstance, stateFactoryProvider, (byte)24)
        );

        DependencyProvider dataStoreProvider = DependencyProvider.wrap(
                DataStoreFactory.DEFAULT
        );

        DependencyProvider sharedExecutorProvider = DependencyProvider.wrap(
            new ExecutorFactory(sharedProvider, (byte) 21)
        );

        // The third set reuses clientProvider, both service providers and the first two loggers,
        // so those provider objects are shared with the earlier sets rather than rebuilt.
        List thirdList = new ArrayList<>(7);
        List thirdEmpty = Collections.EMPTY_LIST;
        thirdList.add(dataStoreProvider);
        thirdList.add(clientProvider);
        thirdList.add(firstServiceProvider);
        thirdList.add(sharedExecutorProvider);
        thirdList.add(secondServiceProvider);
        thirdList.add(firstLoggerProvider);
        thirdList.add(secondLoggerProvider);
        SetSupplier thirdSet = new SetSupplier(thirdList, thirdEmpty);

        // The switch supplier gets the data-store provider both directly and as the first element
        // of the third set.
        DependencyProvider switchProvider = DependencyProvider.wrap(new SwitchSupplier(dataStoreProvider, thirdSet, (byte) 16));
        registry.switchProvider = switchProvider;
        DependencyProvider executorProvider = DependencyProvider.wrap(new ExecutorFactory(stateFactoryProvider, (byte) 9));
        registry.executorProvider = executorProvider;
        DependencyProvider thirdLoggerProvider = DependencyProvider.wrap(new LoggerFactory(contextInstance, stateFactoryProvider, executorProvider, configInstance, (byte) 4));
        registry.sessionProvider = DependencyProvider.wrap(
            new ControllerFactory(componentProvider, authProvider, switchProvider, stateFactoryProvider, configProvider, thirdLoggerProvider, configInstance)
        );
        registry.contextModuleProvider = DependencyProvider.wrap(
            new Module(contextInstance, (byte) 3)
        );
        registry.handleModuleProvider = DependencyProvider.wrap(
            new Module(handleInstance, (byte) 5)
        );
        // Resolving sessionProvider yields the controller factory's result; this SessionSnapshot
        // is what getToken, getTokenForView and forwardTouchEvent read from delegate.
        this.delegate = (SessionSnapshot) ((DependencyProvider) registry.sessionProvider).get();
    }

    /**
     * Reads a stored keyset, decrypts its encrypted part with the given cipher and returns a type
     * 16 holder whose delegate is the decrypted KeysetData, which getPrimitive and toString use.
     */
    public static final MultiHolder readKeyset(
        KeysetSource source, Cipher2 cipher) throws CharConversionException, FileNotFoundException,
            GeneralSecurityException, InvalidDataException {

        Keyset2 keysetInfo = Keyset2.parseFrom(source.read(), Parser.defaultInstance());
        // A zero-length encrypted keyset is rejected before decryption is attempted.
        if (keysetInfo.encryptedKeyset().size() == 0) {
            NewArrayList.throwGeneralSecurity("empty keyset");
            return null;
        }

        KeysetData keyset;
        try {
            // Decrypts with an empty byte array as the second argument, then parses the returned
            // bytes with the default parser.
            byte[] serializedKeyset = cipher.decrypt(
                keysetInfo.encryptedKeyset().toBytes(),
                new byte[0]
            );
            keyset = KeysetData.parseFrom(serializedKeyset, Parser.defaultInstance());
            // A decrypted keyset with no keys raises GeneralSecurityException directly; the catch
            // below handles only InvalidDataException, so this error is not rewritten.
            if (keyset.keyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
        } catch (InvalidDataException e) {
            // Parse failures of the decrypted bytes surface as a corrupted-key-material security
            // error instead of InvalidDataException.
            NewArrayList.throwGeneralSecurity("invalid keyset, corrupted key material");
            return null;
        }

        return new MultiHolder(keyset, (byte) 16);

    }

    /**
     * Waits for the snapshot's pending request, transforms it through a Fetcher and returns the
     * resulting string, or a fixed string on timeout, failure or interrupt.
     */
    public final String getToken(Context context) {
        SessionSnapshot snapshot = (SessionSnapshot) this.delegate;
        ErrorPolicy policy = snapshot.policy;
        Scheduler scheduler = snapshot.scheduler;
        long lastUpdate = snapshot.lastUpdateMillis;
        // A hit needs caching on and a fresh cache: with lastUpdate 1000, now 1500 and ttl 600,
        // 500 <= 600 is a hit, while at now 1700 the 700 ms elapsed is not.
        boolean isHit = snapshot.cached && System.currentTimeMillis() - lastUpdate <= snapshot.cacheTtlMillis;
        // The trace opened here is ended in finally on every exit path, together with
        // policy.finish().
        Trace trace = scheduler.newTrace(3);
        try {
            try {
                trace.begin();
                final Deferred pending;
                RequestParams2 params = snapshot.requestState;
                // The pending future is read under the params lock; a missing one hits throw null,
                // raising NullPointerException, which the Throwable branch records on the trace
                // and rethrows.
                synchronized (params) {
                    if(params.pending == null) {
                        throw null;
                    }
                    pending = params.pending;
                }
                // The wait bound depends on the hit: cachedTimeoutMillis for a fresh cache,
                // timeoutMillis otherwise.
                return (String) ErrorFactory.transform(
                    pending, new Fetcher(snapshot, context, (byte) 14), Empty.INSTANCE)
                        .get(isHit ? snapshot.cachedTimeoutMillis : snapshot.timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                // On timeout a fresh cache resolves a fallback value from lastUpdate; a stale one
                // reports code 56 and returns "17".
                if (isHit) {
                    return ((FallbackResolver) snapshot.fallback.get()).resolve(lastUpdate);
                } else {
                    scheduler.report(56);
                    return "17";
                }
            } catch (ExecutionException e) {
                // Records the underlying cause when present, else the wrapper itself, then returns
                // "3".
                trace.fail(e.getCause() != null ? e.getCause() : e);
                return "3";
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers further up can still see it, then returns
                // an empty string.
                Thread.currentThread().interrupt();
                trace.fail(e);
                return "";
            } catch (Throwable e) {
                trace.fail(e);
                throw e;
            }
        } finally {
            trace.end();
            policy.finish();
        }
    }

    /**
     * Same flow as getToken without the cache check: the fetcher also carries str and view, and
     * the wait uses timeoutMillis alone.
     */
    public final String getTokenForView(Context context, String str, View view) {
        SessionSnapshot snapshot = (SessionSnapshot) this.delegate;
        ErrorPolicy policy = snapshot.policy;
        Scheduler scheduler = snapshot.scheduler;
        Trace trace = scheduler.newTrace(5);
        try {
            try {
                trace.begin();
                final Deferred pending;
                RequestParams2 params = snapshot.requestState;
                synchronized (params) {
                    if(params.pending == null) {
                        throw null;
                    }
                    pending = params.pending;
                }
                return (String) ErrorFactory.transform(
                    pending, new Fetcher2(snapshot, context, str, view, (byte) 7), Empty.INSTANCE)
                        .get(snapshot.timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                // Timeouts here report code 58, where getToken reports 56, and return "17".
                scheduler.report(58);
                return "17";
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    cause = e;
                }

                trace.fail(cause);
                return "3";
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                trace.fail(e);
                return "";
            } catch (Throwable e) {
                trace.fail(e);
                throw e;
            }
        } finally {
            trace.end();
            policy.finish();
        }
    }

    /**
     * Sends the event to the loader's current sink; when sinkRef yields null, code 54 is reported
     * and the event is dropped.
     */
    public final void forwardTouchEvent(MotionEvent event) {
        RetryingFutureLoader loader = ((SessionSnapshot) this.delegate).loader;
        Sink2 sink = (Sink2) loader.sinkRef.get();
        if (sink == null) {
            loader.scheduler.report(54);
            return;
        }
        sink.onTouch(event);
    }

    private final void ignoreError(Throwable error) {
    }

    /**
     * Marks the editor pending and looks the key up while holding the store's lock; when nothing
     * is stored it returns null and the pending flag stays set.
     */
    public final EntryResult openEntry() {
        StoreEditor editor = (StoreEditor) this.delegate;
        DiskStore store = (DiskStore) editor.store;
        StoredEntry entry;
        synchronized (store) {
            editor.setPending(true);
            entry = store.lookup(((EntryKey) editor.key).value);
        }
        if (entry != null) {
            return new EntryResult(entry, (byte) 3);
        }
        return null;
    }

    @Override
    public final void removeEntries(ArrayList list, boolean removed) {
        // The size call makes a null list fail with NullPointerException before anything else.
        list.size();
        // When removed is false nothing happens; otherwise every element of list is removed from
        // the store's items while holding that collection's lock.
        if (removed) {
            synchronized (((EntryStore) this.delegate).items) {
                ((EntryStore) this.delegate).items.removeAll(list);
            }
            return;
        }
    }

    /**
     * Type 12 holders wrap an ExploreFilterActivity; every other type is treated as a Task2 whose
     * activity is a ShopActivity, and both show a two-text message dialog with listener tag 0 or
     * 1.
     */
    @Override
    public final void navigate(String first, String second) {
        switch (this.type) {
            case 12: {
                ExploreFilterActivity activity = (ExploreFilterActivity) this.delegate;
                activity.showMessageDialog(first, second, null, new FilterDialogListener(activity, (byte) 0));
                return;
            }
            default: {
                Task2 task = (Task2) this.delegate;
                ((ShopActivity) task.activity).showMessageDialog(first, second, null, new ShopDialogListener(task, (byte) 1));
                return;
            }
        }

    }

    /**
     * Builds a primitive for primitiveClass from the held keyset: validates enabled keys, groups
     * one primitive per enabled key by output prefix, records the primary, then lets the
     * registered wrapper combine them.
     */
    public final Object getPrimitive(Class primitiveClass) throws GeneralSecurityException {
        PrimitiveAdapter adapter = (PrimitiveAdapter) WrapperRegistry.wrappers.get(primitiveClass);
        Class inputClass;
        // A missing adapter and an adapter without an input class are both reported as no wrapper
        // found.
        if (adapter == null) {
            inputClass = null;
        } else {
            inputClass = adapter.inputClass();
        }
        if (inputClass == null) {
            throw new GeneralSecurityException("No wrapper found for ".concat(primitiveClass.getName()));
        }
        KeysetData keyset = (KeysetData) this.delegate;
        int defaultIndex = ProtoConverter.DEFAULT_INDEX;
        int primaryId = keyset.primaryKeyId();
        // These track how many keys are enabled, whether the primary id was seen, and whether all
        // enabled keys are asymmetric public.
        int enabledCount = 0;
        boolean hasPrimary = false;
        boolean allPublic = true;
        // Validates the enabled keys before any primitive is built.
        for (KeyEntry entry : (List<KeyEntry>) keyset.keys()) {
            if (entry.status() == KeyState.ENABLED) {
                if (!entry.hasKeyData()) {
                    throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(entry.keyId())));
                }
                if (entry.outputPrefixType() == KeyStatus.UNKNOWN_PREFIX) {
                    throw new GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(entry.keyId())));
                }
                if (entry.status() == KeyState.UNKNOWN_STATUS) {
                    throw new GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(entry.keyId())));
                }
                // Seeing the primary id twice among enabled keys is an error.
                if (entry.keyId() == primaryId) {
                    if (hasPrimary) {
                        NewArrayList.throwGeneralSecurity("keyset contains multiple primary keys");
                        return null;
                    }
                    hasPrimary = true;
                }
                // A single enabled key that is not asymmetric public is enough to make allPublic
                // false.
                if (entry.keyData().materialType() != KeyType.ASYMMETRIC_PUBLIC) {
                    allPublic = false;
                }
                enabledCount++;
            }
        }
        if (enabledCount == 0) {
            NewArrayList.throwGeneralSecurity("keyset must contain at least one ENABLED key");
            return null;
        }
        // A missing primary is accepted only when all enabled keys are asymmetric public; two
        // enabled symmetric keys with neither matching primaryKeyId fail here.
        if (!hasPrimary && !allPublic) {
            NewArrayList.throwGeneralSecurity("keyset doesn't contain a valid primary key");
            return null;
        }
        // first holds the input class, second maps prefix keys to lists of entries, and third
        // receives the primary entry once found.
        TripleHolder primitives = new TripleHolder();
        primitives.second = new ConcurrentHashMap<>();
        primitives.first = inputClass;
        Class storedClass = (Class) primitives.first;
        for (KeyEntry entry : (List<KeyEntry>) keyset.keys()) {
            KeyState status = entry.status();
            KeyState enabled = KeyState.ENABLED;
            if (status == enabled) {
                Object primitive = WrapperRegistry.createPrimitive(entry.keyData().typeUrl(), entry.keyData().value(), inputClass);
                ConcurrentHashMap entries = (ConcurrentHashMap) primitives.second;
                if (entry.status() != enabled) {
                    NewArrayList.throwGeneralSecurity("only ENABLED key is allowed");
                    return null;
                }
                byte[] bs;
                // LEGACY and CRUNCHY use a 0 byte and TINK a 1 byte, each followed by the key id
                // in ByteBuffer's default big-endian order, so key id 258 with TINK gives 01 00 00
                // 01 02; RAW uses ViewFinder.RAW_PREFIX.
                switch (entry.outputPrefixType()) {
                    case LEGACY:
                    case CRUNCHY:
                        bs = ByteBuffer.allocate(5).put((byte) 0).putInt(entry.keyId()).array();
                        break;
                    case TINK:
                        bs = ByteBuffer.allocate(5).put((byte) 1).putInt(entry.keyId()).array();
                        break;
                    case RAW:
                        bs = ViewFinder.RAW_PREFIX;
                        break;
                    default:
                        NewArrayList.throwGeneralSecurity("unknown output prefix type");
                        return null;
                }
                KeyState entryStatus = entry.status();
                KeyStatus prefixType = entry.outputPrefixType();
                KeysetEntry keysetEntry = new KeysetEntry(primitive, bs, entryStatus, prefixType);

                ArrayList single = new ArrayList<>();
                single.add(keysetEntry);
                byte[] identifier = keysetEntry.identifier();
                KeysetKey key = new KeysetKey(identifier);
                // put returns any list already stored under the same prefix; if one existed, it is
                // replaced by a new list with the old entries followed by the new one, so keys
                // sharing a prefix are kept in keyset order.
                List previous = (List) entries.put(key, Collections.unmodifiableList(single));
                if (previous != null) {
                    ArrayList merged = new ArrayList<>();
                    merged.addAll(previous);
                    merged.add(keysetEntry);
                    entries.put(key, Collections.unmodifiableList(merged));
                }
                // The primary must be enabled and already reachable through its own identifier in
                // the map built so far before it is stored in third.
                if (entry.keyId() == keyset.primaryKeyId()) {
                    if (keysetEntry.status != enabled) {
                        ArgumentChecks.fail("the primary entry has to be ENABLED");
                        return null;
                    }
                    if (primitives.lookup(keysetEntry.identifier()).isEmpty()) {
                        ArgumentChecks.fail("the primary entry cannot be set to an entry which is not held by this primitive set");
                        return null;
                    }
                    primitives.third = keysetEntry;
                }
            }
        }
        // The wrapper is looked up again, and its input class must equal the class stored in first
        // before it wraps the set.
        PrimitiveAdapter wrapper = (PrimitiveAdapter) WrapperRegistry.wrappers.get(primitiveClass);
        if (wrapper == null) {
            throw new GeneralSecurityException("No wrapper found for ".concat(storedClass.getName()));
        }
        if (!wrapper.inputClass().equals(storedClass)) {
            throw new GeneralSecurityException("Wrong input primitive class, expected " + wrapper.inputClass() + ", got " + storedClass);
        }
        return wrapper.wrap(primitives);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        Filter filter = (Filter) this.delegate;
        // The filter is refreshed only when applyTypeface returns true.
        if (filter.applyTypeface(typeface)) {
            filter.refresh(false);
        }
    }

    /**
     * Asks the held factory for a provider and wraps the returned object in the boundary interface
     * with ProxyFactory.wrap; getProfileStore, getStatics and getWebkitToCompatConverter follow
     * the same pattern.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView view) {
        return (WebViewProviderBoundaryInterface) ProxyFactory.wrap(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(view));
    }

    /**
     * Type 14 ignores success; any other type runs the held DelayedRunnable.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            case 14:
                return;
            default:
                ((DelayedRunnable) this.delegate).run();
                return;
        }
    }

    /**
     * Shows a single-text dialog rather than loading anything; the type split matches navigate,
     * with listener tags 1 and 2.
     */
    @Override
    public final void loadUrl(String text) {
        switch (this.type) {
        case 12: {
            ExploreFilterActivity activity = (ExploreFilterActivity) this.delegate;
            activity.showSimpleDialog(text, null, new FilterDialogListener(activity, (byte) 1));
            return;
        }
        default: {
            Task2 task = (Task2) this.delegate;
            ((ShopActivity) task.activity).showSimpleDialog(text, null, new ShopDialogListener(task, (byte) 2));
            return;
        }
        }

    }

    /**
     * Passes the time and frame on with the Bone array kept in the third slot of the delegate.
     */
    @Override
    public final void dispatchFrame(long time, Frame frame) {
        SerializationUtils.dispatch(time, frame, (Bone[]) ((TripleHolder) this.delegate).third);
    }

    /**
     * Posts the failure to TalkPlusHttp.MAIN_HANDLER instead of handling it on the calling thread.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        Handler handler = TalkPlusHttp.MAIN_HANDLER;
        SpecialLikeBinding binding = (SpecialLikeBinding) this.delegate;
        handler.post(new FailureHandler(binding, e, (byte) 9));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read to a string before posting, so the blocking read happens on the
        // callback thread and only the string reaches the handler; an IOException from the read
        // propagates to the caller.
        String body = response.body().string();
        Handler handler = TalkPlusHttp.MAIN_HANDLER;
        SpecialLikeBinding binding = (SpecialLikeBinding) this.delegate;
        handler.post(new ResponseHandler(response, binding, body, (byte) 1));
    }

    /**
     * Only type 14 reacts, by closing the held response body; other types ignore failures.
     */
    @Override
    public final void onFailure(Throwable error) {
        switch (this.type) {
            case 14:
                ((ResponseBody2) this.delegate).close();
                return;
            default:
                return;
        }

    }

    /**
     * Holds the reporter's lock for the whole handling, so concurrent crashes are processed one at
     * a time: builds a message, logs it at debug level when enabled, submits a CrashHandlerTask to
     * the background executor and blocks until it finishes.
     */
    public final void handleUncaughtException(SettingsSource settings, Thread thread, Throwable error) {
        CrashReporter reporter = (CrashReporter) this.delegate;
        synchronized (reporter) {
            StringBuilder builder = new StringBuilder("Handling uncaught exception \"");
            builder.append(error);
            builder.append("\" from thread ");
            builder.append(thread.getName());
            String message = builder.toString();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, (Throwable)null);
            }

            DeviceUtils.checkThread();
            long currentTimeMillis = System.currentTimeMillis();
            DefaultHelper helper = (DefaultHelper) reporter.backgroundWorker.executor;
            CrashHandlerTask handlerTask = new CrashHandlerTask(reporter, currentTimeMillis, error, thread, settings);
            Task task = helper.submit(handlerTask);

            // Timeouts and other failures while waiting are only logged, and the method returns
            // normally either way.
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", (Throwable)null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }

        }
    }

    /**
     * Returns the factory's feature list as is, without the proxy wrapping the other boundary
     * getters apply.
     */
    @Override
    public final String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * Runs the interface's default dispatch first, then throws an exception built from the
     * iterator if the frozen list holds any element; dispatchPending below does the same without
     * the time.
     */
    @Override
    public final void dispatchPendingTimed(OperationDescriptor descriptor, long time, Result previous, Result current) {
        DefaultDispatcher.super.dispatchPendingTimed(descriptor, time, previous, current);
        Iterator iterator = ((FrozenList) this.delegate).iterator();
        if (iterator.hasNext()) {
            throw HashUtils.createException(iterator);
        }
    }

    @Override
    public final void dispatchPending(OperationDescriptor descriptor, Result previous, Result current) {
        DefaultDispatcher.super.dispatchPending(descriptor, previous, current);
        Iterator iterator = ((FrozenList) this.delegate).iterator();
        if (iterator.hasNext()) {
            throw HashUtils.createException(iterator);
        }

    }

    /**
     * Returns the animation built for component index; an index outside 0 to size-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final FloatAnimation get(int index) {
        return ((SpringFloatAnimation[]) this.delegate)[index];
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) ProxyFactory.wrap(ProfileStoreBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getProfileStore());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) ProxyFactory.wrap(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) ProxyFactory.wrap(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    /**
     * The scale is written and invalidated only when the factor changes, but the scene is relaid
     * out on every call.
     */
    @Override
    public final void setScale(float factor) {
        Scene scene = (Scene) this.delegate;
        Scale scale = scene.viewport.scale;
        if (scale.factor != factor) {
            scale.factor = factor;
            scale.invalidate(false);
        }

        scene.relayout(scene.bounds);
    }

    /**
     * Copies the left, top and right insets into the holder, applies them and returns insets
     * unchanged.
     */
    @Override
    public final InsetsValues onApplyWindowInsets(View view, InsetsValues insets) {
        InsetsHolder holder = (InsetsHolder) this.delegate;
        holder.leftInset = insets.left();
        holder.topInset = insets.top();
        holder.rightInset = insets.right();
        holder.applyInsets();
        return insets;
    }

    /**
     * Type 16 holders, as made by readKeyset, print the keyset summary; others use the inherited
     * toString.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 16:
                return ProtoConverter.summarize((KeysetData) this.delegate).toString();
            default:
                return super.toString();
        }
    }

}
