/*
 * Bundles unrelated roles behind one class: a keyset of key entries, a billing event logger, a
 * crypto helper for auth payloads, a lazily filled flag table, a forwarding byte source, a
 * storage-backend registry, and ad, consent and task callbacks. Each constructor fixes the role by
 * setting the byte kind and the untyped slots payload and extra. Every method casts those slots to
 * its role's types, so it works only on an instance built by the matching constructor. Only
 * toString, runAction and onFailure branch on kind. The logging methods share the vitals in
 * payload and the transport in extra, and the keyset methods share the entry list in payload.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.internal.zzaa;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because one class implements all these interfaces, an instance answers correctly only for the
 * interface its constructor prepared. For example, read, getUri, close and getHeaders forward to
 * payload as a ByteSource, which only the ByteSource constructor or a generic constructor given a
 * source sets up.
 */
public class AdSignalHandler
    implements ConnectionFailureListener,
        DatabaseFunction,
        CacheDirectorySupplier,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        ByteSourceFactory,
        ResultCallback,
        RewardedAdPresenter,
        NativeAd.OnNativeAdLoadedListener,
        RequestConfigurer,
        ResponseInfoProvider,
        ByteSource,
        OnCompleteListener {
    /**
     * Shared crypto-helper instance used by getInstance. It is replaced whenever a different app
     * name is requested, so alternating between two names reruns the whole crypto setup on every
     * switch.
     */
    public static AdSignalHandler instance;
    /**
     * Fixed per instance by the constructor: 1 cache directory, 9 billing logger, 16 keyset, 19
     * byte source, 21 crypto helper, 22 flag table, 23 backend registry. Other values come from
     * callers of the generic constructors; runAction and onFailure react to 7 and 10.
     */
    public final byte kind;
    /**
     * First role slot; its runtime type depends entirely on which constructor ran. Some roles
     * replace it later: logging methods store updated vitals here, and asFile stores the created
     * cache directory.
     */
    public Object payload;
    /**
     * Second role slot, such as the billing transport, the key manager, an executor or the options
     * map, depending on the constructor.
     */
    public Object extra;

    /**
     * Builds the registry of storage backends: payload maps each backend name to its backend and
     * extra collects extra backends. Backends with an empty name are skipped with a warning rather
     * than rejected.
     */
    public AdSignalHandler(ArrayList list) {
        kind = 23;
        // Collections.EMPTY_LIST has no elements, so the iterator check below finds nothing and
        // extra ends up as an empty list.
        List extraBackends = Collections.EMPTY_LIST;
        payload = new HashMap<>();
        extra = new ArrayList<>();
        for (StorageBackend backend : (ArrayList<StorageBackend>) list) {
            if (TextUtils.isEmpty(backend.getName())) {
                Log.w("MobStore.FileStorage", "Cannot register backend, name empty");
                continue;
            }
            // HashMap.put returns the backend previously stored under the same name, so a non-null
            // result means two backends share a name and construction fails.
            StorageBackend previous = (StorageBackend) ((HashMap) payload).put(backend.getName(), backend);
            if (previous != null) {
                String previousName = previous.getClass().getCanonicalName();
                String backendName = backend.getClass().getCanonicalName();
                // The 30 extra characters cover the fixed text: "Cannot override Backend " has 24
                // and " with " has 6. With names of 10 and 12 characters the builder starts at 52.
                int capacity = String.valueOf(previousName).length() + 30 + String.valueOf(backendName).length();
                Failures.illegalArgument(StringUtil.concat(new StringBuilder(capacity), "Cannot override Backend ", previousName, " with ", backendName));
                throw null;
            }
        }
        Iterator iterator = extraBackends.iterator();
        if (iterator.hasNext()) {
            throw IterationErrors.unexpectedElement(iterator);
        }
        ((ArrayList) extra).addAll(extraBackends);
    }

  /**
   * Builds a keyset holding one new entry for keyParameters, given a random id and made primary.
   * Entries already in the fresh context lose their primary flag first, so the new entry is the
   * only primary. Validation errors are reported and yield null, while a reused id throws
   * GeneralSecurityException.
   */
  public static final AdSignalHandler fromBuilder(KeyParameters keyParameters) throws GeneralSecurityException {
    MessageContext context = new MessageContext((byte) 17);
    ArrayList entries = (ArrayList) context.entries;
    KeysetEntryBuilder newEntry = new KeysetEntryBuilder(keyParameters);
    IdStrategy randomId = IdStrategy.RANDOM;
    newEntry.idStrategy = randomId;
    newEntry.primary = true;
    int size = entries.size();
    int i = 0;
    while (i < size) {
      Object o = entries.get(i);
      i++;
      ((KeysetEntryBuilder) o).primary = false;
    }
    entries.add(newEntry);
    // The context may be built only once; a second build reports an error and returns null.
    if (context.built) {
      Logger2.reportError("KeysetHandle.Builder#build must only be called once");
      return null;
    }
    context.built = true;
    int size1 = entries.size();
    ArrayList list = new ArrayList<>(size1);
    // Enforces ordering of id strategies: a random-id entry may be followed only by other
    // random-id entries. For example, [random, fixed] is rejected, while [fixed, random] passes.
    for (int index = 0; index < entries.size() - 1; index++) {
      if (((KeysetEntryBuilder) entries.get(index)).idStrategy == randomId
          && ((KeysetEntryBuilder) entries.get(index + 1)).idStrategy != randomId) {
        Logger2.reportError("Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'.");
        return null;
      }
    }
    HashSet set = new HashSet<>();
    int size2 = entries.size();
    Integer num = null;
    // Assigns each entry its id, creates its key and wraps it in a KeysetEntry, while tracking
    // which id is primary.
    for (int i2 = 0; i2 < size2; i2++) {
      KeysetEntryBuilder entry = (KeysetEntryBuilder) entries.get(i2);
      entry.getClass();
      KeyParameters parameters = entry.parameters;
      IdStrategy strategy = entry.idStrategy;
      if (strategy != null) {
        int id;
        if (strategy == randomId) {
          // Draw random non-zero ids until one is not yet taken.
          id = 0;
          while (id == 0 || set.contains(id)) {
            int token = IdGenerator.token;
            id = 0;
            while (id == 0) {
              byte[] bs = RandomBytes.generate(4);
              // Packs the four random bytes big-endian with bs[0] as the high byte. Bytes 0x01,
              // 0x02, 0x03, 0x04 give 0x01020304 = 16909060. A zero result is drawn again by the
              // inner loop.
              id = (bs[3] & 0xFF) | ((bs[0] & 0xFF) << 24 | (bs[1] & 0xFF) << 16 | (bs[2] & 0xFF) << 8);
            }
          }
        } else {
          id = 0;
        }
        Integer boxedId = id;
        // Rejects an id already given to an earlier entry of this keyset.
        if (set.contains(boxedId)) {
          throw new GeneralSecurityException(StringBuilderHelper.wrapInt(new StringBuilder(String.valueOf(id).length() + 31), "Id ", id, " is used twice in the keyset"));
        }
        set.add(boxedId);
        // The key receives the id only when its parameters demand an id requirement; otherwise it
        // gets null and the id is kept just on the entry.
        Integer num1 = true != parameters.hasIdRequirement() ? null : boxedId;
        Preconditions4 key = KeysetBuilder.instance.createKey(parameters, num1);
        boolean isPrimary = entry.primary;
        // New entries get status value 3, which isUsableStatus accepts, and are marked as parsed
        // successfully.
        KeysetEntry keysetEntry = new KeysetEntry(key, 3, id, isPrimary, false);
        // num holds the id of the first primary entry; a second primary reports an error and
        // returns null.
        if (isPrimary) {
          if (num == null) {
            num = boxedId;
          } else {
            Logger2.reportError("Two primaries were set");
            return null;
          }
        }
        list.add(keysetEntry);
      } else {
        Logger2.reportError("No ID was set (with withFixedId or withRandomId)");
        return null;
      }
    }
    if (num == null) {
      Logger2.reportError("No primary was set");
      return null;
    }
    HashMap options = (HashMap) context.options;
    // The keyset constructor repeats the duplicate-id and primary checks when
    // validateKeysetsOnParsing is on.
    AdSignalHandler handler = new AdSignalHandler(options, list);

    // If an UnsupportedOption is present in the options map, the build fails even after the
    // handler was created.
    if (options.get(UnsupportedOption.class) != null) {
      ErrorReporter.fail();
      return null;
    }
    return handler;
  }

  /**
   * Converts a key proto into a serialization. When the output prefix type value is 5 the id
   * requirement is null; for every other value it is the key's id.
   */
  public static KeySerialization parseKey(KeyProto key) throws GeneralSecurityException {
    int i = key.getKeyId();
    return KeySerialization.create(
        key.getKeyData().getTypeUrl(),
        key.getKeyData().getValue(),
        ProtoEnums.toKeyMaterialType(key.getKeyData().getKeyMaterialTypeValue()),
        ProtoEnums.toOutputPrefixType(key.getOutputPrefixTypeValue()),
        key.getOutputPrefixTypeValue() == 5 ? null : Integer.valueOf(i));
  }

  /**
   * True only for status values 3, 4 and 5, since i - 2 must be 1, 2 or 3. For example, 2 gives 0
   * and is false, 3 gives 1 and is true, and 6 gives 4 and is false.
   */
  public static boolean isUsableStatus(int i) {
    int i2 = i - 2;
    return i2 == 1 || i2 == 2 || i2 == 3;
  }

    /** Builds a firebase user. */
    public static zzae buildFirebaseUser(AppInstance app, UserResponse response) {
        // The first identity in the list comes from the response itself, followed by one zzaa per
        // provider. A null or empty provider list adds nothing. A null extraInfo becomes an empty
        // list, so user.m is never left null by this method.
        Preconditions4.checkNotNull(app);
        Preconditions4.checkNotNull(response);
        List arrayList = new ArrayList();
        arrayList.add(new zzaa(response));
        List list = (List) response.providers.items;
        if (!(list == null || list.isEmpty())) {
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(new zzaa((ProviderUserInfo) list.get(i)));
            }
        }
        zzae user = new zzae(app, arrayList);
        user.i = new zzag(response.lastSignInTimestamp, response.creationTimestamp);
        user.j = response.tenantId;
        user.k = response.anonymous;
        user.i(ReflectionHelper.toFactorList(response.factorInfo));
        List list2 = response.extraInfo;
        if (list2 == null) {
            list2 = new ArrayList();
        }
        user.m = list2;
        return user;
    }

  /** Returns the shared instance, recreating it when the app name differs. */
  public static AdSignalHandler getInstance(Context context, String appName) {
    // For a kind 21 instance, payload holds the app name, so the comparison is against the name
    // the current instance was built for.
    if (instance == null || !((String) instance.payload).equals(appName)) {
       instance = new AdSignalHandler(context, appName);
    }
    return instance;
  }

  /**
   * Parses every key proto into a KeysetEntry. Keys whose object identifier has a registered
   * parser are fully parsed, and the rest are wrapped as LegacyKey. A null or empty keyset reports
   * an error and returns null.
   */
  public static final AdSignalHandler parseKeyset(KeysetProto keyset) throws GeneralSecurityException {
    if (keyset == null || keyset.getKeyCount() <= 0) {
      Logger2.reportError("empty keyset");
      return null;
    }

    List arrayList = new ArrayList(keyset.getKeyCount());
    for (KeyProto key : (List<KeyProto>) keyset.getKeyList()) {
      int i = key.getKeyId();
      Preconditions4 parsedKey;
      boolean parseFailed = false;
      try {
        KeySerialization serialization = parseKey(key);
        SerializationRegistry registryHolder = SerializationRegistry.instance;
        ParserRegistry registry = (ParserRegistry) registryHolder.registryRef.get();
        registry.getClass();
        ParserIndex index = new ParserIndex(KeySerialization.class, (IdentifierBytes) serialization.objectIdentifier);
        if (!registry.parsers.containsKey(index)) {
          parsedKey = new LegacyKey(serialization);
        } else {
          parsedKey = registryHolder.parseKey(serialization);
        }
      } catch (GeneralSecurityException e) {
        // With validateKeysetsOnParsing on, a parse failure aborts the whole keyset. Otherwise the
        // key is kept as a LegacyKey and flagged parseFailed, so getEntry and getPrimitive reject
        // it later.
        if (((AtomicBoolean) ValidationFlags.validateKeysetsOnParsing.value).get()) {
          throw e;
        }
        parseFailed = true;
        parsedKey = new LegacyKey(parseKey(key));
      }
      // The status check applies only under the validation flag; without it, entries with unusable
      // statuses are kept and filtered later by getEntry or getPrimitive.
      if (((AtomicBoolean) ValidationFlags.validateKeysetsOnParsing.value).get() && !isUsableStatus(key.getStatusValue())) {
        Logger2.reportError("Parsing of a single key failed " +
            "(wrong status) " +
            "and Tink is configured via validateKeysetsOnParsing to reject such keysets.");
        return null;
      }
      // An entry is primary when its id equals the keyset's primary key id, so every key sharing
      // that id is marked primary.
      arrayList.add(new KeysetEntry(parsedKey, key.getStatusValue(), i, i == keyset.getPrimaryKeyId(), parseFailed));
    }
    // Wrapping the list as unmodifiable keeps the entry order fixed, which getPrimitive relies on
    // to match entries to proto keys by index.
    arrayList = Collections.unmodifiableList(arrayList);
    AdSignalHandler handler = new AdSignalHandler(new HashMap(), arrayList);
    return handler;
  }

    private final void ignoreThrowable(Throwable th) {}

  private final void ignoreObject(Object obj) {}

    /**
     * Stores the event code into the shared vitals in payload, so all later logs carry it as well.
     * A non-zero timestamp is applied only to the copy sent with this event, and 0 keeps the
     * stored timestamp. Any throwable is logged and swallowed.
     */
    public final void logWithDelay(EventRecord eventLogger, int code, long timestamp) {
        try {
            MessageBuilder builder = (VitalsBuilder) ((ClientVitals) this.payload).toBuilder();
            builder.copyOnWrite();
            ClientVitals.setEventCode((ClientVitals) builder.instance, code);
            ClientVitals vitals = (ClientVitals) builder.build();
            this.payload = vitals;
            if (timestamp != 0L) {
                VitalsBuilder vitalsBuilder = (VitalsBuilder) vitals.toBuilder();
                vitalsBuilder.setTimestamp(timestamp);
                vitals = (ClientVitals) vitalsBuilder.build();
            }
            logEventInternal(eventLogger, vitals);
        }
        catch (Throwable throwable) {
            Log2.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Lazily creates the string flag for slot primiveId. If another thread fills the slot first,
     * compareAndSet fails and the loop exits because the slot is no longer null, so the other
     * thread's flag is returned and this one is dropped. An index outside the array size set in
     * the constructor throws IndexOutOfBoundsException.
     */
    public final FlagValue getOrCreateValue(int primiveId, String primiveName, String gameKey) {
        AtomicReferenceArray values = (AtomicReferenceArray) this.payload;
        FlagValue value = (FlagValue) values.get(primiveId);
        if (value == null) {
            FlagStore store = (FlagStore) ((FlagFactory) this.extra).store;
            StringFlag created = new StringFlag(primiveName, store, gameKey);
            do {
                if (values.compareAndSet(primiveId, null, created)) {
                    return created;
                }
            } while (values.get(primiveId) == null);
            FlagValue existing = (FlagValue) values.get(primiveId);
            existing.getClass();
            return existing;
        }
        return value;
    }

    /**
     * Sends a copy of the record with its backgrounded flag set and leaves the stored vitals
     * unchanged. Despite its name, flags is used as the vitals timestamp when non-zero.
     */
    public final void logEventWithFlag(EventRecord eventLogger, long flags, boolean backgrounded) {
        try {
            MessageBuilder recordBuilder = (EventRecordBuilder) eventLogger.toBuilder();
            MessageBuilder flagsBuilder = (EventFlagsBuilder) eventLogger.getFlags().toBuilder();
            flagsBuilder.copyOnWrite();
            EventFlags.setBackgrounded((EventFlags) flagsBuilder.instance, backgrounded);
            recordBuilder.copyOnWrite();
            EventRecord.setFlags((EventRecord) recordBuilder.instance, (EventFlags) flagsBuilder.build());
            EventRecord record = (EventRecord) recordBuilder.build();
            ClientVitals vitals = (ClientVitals) this.payload;
            if (flags != 0L) {
                VitalsBuilder vitalsBuilder = (VitalsBuilder) vitals.toBuilder();
                vitalsBuilder.setTimestamp(flags);
                vitals = (ClientVitals) vitalsBuilder.build();
            }
            logEventInternal(record, vitals);
        }
        catch (Throwable throwable) {
            Log2.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Returns the entry at index only if it is in range, has a usable status and parsed correctly.
     * For example, index 2 in a keyset of size 2 fails the range check.
     */
    public final KeysetEntry getEntry(int index) {
        List list = (List) this.payload;
        if (index < 0 || index >= list.size()) {
            int size = list.size();
            // The 34 extra characters are "Invalid index " (14) plus " for keyset of size " (20).
            PreconditionErrors.fail(StringUtil.concatInts(index, size, "Invalid index ", " for keyset of size ", new StringBuilder(String.valueOf(index).length() + 34 + String.valueOf(size).length())));

            return null;
        }
        KeysetEntry entry = (KeysetEntry) list.get(index);
        if (!isUsableStatus(entry.statusValue)) {
            // The 42 extra characters are "Keyset-Entry at position " (25) plus " has wrong
            // status" (17).
            ImageUtils.fail(StringBuilderHelper.wrapInt(new StringBuilder(String.valueOf(index).length() + 42), "Keyset-Entry at position ", index, " has wrong status"));

            return null;
        }
        if (entry.parseFailed) {
            // The 48 extra characters are "Keyset-Entry at position " (25) plus " didn't parse
            // correctly" (23).
            ImageUtils.fail(StringBuilderHelper.wrapInt(new StringBuilder(String.valueOf(index).length() + 48), "Keyset-Entry at position ", index, " didn't parse correctly"));

            return null;
        }

        return (KeysetEntry) list.get(index);
    }

    /**
     * Combines logWithCode and logEventWithFlag in one step. The code is saved permanently into
     * payload, the record is copied with the backgrounded flag, and a non-zero timestamp affects
     * only this event's vitals.
     */
    public final void logEventWithCode(EventRecord eventLogger, int code, long timestamp, boolean backgrounded) {
        try {
            MessageBuilder builder = (VitalsBuilder) ((ClientVitals) this.payload).toBuilder();
            builder.copyOnWrite();
            ClientVitals.setEventCode((ClientVitals) builder.instance, code);
            this.payload = (ClientVitals) builder.build();
            MessageBuilder recordBuilder = (EventRecordBuilder) eventLogger.toBuilder();
            MessageBuilder flagsBuilder = (EventFlagsBuilder) eventLogger.getFlags().toBuilder();
            flagsBuilder.copyOnWrite();
            EventFlags.setBackgrounded((EventFlags) flagsBuilder.instance, backgrounded);
            recordBuilder.copyOnWrite();
            EventRecord.setFlags((EventRecord) recordBuilder.instance, (EventFlags) flagsBuilder.build());
            EventRecord record = (EventRecord) recordBuilder.build();
            ClientVitals vitals = (ClientVitals) this.payload;
            if (timestamp != 0L) {
                VitalsBuilder vitalsBuilder = (VitalsBuilder) vitals.toBuilder();
                vitalsBuilder.setTimestamp(timestamp);
                vitals = (ClientVitals) vitalsBuilder.build();
            }
            logEventInternal(record, vitals);
        }
        catch (Throwable throwable) {
            Log2.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Sends an onError event with the message and the action string held in extra. A null bridge
     * skips sending without any error.
     */
    public final void dispatchError(String msg) {
        try {
            JSONObject jSONObject = new JSONObject().put("message", msg).put("action", (String) this.extra);
            EventDispatcher dispatcher = (WebViewBridge) this.payload;
            if (dispatcher != null) {
                dispatcher.sendEvent("onError", jSONObject);
            }
        }
        catch (JSONException e) {
            int initMarker = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzg("Error occurred while dispatching error event.", e);
        }
    }

    /**
     * Checks the serialized keyset before asking the factory for a primitive. It requires at least
     * one counted key and a single primary among them, unless every counted key has key material
     * type value 5. It then rejects the keyset if any entry failed parsing or has an unusable
     * status.
     */
    public final Object getPrimitive(PrimitiveFactory factory, Class clazz) throws GeneralSecurityException {
        List list = (List) this.payload;
        KeysetProto keyset = toProto();
        int token = KeysetInfo.token;
        int primaryKeyId = keyset.getPrimaryKeyId();
        int i = 0;
        int enabledCount = 0;
        int hasPrimary = 0;
        int allPublic = 1;
        for (KeyProto key : (List<KeyProto>) keyset.getKeyList()) {
            // Only keys with status value 3 are checked and counted; all others are skipped
            // entirely.
            if (key.getStatusValue() != 3) continue;
            if (!key.hasKeyData()) {
                throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(key.getKeyId())));
            }
            if (key.getOutputPrefixTypeValue() == 2) {
                throw new GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(key.getKeyId())));
            }
            if (key.getStatusValue() == 2) {
                throw new GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(key.getKeyId())));
            }
            if (key.getKeyId() == primaryKeyId) {
                if (hasPrimary != 0) {
                    Logger2.reportError("keyset contains multiple primary keys");
                    return null;
                }
                hasPrimary = 1;
            }
            // allPublic starts at 1 and drops to 0 as soon as any counted key's material type
            // value differs from 5.
            allPublic &= key.getKeyData().getKeyMaterialTypeValue() != 5 ? 0 : 1;
            enabledCount++;
        }
        if (enabledCount == 0) {
            Logger2.reportError("keyset must contain at least one ENABLED key");
            return null;
        }
        // Two counted keys of material type value 5 with no primary pass this check, but one key
        // of value 5 and one of another value fail it.
        if (hasPrimary == 0 && allPublic == 0) {
            Logger2.reportError("keyset doesn't contain a valid primary key");
            return null;
        }
        // toProto writes keys in list order, so proto key i belongs to entry i and the type URL in
        // the message identifies the failing entry.
        while (i < list.size()) {
            if (!((KeysetEntry) list.get(i)).parseFailed && isUsableStatus(((KeysetEntry) list.get(i)).statusValue)) {
                i++;
                continue;
            }
            String typeUrl = keyset.getKey(i).getKeyData().getTypeUrl();
            // 44 covers "Key parsing of key with index " (30) plus " and type_url " (14), and 32
            // covers " failed, unable to get primitive".
            int capacity = String.valueOf(typeUrl).length() + (String.valueOf(i).length() + 44) + 32;
            StringBuilder builder = new StringBuilder(capacity);
            TextJoiner.appendLabeled(builder, "Key parsing of key with index ", i, " and type_url ", typeUrl);
            throw new GeneralSecurityException(builder.append(" failed, unable to get primitive").toString());
        }
        return factory.create(this, clazz);
    }

    /**
     * The same as logEventWithFlag but for impression records: the stored vitals stay unchanged
     * and a non-zero timestamp applies only to this impression.
     */
    public final void logEventInternalWithStatus(ImpressionRecord legacyNewGameKitLogImpression, long timestamp, boolean backgrounded) {
        try {
            MessageBuilder recordBuilder = (ImpressionRecordBuilder) legacyNewGameKitLogImpression.toBuilder();
            MessageBuilder flagsBuilder = (EventFlagsBuilder) legacyNewGameKitLogImpression.getFlags().toBuilder();
            flagsBuilder.copyOnWrite();
            EventFlags.setBackgrounded((EventFlags) flagsBuilder.instance, backgrounded);
            recordBuilder.copyOnWrite();
            ImpressionRecord.setFlags((ImpressionRecord) recordBuilder.instance, (EventFlags) flagsBuilder.build());
            ImpressionRecord record = (ImpressionRecord) recordBuilder.build();
            ClientVitals vitals = (ClientVitals) this.payload;
            if (timestamp != 0L) {
                VitalsBuilder vitalsBuilder = (VitalsBuilder) vitals.toBuilder();
                vitalsBuilder.setTimestamp(timestamp);
                vitals = (ClientVitals) vitalsBuilder.build();
            }
            logImpressionInternal(record, vitals);
        }
        catch (Throwable throwable) {
            Log2.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Dispatches a size changed event.
     *
     * @param x left position
     * @param y top position
     * @param width width bounds
     * @param height height bounds
     */
    public final void dispatchSizeChanged(int x, int y, int width, int height) {
        // payload is cast and used without a null check, so this method needs a kind whose payload
        // is a WebViewBridge. Only a JSONException is caught here.
        try {
            JSONObject jSONObject =
                    new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
            ((WebViewBridge) payload).sendEvent("onSizeChanged", jSONObject);
        } catch (JSONException e) {
            int initMarker = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzg("Error occurred while dispatching size change.", e);
        }
    }

    /**
     * Delivers the event to each registered listener on its handler's thread. Listeners whose
     * looper thread has died are skipped. On the listener's own looper the task runs at once;
     * otherwise it is posted. Iterating a CopyOnWriteArrayList uses a snapshot, so listeners added
     * during dispatch miss this event.
     */
    public final void dispatchEvent(PlaybackEvent gameEvent) {
        for (ListenerEntry receiver : (CopyOnWriteArrayList<ListenerEntry>) extra) {
            EventListener listener = receiver.listener;
            Handler handler = receiver.handler;
            DispatchTask task = new DispatchTask(gameEvent, listener, (byte) 5);
            String description = PlatformUtil.description;
            Looper looper = handler.getLooper();
            if (looper.getThread().isAlive()) {
                if (looper == Looper.myLooper()) {
                    task.run();
                    continue;
                }
                handler.post(task);
            }
        }
    }

    /**
     * Wraps the event log with the current vitals and sends it; failures are logged, not thrown.
     */
    public final void logEventLog(EventLog eventLog) {
        try {
            LogEntryBuilder builder = LogEntry.newBuilder();
            builder.setVitals((ClientVitals) this.payload);
            builder.copyOnWrite();
            LogEntry.setEventLog((LogEntry) builder.instance, eventLog);
            LogEntry entry = (LogEntry) builder.build();
            ((BillingTransport) extra).send(entry);
        } catch (Throwable th) {
            Log2.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Logs a billing-result update as an action record of kind 4. A null result still sends the
     * action, just without a result record. A non-zero ms overrides the timestamp for this entry
     * only.
     */
    public final void logBillingResult(BillingResult result, long ms) {
        try {
            MessageBuilder actionBuilder = ActionRecord.newBuilder();
            actionBuilder.copyOnWrite();
            ActionRecord.setKind((ActionRecord) actionBuilder.instance, 4);
            ActionType type = ActionType.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            actionBuilder.copyOnWrite();
            ActionRecord.setAction((ActionRecord) actionBuilder.instance, type);
            if (result != null) {
                ResultRecordBuilder resultBuilder = ResultRecord.newBuilder();
                resultBuilder.setResponseCode(result.getResponseCode());
                String debugMessage = result.getDebugMessage();
                resultBuilder.copyOnWrite();
                ResultRecord.setDebugMessage((ResultRecord) resultBuilder.instance, debugMessage);
                actionBuilder.copyOnWrite();
                ActionRecord.setResult((ActionRecord) actionBuilder.instance, (ResultRecord) resultBuilder.build());
            }
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            ClientVitals clientVital = (ClientVitals) payload;
            if (ms != 0L) {
                VitalsBuilder vitalsBuilder = (VitalsBuilder) clientVital.toBuilder();
                vitalsBuilder.setTimestamp(ms);
                clientVital = (ClientVitals) vitalsBuilder.build();
            }
            entryBuilder.setVitals(clientVital);
            entryBuilder.copyOnWrite();
            LogEntry.setActionRecord((LogEntry) entryBuilder.instance, (ActionRecord) actionBuilder.build());
            LogEntry entry = (LogEntry) entryBuilder.build();
            ((BillingTransport) extra).send(entry);
        } catch (Throwable th) {
            Log2.warn("BillingLogger", "Unable to log.", th);
        }
    }

    public final void dispatchStateChanged(String state) {
        try {
            JSONObject jSONObject = (new JSONObject()).put("state", state);
            ((WebViewBridge) payload).sendEvent("onStateChanged", jSONObject);
        } catch (JSONException e) {
            int initMarker = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzg("Error occurred while dispatching state change.", e);
        }
    }

    /**
     * Dispatches a screen information changed event.
     *
     * @param screenWidth Screen width
     * @param screenHeight Screen height
     * @param maxSizeWidth Maximum size width
     * @param maxSizeHeight Maximum size height
     * @param rotation Screen rotation
     * @param density Screen density
     */
    public final void dispatchScreenInfo(
            int screenWidth,
            int screenHeight,
            int maxSizeWidth,
            int maxSizeHeight,
            int rotation,
            float density) {
        // Issue the event.
        try {
            // Density is stored as a double, and the other five values as ints.
            JSONObject jSONObject = new JSONObject().put("width", screenWidth).put("height", screenHeight);
            jSONObject.put("maxSizeWidth", maxSizeWidth);
            jSONObject.put("maxSizeHeight", maxSizeHeight);
            jSONObject.put("density", (double) density);
            jSONObject.put("rotation", rotation);
            ((WebViewBridge) this.payload).sendEvent("onScreenInfoChanged", jSONObject);
        } catch (JSONException e) {
            int initMarker = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzg("Error occurred while obtaining screen information.", e);
        }
    }

    /**
     * Clears any action before setting kind 2 and the event type, so the record carries the event
     * type instead of an action.
     */
    public final void logTypeEvent(EventType eventType) {
        try {
            LogEntryBuilder builder = LogEntry.newBuilder();
            builder.setVitals((ClientVitals) this.payload);
            MessageBuilder eventKindExtension = ActionRecord.newBuilder();
            eventKindExtension.copyOnWrite();
            ActionRecord.clearAction((ActionRecord) eventKindExtension.instance);
            eventKindExtension.copyOnWrite();
            ActionRecord.setKind((ActionRecord) eventKindExtension.instance, 2);
            eventKindExtension.copyOnWrite();
            ActionRecord.setEventType((ActionRecord) eventKindExtension.instance, eventType);
            builder.copyOnWrite();
            LogEntry.setActionRecord((LogEntry) builder.instance, (ActionRecord) eventKindExtension.build());
            LogEntry entry = (LogEntry) builder.build();
            ((BillingTransport) this.extra).send(entry);
        } catch (Throwable throwable) {
            Log2.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Attaches the billing client event to the current vitals and sends it through the transport
     * in extra.
     */
    public final void logBillingEvent(BillingClientEvent billingClientEvent) {
        try {
            BillingTransport billingLogger = (BillingTransport) this.extra;
            LogEntryBuilder clientAnalyticsEventWithVitals = LogEntry.newBuilder();
            clientAnalyticsEventWithVitals.setVitals((ClientVitals) this.payload);
            clientAnalyticsEventWithVitals.copyOnWrite();
            LogEntry.setBillingClientEvent((LogEntry) clientAnalyticsEventWithVitals.instance, billingClientEvent);
            billingLogger.send((LogEntry) clientAnalyticsEventWithVitals.build());
        } catch (Throwable throwable) {
            Log2.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Links a credential to a user through one of four operations, each wired with the same app,
     * user, callback and result handler and run by submitTask. If the user's f list already
     * contains credential.e(), a failed task with status 17015 is returned and nothing runs.
     */
    public final Task signInWithCredential(AppInstance firebaseApp, FirebaseUser firebaseUser, AuthCredential credential, String str, AuthResultCallback iderToken) {
        Preconditions4.checkNotNull(firebaseApp);
        Preconditions4.checkNotNull(credential);
        Preconditions4.checkNotNull(firebaseUser);
        List f = ((zzae) firebaseUser).f;
        if (f != null && f.contains(credential.e())) {
            return Tasks.forException(AuthExceptions.fromStatus(new Status(17015, null, null, null)));
        }
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential credential1 = (EmailAuthCredential) credential;
            // An email credential with an empty c is handled by the operation that receives str;
            // any other email credential uses mode 3.
            if (TextUtils.isEmpty(credential1.c)) {
                AuthOperation emailOperation = new EmailLinkOperation(credential1, str);
                emailOperation.app = firebaseApp;
                emailOperation.user = firebaseUser;
                emailOperation.callback = iderToken;
                emailOperation.resultHandler = iderToken;
                return submitTask(emailOperation);
            }
            AuthOperation credentialOperation = new CredentialOperation(credential1, (byte) 3);
            credentialOperation.app = firebaseApp;
            credentialOperation.user = firebaseUser;
            credentialOperation.callback = iderToken;
            credentialOperation.resultHandler = iderToken;
            return submitTask(credentialOperation);
        } else if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential credential1 = (PhoneAuthCredential) credential;
            // Pending phone verifications are cleared before a phone credential is submitted.
            PhoneVerificationCache.pending.clear();
            AuthOperation credentialOperation = new CredentialOperation(credential1, (byte) 2);
            credentialOperation.app = firebaseApp;
            credentialOperation.user = firebaseUser;
            credentialOperation.callback = iderToken;
            credentialOperation.resultHandler = iderToken;
            return submitTask(credentialOperation);
        } else {
            AuthOperation genericOperation = new GenericCredentialOperation(credential);
            genericOperation.app = firebaseApp;
            genericOperation.user = firebaseUser;
            genericOperation.callback = iderToken;
            genericOperation.resultHandler = iderToken;
            return submitTask(genericOperation);
        }
    }

    /**
     * A null details object is ignored; otherwise it is sent with the current vitals.
     */
    public final void logDetails(EventDetails details) {
        if (details == null) {
            return;
        }
        try {
            LogEntryBuilder builder = LogEntry.newBuilder();
            ClientVitals clientVital = (ClientVitals) this.payload;
            builder.setVitals(clientVital);
            builder.copyOnWrite();
            LogEntry.setDetails((LogEntry) builder.instance, details);
            BillingTransport billingLogger = (BillingTransport) this.extra;
            billingLogger.send((LogEntry) builder.build());
        } catch (Throwable th) {
            Log2.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Common sink for event records: it attaches the given vitals, not necessarily payload, and
     * sends the entry through the transport in extra. A null record is ignored.
     */
    public final void logEventInternal(EventRecord record, ClientVitals eventWithVitals) {
        if (record == null) {
            return;
        }
        try {
            LogEntryBuilder clientAnalyticsEventWithVitals = LogEntry.newBuilder();
            clientAnalyticsEventWithVitals.setVitals(eventWithVitals);
            clientAnalyticsEventWithVitals.copyOnWrite();
            LogEntry.setEventRecord((LogEntry) clientAnalyticsEventWithVitals.instance, record);
            LogEntry entry = (LogEntry) clientAnalyticsEventWithVitals.build();
            BillingTransport billingLogger = (BillingTransport) extra;
            billingLogger.send(entry);
        } catch (Throwable th) {
            Log2.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Impression counterpart of logEventInternal, with the same null handling and the same error
     * swallowing.
     */
    public final void logImpressionInternal(ImpressionRecord record, ClientVitals eventWithVitals) {
        if (record == null) {
            return;
        }
        try {
            LogEntryBuilder builder = LogEntry.newBuilder();
            builder.setVitals(eventWithVitals);
            builder.copyOnWrite();
            LogEntry.setImpressionRecord((LogEntry) builder.instance, record);
            BillingTransport billingLogger = (BillingTransport) this.extra;
            billingLogger.send((LogEntry) builder.build());
        } catch (Throwable th) {
            Log2.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Records the requested URI in extra before opening. The finally block then replaces it with
     * the wrapped source's URI when that is non-null, even if opening threw. getHeaders is called,
     * but its result is discarded.
     */
    @Override
    public final long open(SourceRequest request) throws SourceException {
        final ByteSource source = (ByteSource) this.payload;
        this.extra = request.uri;
        Collections.emptyMap();

        try {
            return source.open(request);
        }
        finally {
            final Uri uri = source.getUri();
            if (uri != null) {
                this.extra = uri;
            }
            source.getHeaders();
        }
    }

    /**
     * Any throwable from the adapter is wrapped in AdapterException, logged, and rethrown as
     * AdShowException carrying the original cause.
     */
    @Override
    public final void showRewardedVideo(boolean immersive, Context context, RewardedAdConfig config) throws AdShowException {
        try {
            final RewardedAdapterWrapper wrapper = (RewardedAdapterWrapper) ((RewardedAdHolder) this.payload).wrapper;
            wrapper.setImmersiveMode(immersive);

            try {
                wrapper.adapter.zzp();
            }
            catch (Throwable t) {
                throw new AdapterException(t);
            }
        }
        catch (AdapterException e) {
            int initMarker = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzj("Cannot show rewarded video.", e);
            throw new AdShowException(e.getCause());
        }
    }

    /**
     * getClass throws NullPointerException on a null listener before anything is forwarded.
     */
    @Override
    public final void addTransferListener(TransferObserver transferListener) {
        transferListener.getClass();
        ((ByteSource) this.payload).addTransferListener(transferListener);
    }

    /**
     * Works on a copy, so the builder in payload is unchanged. The request is stored under the key
     * in extra, and that key's state is set to true.
     */
    @Override
    public final RequestBuilder setRequest(RequestSpec request) {
        final RequestBuilder builder = ((RequestBuilder) this.payload).copy();
        final String key = (String) this.extra;
        builder.putRequest(key, request);

        ((HashMap) builder.states).put(key, Boolean.TRUE);
        return builder;
    }

    /**
     * The runner receives the completion source, and the returned task completes when the runner
     * sets a result on that source. extra must be an Executor for this role.
     */
    public final Task submitTask(AuthOperation request) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        ((Executor) extra).execute(new OperationRunner(this, request, taskCompletionSource, (byte) 16));
        return taskCompletionSource.getTask();
    }

    /**
     * Boolean counterpart of getOrCreateValue. The flag comes from the factory in extra, and the
     * same compareAndSet race handling returns whichever flag reached the slot first.
     */
    public final FlagValue getOrCreateBoolean(int primiveId, String primiveName, boolean defaultValue) {
        AtomicReferenceArray values = (AtomicReferenceArray) this.payload;
        FlagValue value = (FlagValue) values.get(primiveId);
        if (value == null) {
            BooleanFlag created = ((FlagFactory) this.extra).createBooleanFlag(primiveName, defaultValue);
            do {
                if (values.compareAndSet(primiveId, null, created)) {
                    return created;
                }
            } while (values.get(primiveId) == null);
            FlagValue existing = (FlagValue) values.get(primiveId);
            existing.getClass();
            return existing;
        }
        return value;
    }

    /**
     * Logs with the stored vitals unchanged; a null record is ignored by logEventInternal.
     */
    public final void logEventSimple(EventRecord record) {
        try {
            logEventInternal(record, (ClientVitals) this.payload);
        } catch (Throwable th) {
            Log2.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Removes the completion source in extra from the tracker's pending set under the tracker's
     * lock, whatever the task's outcome.
     */
    @Override
    public final void onComplete(Task task) {
        TaskTracker tracker = (TaskTracker) this.payload;
        TaskCompletionSource source = (TaskCompletionSource) this.extra;
        synchronized (tracker.lock) {
            tracker.pending.remove(source);
        }
    }

    /**
     * Shows the loaded form on the activity in payload, with the dismissal listener in extra.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        form.show((Activity) payload, (ConsentForm.OnConsentFormDismissedListener) extra);
    }

    /**
     * Passes the ad and the string in extra to the delivery target in payload.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        ((NativeAdDelivery) payload).deliver(ad, (String) extra);
    }

  /**
   * The connection result is not inspected. Any failure fails the future with the same message
   * while holding the client state's lock.
   */
  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult) {
     synchronized (((ClientState) extra).lock) {
       ((ResultFuture) this.payload).failWith(new RuntimeException("Connection failed."));
     }
  }

    /**
     * Object-to-enum lookup in the map in extra, the reverse direction of convertProtoEnum. A
     * missing mapping throws instead of returning null.
     */
    public final Enum getEnumValue(Object o) throws GeneralSecurityException {
        Enum value = (Enum) ((Map) this.extra).get(o);
        if (value != null) {
            return value;
        }
        throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(o)));
    }

    /**
     * Decodes str as URL-safe Base64 (flag 8 in android.util.Base64) and decrypts it to UTF-8 text
     * with the hybrid decrypter from the managed keyset. It returns null when the key manager
     * failed to initialize or decryption fails.
     */
    public final String decrypt(String str) {
        CryptoKeysetManager manager = (CryptoKeysetManager) this.extra;
        if (manager != null) {
            try {
                byte[] decode;
                String str2;
                // Locking on the manager serializes keyset access with getPublicKey on the same
                // manager.
                synchronized (manager) {
                    KeyHandle handle = manager.getKeysetHandle();
                    PrimitiveConfig config = CryptoConfigs.standard;
                    HybridDecrypter decrypter = (HybridDecrypter) handle.getPrimitive(CryptoMode.useAlternative() ? CryptoConfigs.alternative : CryptoConfigs.standard, HybridDecrypter.class);
                    decode = Base64.decode(str, 8);
                    str2 = new String(decrypter.decrypt(decode, null), StandardCharsets.UTF_8);
                }
                return str2;
            } catch (GeneralSecurityException e) {
                Log.e("FirebearCryptoHelper", "Exception encountered while decrypting bytes:\n".concat(String.valueOf(e.getMessage())));
                return null;
            }
        }
        Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload");
        return null;
    }

    /**
     * Rebuilds the keyset proto from the entry list in list order. Each primary entry sets the
     * primary key id, so if several entries are primary the last one wins.
     */
    public final KeysetProto toProto() {
        try {
            ProtoBuilder keysetBuilder = KeysetProto.newBuilder();
            for (KeysetEntry entry : (List<KeysetEntry>) this.payload) {
                Preconditions4 key = entry.key;
                int id = entry.id;
                int status = entry.statusValue;
                KeySerialization serialization = (KeySerialization) SerializationRegistry.instance.serializeKey(key);
                Integer idRequirement = key.getIdRequirement();
                // For example, a key whose parameters require id 42, stored in an entry with id 7,
                // makes serialization fail.
                if (idRequirement != null && idRequirement.intValue() != id) {
                    throw new GeneralSecurityException("Wrong ID set for key with ID requirement");
                }
                ProtoBuilder keyBuilder = KeyProto.newBuilder();
                ProtoBuilder keyDataBuilder = KeyDataProto.newBuilder();
                String typeUrl = (String) serialization.typeUrl;
                keyDataBuilder.copyOnWrite();
                ((KeyDataProto) keyDataBuilder.instance).setTypeUrl(typeUrl);
                ByteBlock value = (ByteBlock) serialization.value;
                keyDataBuilder.copyOnWrite();
                ((KeyDataProto) keyDataBuilder.instance).setValue(value);
                int materialType = ProtoEnums.fromKeyMaterialType((KeyMaterialType) serialization.keyMaterialType);
                keyDataBuilder.copyOnWrite();
                ((KeyDataProto) keyDataBuilder.instance).setKeyMaterialTypeValue(materialType);
                keyBuilder.copyOnWrite();
                ((KeyProto) keyBuilder.instance).setKeyData((KeyDataProto) keyDataBuilder.build());
                keyBuilder.copyOnWrite();
                ((KeyProto) keyBuilder.instance).setStatusValue(status);
                keyBuilder.copyOnWrite();
                ((KeyProto) keyBuilder.instance).setKeyId(id);
                int prefixType = ProtoEnums.fromOutputPrefixType((OutputPrefixType) serialization.outputPrefixType);
                keyBuilder.copyOnWrite();
                ((KeyProto) keyBuilder.instance).setOutputPrefixTypeValue(prefixType);
                KeyProto keyProto = (KeyProto) keyBuilder.build();
                keysetBuilder.copyOnWrite();
                ((KeysetProto) keysetBuilder.instance).addKey(keyProto);
                if (entry.primary) {
                    keysetBuilder.copyOnWrite();
                    ((KeysetProto) keysetBuilder.instance).setPrimaryKeyId(id);
                }
            }
            return (KeysetProto) keysetBuilder.build();
        } catch (GeneralSecurityException e) {
            ErrorUtil.rethrow(e);
            return null;
        }
    }

  /**
   * For a keyset (kind 16), prints only each key's type URL, status, prefix type and id plus the
   * primary id, so key material never appears in the text. Every other kind falls back to
   * Object.toString.
   */
  @Override
    public final String toString() {
        switch (kind) {
            case 16 -> {
                KeysetProto keyset = toProto();
                int token = KeysetInfo.token;
                ProtoBuilder infoBuilder = KeysetInfoProto.newBuilder();
                int primaryKeyId = keyset.getPrimaryKeyId();
                infoBuilder.copyOnWrite();
                ((KeysetInfoProto) infoBuilder.instance).setPrimaryKeyId(primaryKeyId);
                for (KeyProto desc : (List<KeyProto>) keyset.getKeyList()) {
                    ProtoBuilder keyInfoBuilder = KeyInfoProto.newBuilder();
                    String typeUrl = desc.getKeyData().getTypeUrl();
                    keyInfoBuilder.copyOnWrite();
                    ((KeyInfoProto) keyInfoBuilder.instance).setTypeUrl(typeUrl);
                    int status = desc.getStatusValue();
                    keyInfoBuilder.copyOnWrite();
                    ((KeyInfoProto) keyInfoBuilder.instance).setStatusValue(status);
                    int prefixType = desc.getOutputPrefixTypeValue();
                    keyInfoBuilder.copyOnWrite();
                    ((KeyInfoProto) keyInfoBuilder.instance).setOutputPrefixTypeValue(prefixType);
                    int keyId = desc.getKeyId();
                    keyInfoBuilder.copyOnWrite();
                    ((KeyInfoProto) keyInfoBuilder.instance).setKeyId(keyId);
                    KeyInfoProto keyInfo = (KeyInfoProto) keyInfoBuilder.build();
                    infoBuilder.copyOnWrite();
                    ((KeysetInfoProto) infoBuilder.instance).addKeyInfo(keyInfo);
                }
                return ((KeysetInfoProto) infoBuilder.build()).toString();
            }
            default -> {
                return super.toString();
            }
        }
    }

    /**
     * Long-valued counterpart of getOrCreateValue, with x as the flag's default and the same race
     * handling.
     */
    public final FlagValue getOrCreateWithTime(int primiveId, long x, String baseName) {
        AtomicReferenceArray values = (AtomicReferenceArray) this.payload;
        FlagValue value = (FlagValue) values.get(primiveId);
        if (value == null) {
            FlagStore store = (FlagStore) ((FlagFactory) this.extra).store;
            LongFlag created = new LongFlag(baseName, store, x);
            do {
                if (values.compareAndSet(primiveId, null, created)) {
                    return created;
                }
            } while (values.get(primiveId) == null);
            FlagValue existing = (FlagValue) values.get(primiveId);
            existing.getClass();
            return existing;
        }
        return value;
    }

    /**
     * Saves the code into the stored vitals permanently, then logs the record with those vitals.
     */
    public final void logWithCode(EventRecord eventAttributesLegacy, int code) {
        try {
            MessageBuilder builder = (VitalsBuilder) ((ClientVitals) this.payload).toBuilder();
            builder.copyOnWrite();
            ClientVitals.setEventCode((ClientVitals) builder.instance, code);
            this.payload = (ClientVitals) builder.build();
            logEventSimple(eventAttributesLegacy);
        }
        catch (Throwable throwable) {
            Log2.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Enum-to-object lookup in the map in payload; a missing mapping throws
     * GeneralSecurityException.
     */
    public final Object convertProtoEnum(ProtoEnum protoEnum) throws GeneralSecurityException {
        final Object value = ((Map) this.payload).get(protoEnum);
        if (value == null) {
            throw new GeneralSecurityException(
                    "Unable to convert proto enum: ".concat(String.valueOf(protoEnum)));
        }
        return value;
    }

    /**
     * Serializes the public half of the managed keyset and returns it as URL-safe Base64. It
     * returns null when the manager is missing or writing fails.
     */
    public final String getPublicKey() {
        CryptoKeysetManager manager = (CryptoKeysetManager) this.extra;
        if (manager == null) {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to get Public key");
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        KeysetWriter writer = new KeysetWriter(byteArrayOutputStream, (byte) 1);
        try {
            synchronized (manager) {
                KeysetSerializer.writeTo(manager.getKeysetHandle().getPublicKeysetHandle(), writer);
            }
        }
        catch (GeneralSecurityException | IOException thrown) {
            Log.e("FirebearCryptoHelper", "Exception encountered when attempting to get Public Key:\n".concat(String.valueOf(thrown.getMessage())));
            return null;
        }
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 8);
    }

    /**
     * Returns the first primary entry, skipping null entries. If that primary is not ENABLED the
     * call fails rather than looking further, and a list with no primary also fails.
     */
    public final KeysetEntry getPrimary() {
        List<KeysetEntry> list = (List<KeysetEntry>) this.payload;
        for (KeysetEntry entry : list) {
            if (entry == null || !entry.primary) continue;
            if (entry.keyStatus != KeyStatus.ENABLED) {
                ImageUtils.fail("Keyset has primary which isn't enabled");
                return null;
            }
            return entry;
        }
        ImageUtils.fail("Keyset has no valid primary");
        return null;
    }

    @Override
    public final Object insertOfflinePing(Object databaseObject) {
        PingStore store = (PingStore) this.payload;
        BufferedPing ping = (BufferedPing) this.extra;
        SQLiteDatabase database = (SQLiteDatabase) databaseObject;
        store.getClass();
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(ping.timestamp));
        contentValues.put("gws_query_id", ping.queryId);
        contentValues.put("url", ping.url);
        // The stored event_state is one less than the ping's value, so 1 is written as 0.
        contentValues.put("event_state", Integer.valueOf(ping.eventState - 1));
        database.insert("offline_buffered_pings", null, contentValues);

        zzt.zzc();
        Context context = store.context;
        zzbo zzbo2 = zzs.zzC(context);

        if (zzbo2 != null) {
            try {
                zzbo2.zzf(new WrappedContext(context));
            } catch (RemoteException e) {
                com.google.android.gms.ads.internal.util.zze.zzb("Failed to schedule offline ping sender.", e);
            }
        }

        return null;
    }

  /**
   * Kind 7 builds ad responses from the string in payload and the argument, and hands them to the
   * controller's sink together with its load listener. Kind 10 registers the handler in extra
   * under the name in payload. Every other kind does nothing.
   */
  @Override
  public final void runAction(Object o) {
    switch (kind) {
      case 7:
        String str = (String) this.payload;
        String str2 = (String) o;
        AdRequestController controller = (AdRequestController) this.extra;
        List entries = controller.currentEntries();
        RequestConfig config = controller.config;
        RequestExtras extras = controller.extras;
        ArrayList responses = controller.responseFactory.build(controller.requestContext, controller.requestInfo, false, str, str2, entries, config, extras);
        LoadListener listener = controller.loadListener;
        controller.resultSink.deliver(responses, listener);
        return;
      case 10:
        ((WebViewBridge) o).registerHandler((String) this.payload, (MessageHandler) this.extra);
        return;
      default:
        return;
    }
  }

  @Override
  public final Uri getUri() {
    return ((ByteSource) this.payload).getUri();
  }

  @Override
  public final void close() throws SourceCloseException {
    ((ByteSource) this.payload).close();
  }

  @Override
  public final Map getHeaders() {
    return ((ByteSource) this.payload).getHeaders();
  }

  /**
   * Returns extra as stored; no response info is fetched here.
   */
  @Override
  public final ResponseInfo getResponseHeaders() {
    return (ResponseInfo) this.extra;
  }

  /**
   * Lazily creates a "volley" subdirectory of the context's cache directory and caches the File in
   * payload, so later calls return the same object. The kind 1 constructor starts with a null
   * payload.
   */
  @Override
  public final File asFile() {
    File file = (File) this.payload;
    if (file != null) {
      return file;
    } else {
      File file2 = new File(((Context) this.extra).getCacheDir(), "volley");
      this.payload = file2;
      return file2;
    }
  }

  @Override
  public final int read(byte[] bArr, int i, int i2) throws IOException {
    return ((ByteSource) this.payload).read(bArr, i, i2);
  }

  /**
   * Each call takes a new source from the factory in extra and wraps it in a caching source
   * configured by the cache key, buffer size and context in payload.
   */
  @Override
  public final ByteSource getValue() {
    SourceConfig config = (SourceConfig) this.payload;
    ByteSourceFactory factory = (ByteSourceFactory) this.extra;
    final ByteSource source = factory.getValue();
    SourceCallback callback = new SourceCallback(config, (byte) 3);
    final String cacheKey = config.cacheKey;
    final int bufferSize = config.bufferSize;
    final Context context = config.context;
    return new CachingByteSource(context, source, cacheKey, bufferSize, config, callback);
  }

  /**
   * Kind 7 builds responses as in runAction but with a null second string, and delivers them with
   * a null listener. Kind 10 ignores the failure. Any other kind marks the RequestTask in extra as
   * failed with the throwable and finishes it in the queue in payload.
   */
  @Override
  public final void onFailure(Throwable th) {
    switch (kind) {
      case 7:
        AdRequestController controller = (AdRequestController) this.extra;
        ArrayList responses = controller.responseFactory.build(controller.requestContext, controller.requestInfo, false, (String) this.payload, null, controller.currentEntries(), controller.config, controller.extras);
        controller.resultSink.deliver(responses, null);
        return;
      case 10:
        return;
      default:
        RequestTask task = (RequestTask) this.extra;
        task.setError(th);
        task.setSuccessful(false);
        ((TaskQueue) this.payload).finish(task);
        return;
    }
  }

    /**
     * The argument order is reversed relative to the slots: second goes to extra and first to
     * payload. The final boolean is ignored.
     */
    public AdSignalHandler(byte kind, Object second, Object first, boolean unused) {
        this.kind = kind;
        payload = first;
        extra = second;
    }

    public AdSignalHandler(Context context) {
        kind = 1;
        this.extra = context;
        payload = null;
    }

    /**
     * Arguments map directly: first to payload, second to extra.
     */
    public AdSignalHandler(Object first, Object second, byte kind) {
        this.kind = kind;
        payload = first;
        extra = second;
    }

    /**
     * The first argument is not stored.
     */
    public AdSignalHandler(Object ignored, Object first, Object second, byte kind) {
        this.kind = kind;
        payload = first;
        extra = second;
    }

    /**
     * Sets up the key manager for one app: the preferences name and master key URI are both
     * suffixed with appName, so each app name gets its own keyset. Setup failures leave extra
     * null, which decrypt and getPublicKey report as an uninitialized manager. A null context
     * throws IllegalArgumentException, which is not caught here.
     */
    public AdSignalHandler(Context context, String appName) {
        this.kind = 21;
        this.payload = appName;
        CryptoKeysetManager manager;
        try {
            CryptoSetup.register();
            KeysetManagerBuilder builder = new KeysetManagerBuilder((byte) 24);
            String preferencesName = "com.google.firebase.auth.api.crypto.".concat(appName);
            if (context == null) {
                throw new IllegalArgumentException("need an Android context");
            }
            builder.context = context;
            builder.keysetName = "GenericIdpKeyset";
            builder.preferencesName = preferencesName;
            builder.keyTemplate = CryptoTemplates.defaultTemplate;
            String masterKeyUri = "android-keystore://firebear_master_key_id.".concat(appName);
            if (!masterKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            builder.masterKeyUri = masterKeyUri;
            manager = builder.build();
        } catch (GeneralSecurityException | IOException e) {
            Log.e("FirebearCryptoHelper",
                    "Exception encountered during crypto setup:\n".concat(String.valueOf(e.getMessage())));
            manager = null;
        }
        extra = manager;
    }

    /**
     * Any throwable during transport setup marks the transport disabled instead of failing
     * construction, so logging calls still run. Messages are serialized with their own toBytes.
     */
    public AdSignalHandler(Context context, ClientVitals vitals) {
        kind = 9;
        BillingTransport transport = new BillingTransport();
        try {
            TransportHub.initialize(context);
            transport.transport = TransportHub.getInstance().newFactory(TransportDestinations.standard)
                    .getTransport("PLAY_BILLING_LIBRARY", new EncodingName("proto"), message -> ((SerializableMessage) message).toBytes());
        } catch (Throwable e) {
            transport.disabled = true;
        }
        extra = transport;
        this.payload = vitals;
    }

    /**
     * Only kind is set; payload and extra stay null until assigned.
     */
    public AdSignalHandler(byte kind) {
        this.kind = kind;
    }

    /**
     * With validateKeysetsOnParsing on, rejects duplicate key ids and keysets without any primary
     * entry. Without the flag, the entries are accepted as given.
     */
    public AdSignalHandler(HashMap options, List entries) throws GeneralSecurityException {
        kind = 16;
        this.payload = entries;
        this.extra = options;
        if (((AtomicBoolean) ValidationFlags.validateKeysetsOnParsing.value).get()) {
            HashSet set = new HashSet<>();
            boolean hasPrimary = false;
            for (KeysetEntry entry : (List<KeysetEntry>) entries) {
                int id = entry.id;
                if (set.contains(id)) {
                    // 121 covers "KeyID " (6) plus the 115-character suffix, so id 7 gives a
                    // capacity of 122.
                    int capacity = String.valueOf(id).length() + 121;
                    String message = StringBuilderHelper.wrapInt(new StringBuilder(capacity), "KeyID ", id,
                            " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
                    throw new GeneralSecurityException(message);
                }
                set.add(id);
                hasPrimary |= entry.primary;
            }
            if (!hasPrimary) {
                Logger2.reportError("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
                throw null;
            }
        }
    }

    /**
     * The flag table has a fixed number of slots, all initially null and filled lazily by the
     * getOrCreate methods.
     */
    public AdSignalHandler(FlagFactory factory, int size) {
        kind = 22;
        this.extra = factory;
        payload = new AtomicReferenceArray<>(size);
    }

    /**
     * extra starts as Uri.EMPTY and holds the last known URI once open has run.
     */
    public AdSignalHandler(ByteSource source) {
        kind = 19;
        this.payload = source;
        extra = Uri.EMPTY;
        Collections.emptyMap();
    }
}
