/*
 * Combines several unrelated jobs in one class, and each job gives its own meaning to the six
 * untyped fields. The jobs are a file cache for downloaded URLs kept as JSON preference entries, a
 * reflective call chain, a keyset loader that reads, decrypts or generates and stores a keyset, a
 * media-period tracker, an ad event script and ad loader, an account signup request, a chained
 * async task builder, and bindings for two view layouts. A job's constructor or setter decides
 * what the fields hold, and its methods cast the fields back to those types. Calling a method on
 * an instance set up for another job fails with a ClassCastException. Within a job, state passes
 * only through these fields; for example, buildKeysetHandle puts the master key in executor before
 * readOrCreateKeyset reads it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzcl;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.firebase_auth_api.zzalh;
import com.quaranex.meeff.kr.R;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigBuilder2 implements RequestCallback {
    public static ConfigBuilder2 instance;
    public static final ClientSession sharedLock = new ClientSession();
    /**
     * Holds the Context for the cache, the Class used for the static reflective call, the
     * PrefsKeysetReader for keysets, the Long objectId for the event script, the AdRequestBuilder
     * for ad loading, the first signup value, the task source, or the first bound view, depending
     * on the job.
     */
    public Object context;
    /**
     * Holds the cache directory File, the target Class for the instance reflective calls, the
     * PrefsWriter for keysets, the event category, the SignalComponent for ad loading, the second
     * signup value, the task name, the PeriodIdList for periods, or the second bound view.
     */
    public Object cacheDir;
    /**
     * Holds the Vector of URLs being downloaded, the first reflective Method, the master key
     * alias, the event name, the ad Context, the third signup value, the signal Deferred2 for
     * tasks, the TimelineMap for periods, or the third bound view.
     */
    public Object downloadingUrls;
    /**
     * Holds the single-thread ExecutorService, the second reflective Method, the MasterKeyCipher
     * (null means keysets are stored unencrypted), the error code, the AdLoaderComponents, the
     * fourth signup value, the task List, a ConfigValue period, or the fourth bound view.
     */
    public Object executor;
    /**
     * Holds the lazy PrefsStore of cache entries, the third reflective Method, the
     * KeyTemplateHolder for new keys, the reward type, the PrefsWriter used by both overrides, the
     * target Deferred2 for tasks, a ConfigValue period, or the fifth bound view.
     */
    public Object cacheStore;
    /**
     * Holds the HttpRequester, the fourth reflective Method, the keyset manager, the reward
     * amount, the DeferredEventRouter of the last ad load, the AuthApiHolder, the DispatchFactory
     * for tasks, a ConfigValue period, or the sixth bound view.
     */
    public Object fileCache;

    /**
     * Deletes depth first: children go before their parent because File.delete fails on a
     * non-empty directory. A null argument does nothing. When listFiles returns null or an empty
     * array, only the path itself is deleted. The boolean result of delete is ignored, so a failed
     * deletion is only visible in the log line before it.
     */
    public static void deleteRecursively(File directory) {
        if (directory == null) {
            return;
        }
        if (directory.isDirectory()) {
            File[] filesList = directory.listFiles();
            if (filesList != null && filesList.length != 0) {
                int next;
                for (int index = 0; index < filesList.length; index = next) {
                    next = index + 1;
                    File item;
                    try {
                        item = filesList[index];
                    } catch (ArrayIndexOutOfBoundsException e) {
                        ErrorLogger.error(e.getMessage());
                        return;
                    }
                    deleteRecursively(item);
                }
            }
        }
        // The log line is written before the delete, whether or not the delete succeeds.
        CacheLog.debug("deleteFileOrDirectory: " + directory.getAbsolutePath());
        directory.delete();
    }

    /**
     * Sets up the download cache and then prunes stored entries whose file is missing, whose
     * timeToLive is not positive, or whose key does not start with "http". Any exception,
     * including a JSONException from a stored value, aborts construction through sneakyThrow.
     */
    public ConfigBuilder2(Context context) {
        try {
            // Calling getClass on a null context throws NullPointerException here, before any
            // field is set.
            context.getClass();
            this.context = context;
            File cacheDirectory = new File(context.getFilesDir(), "Tapjoy/Cache/");
            this.cacheDir = cacheDirectory;
            this.downloadingUrls = new Vector<>();
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.getClass();
            this.executor = executorService;
            // The store is lazy; the getValue call below forces it, so the preferences are opened
            // during construction rather than on first lookup.
            Lazy cacheStore = LazyKt.lazy(new ViewBindingSupplier(this, (byte) 29));
            this.cacheStore = cacheStore;
            this.fileCache = new HttpRequester();
            // mkdirs runs before pruning. It returns false when the directory already exists, and
            // that result is ignored.
            cacheDirectory.mkdirs();
            SharedPreferences sharedPreferences = ((PrefsStore) cacheStore.getValue()).prefs;
            // A null SharedPreferences means there are no entries to prune, and the loop is
            // skipped.
            Map all = sharedPreferences == null ? null : sharedPreferences.getAll();
            if (all != null) {
                for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                    String url = (String) entry.getKey();
                    // Each stored value is turned back into a string and parsed as JSON. A value
                    // that is not a JSON object throws, and the constructor is left partway
                    // through.
                    JSONObject jsonObject = new JSONObject(String.valueOf(entry.getValue()));
                    // These getClass calls on optString results only act as null checks; optString
                    // never returns null here because it has a default.
                    jsonObject.optString("url", jsonObject.optString("assetURL", "")).getClass();
                    String localFilePath = jsonObject.optString("localFilePath", "");
                    localFilePath.getClass();
                    // Missing timeToLive defaults to 86400 seconds. With timeToLive 3600 the
                    // computed expiry is now plus 3,600,000 ms, so the entry survives; with 0 it
                    // equals the current time and is dropped.
                    long timeToLive = jsonObject.optLong("timeToLive", 24 * 3600);
                    long currentTimeMillis = System.currentTimeMillis() + timeToLive * 1000;
                    jsonObject.optString("offerId", "");
                    File cachedFile = new File(localFilePath);
                    // The entry is dropped when its file is gone, when its timeToLive is 0 or
                    // less, or when the key fails the StringsKt.startsWith(url, "http", false) check.
                    // The file is deleted before its preference key is removed.
                    if (!cachedFile.exists() || currentTimeMillis <= System.currentTimeMillis() || !StringsKt.startsWith(url, "http", false)) {
                        cachedFile.delete();
                        ((PrefsStore) cacheStore.getValue()).remove(url);
                        CacheLog.debug("Removed invalid or expired cache entry for key: " + url);
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions such as JSONException unchanged without
            // declaring them; the throw keyword here is needed only so the statement ends the
            // method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports through callback only in the first three branches: FALSE for a null or empty path,
     * TRUE when the URL is already in progress or has a valid cache entry. In the last branch the
     * callback, tag and timestamp go to CacheUrlTask, which runs on the single-thread executor, so
     * downloads run one at a time in submission order.
     */
    public final void downloadFile(String path, String tag, long timestamp, DownloadCallback callback) {
        List<String> downloadingUrls = (List<String>) this.downloadingUrls;
        if (path == null || path.length() == 0) {
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        } else if (downloadingUrls.contains(path)) {
            CacheLog.debug("URL is already being downloaded: ".concat(path));
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
        } else if (getCacheEntry(path) != null) {
            CacheLog.debug("URL is already cached and valid: ".concat(path));
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
        } else {
            // The URL is recorded before the task is submitted, so a second call that arrives
            // while the task is still queued already sees it as in progress.
            downloadingUrls.add(path);
            ExecutorService executor = (ExecutorService) this.executor;
            executor.submit(new CacheUrlTask(this, path, callback, timestamp, tag));
        }
    }

    /**
     * Runs a four-step reflective chain. A static call of the method in downloadingUrls on the
     * class in context produces an object; on that object the method in executor is called with
     * pe.getType(), then on its result the method in cacheStore with list, then on that result the
     * method in fileCache with no arguments. A null at any step returns null. Once this instance
     * is in ErrorReporter4.reportedObjects, it returns null without trying.
     */
    public final Object invokeMethod(ProductType pe, ArrayList list) {
        Class targetClass = (Class) this.cacheDir;
        boolean reported = ErrorReporter4.reportedObjects.contains(this);
        try {
            if (!reported) {
                // A null pe throws here; the throwable is caught below, so the instance is
                // reported and the method returns null.
                pe.getClass();
                Object invoke = ReflectionHelper.callMethod((Class) this.context, null, (Method) this.downloadingUrls);
                if (invoke != null) {
                    Object invoke2 = ReflectionHelper.callMethod(targetClass, invoke, (Method) this.executor, pe.getType());
                    if (invoke2 != null) {
                        Object invoke3 = ReflectionHelper.callMethod(targetClass, invoke2, (Method) this.cacheStore, list);
                        if (invoke3 != null) {
                            return ReflectionHelper.callMethod(targetClass, invoke3, (Method) this.fileCache);
                        }
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            // Every failure in the chain, including a cast failure, is reported against this
            // instance and turned into a null result.
            ErrorReporter4.reportError(this, th);
            return null;
        }
    }

    /**
     * Tries three sources in order. With a master key, it reads and decrypts the stored keyset; a
     * decryption or parse failure is logged and falls through to reading the same bytes as a
     * plaintext keyset. A FileNotFoundException from either read leads to generating a one-key
     * keyset from the template, storing it, and returning its manager. The result wraps a builder
     * into which the read keyset was merged.
     */
    public final MultiInterfaceDelegate readOrCreateKeyset()
            throws CharConversionException, GeneralSecurityException, InvalidProtoException {
        try {
            MasterKeyCipher masterKey = (MasterKeyCipher) this.executor;
            if (masterKey != null) {
                Exception e;
                try {
                    // Only InvalidProtoException and GeneralSecurityException are caught here;
                    // other failures skip the plaintext fallback and leave the method.
                    KeysetProto keyset = (KeysetProto) KeysetHandleData.read((PrefsKeysetReader) this.context, masterKey).keyset;
                    ProtoBuilder builder = (ProtoBuilder) keyset.dynamicMethod(ProtoMethod.NEW_BUILDER);
                    builder.copyOnWrite();
                    ProtoBuilder.mergeFrom(builder.instance, keyset);
                    KeysetBuilder keysetBuilder = (KeysetBuilder) builder;
                    return new MultiInterfaceDelegate(keysetBuilder);
                } catch (InvalidProtoException invalid) {
                    e = invalid;
                } catch (GeneralSecurityException securityException) {
                    e = securityException;
                }
                Log.w("ora", "cannot decrypt keyset: ", e);
            }
            KeysetProto keyset = KeysetProto.parseFrom(((PrefsKeysetReader) this.context).readBytes(), ExtensionRegistryHolder.empty());
            // A keyset that parses but has no keys is rejected instead of being returned as an
            // empty manager.
            if (keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            ProtoBuilder builder = (ProtoBuilder) keyset.dynamicMethod(ProtoMethod.NEW_BUILDER);
            builder.copyOnWrite();
            ProtoBuilder.mergeFrom(builder.instance, keyset);
            KeysetBuilder sync = (KeysetBuilder) builder;
            return new MultiInterfaceDelegate(sync);
        } catch (FileNotFoundException notFound) {
            Log.w("ora", "keyset not found, will generate a new one", notFound);
            if ((KeyTemplateHolder) this.cacheStore != null) {
                ProtoBuilder builder = KeysetProto.newBuilder();
                MultiInterfaceDelegate manager = new MultiInterfaceDelegate(builder);
                KeyTemplateHolder template = (KeyTemplateHolder) this.cacheStore;
                // The new key is created from the template and added to a builder that starts with
                // no keys, so the keyset holds exactly that one key.
                synchronized (manager) {
                    KeyTemplateProto templateProto = template.template;
                    synchronized (manager) {
                        KeysetKey newKey = manager.newKey(templateProto);
                        builder.copyOnWrite();
                        ((KeysetProto) builder.instance).addKey(newKey);
                    }
                }
                // The primary id is taken from the first key in the keyset info. Because only one
                // key was added, this is the new key's id.
                int primaryKeyId = ProtoConverter.getKeysetInfo((KeysetProto) manager.getKeysetHandle().keyset).getFirstKeyInfo().getKeyId();
                synchronized (manager) {
                    // Searches the keys for the chosen id. A key that is missing or not ENABLED
                    // raises GeneralSecurityException instead of becoming primary.
                    int index = 0;
                    while (true) {
                        if (index >= ((KeysetProto) ((KeysetBuilder) manager.keysetBuilder).instance).getKeyCount()) {
                            String message = "key not found: " + primaryKeyId;
                            throw new GeneralSecurityException(message);
                        }
                        KeysetKey key = ((KeysetProto) ((KeysetBuilder) manager.keysetBuilder).instance).getKey(index);
                        if (key.getKeyId() == primaryKeyId) {
                            if (!key.getStatus().equals(KeyStatus.ENABLED)) {
                                String message = "cannot set key as primary because it's not enabled: " + primaryKeyId;
                                throw new GeneralSecurityException(message);
                            }
                            ProtoBuilder primaryBuilder = (KeysetBuilder) manager.keysetBuilder;
                            primaryBuilder.copyOnWrite();
                            ((KeysetProto) primaryBuilder.instance).setPrimaryKeyId(primaryKeyId);
                            break;
                        }
                        index++;
                    }
                }
                // With a master key, the keyset is encrypted, checked by a round trip, and stored
                // as an EncryptedKeysetProto. Without one, it is stored as plain keyset bytes.
                // Either way the bytes are hex-encoded into the preference named by
                // writer.prefName.
                if ((MasterKeyCipher) this.executor != null) {
                    KeysetHandleData handle = manager.getKeysetHandle();
                    PrefsWriter writer = (PrefsWriter) this.cacheDir;
                    MasterKeyCipher masterKey = (MasterKeyCipher) this.executor;
                    KeysetProto keyset = (KeysetProto) handle.keyset;
                    // Both encrypt and decrypt use the same empty associated-data array;
                    // decryption of the stored keyset only works if the reader also passes empty
                    // associated data.
                    byte[] encrypted = masterKey.encrypt(keyset.toByteArray(), new byte[0]);
                    try {
                        // Round-trip check that the encrypted keyset decrypts back to the same keyset
                        if (!KeysetProto.parseFrom(masterKey.decrypt(encrypted, new byte[0]), ExtensionRegistryHolder.empty()).equals(keyset)) {
                            throw new GeneralSecurityException("cannot encrypt keyset");
                        }
                    } catch (InvalidProtoException invalid) {
                        ErrorThrower.fail("invalid keyset, corrupted key material");
                        return null;
                    }
                    // The stored message carries both the ciphertext and the keyset info, which is
                    // derived from the plaintext keyset, so the key ids and status can be seen
                    // without decrypting.
                    ProtoBuilder encryptedBuilder = EncryptedKeysetProto.newBuilder();
                    ByteStringValue encryptedBytes = ByteStrings.copyFrom(0, encrypted.length, encrypted);
                    encryptedBuilder.copyOnWrite();
                    ((EncryptedKeysetProto) encryptedBuilder.instance).setEncryptedKeyset(encryptedBytes);
                    KeysetInfoProto keysetInfo = ProtoConverter.getKeysetInfo(keyset);
                    encryptedBuilder.copyOnWrite();
                    ((EncryptedKeysetProto) encryptedBuilder.instance).setKeysetInfo(keysetInfo);
                    ProtoMessage encryptedKeyset = (EncryptedKeysetProto) encryptedBuilder.build();
                    // commit writes synchronously and returns false on failure; that case goes to
                    // throwIoMessage instead of returning a manager whose keyset was never saved.
                    if (!((SharedPreferences.Editor) writer.editor).putString((String) writer.prefName, HexCodec.encode(encryptedKeyset.toByteArray())).commit()) {
                        CallbackAdapter.throwIoMessage("Failed to write to SharedPreferences");
                        return null;
                    }
                } else {
                    KeysetHandleData handle = manager.getKeysetHandle();
                    PrefsWriter writer = (PrefsWriter) this.cacheDir;
                    ProtoMessage keyset = (KeysetProto) handle.keyset;
                    if (!((SharedPreferences.Editor) writer.editor).putString((String) writer.prefName, HexCodec.encode(keyset.toByteArray())).commit()) {
                        CallbackAdapter.throwIoMessage("Failed to write to SharedPreferences");
                        return null;
                    }
                }
                return manager;
            }
            ErrorThrower.fail("cannot read or generate keyset");
            return null;
        }
    }

    /**
     * Runs under the instance lock so that the master key lookup, the keyset load and the
     * assignment to fileCache are never interleaved between threads. With no alias in
     * downloadingUrls, executor keeps its current value, and if that is null the keyset is read
     * and written unencrypted.
     */
    public final ProxyHandler2 buildKeysetHandle()
            throws CharConversionException, GeneralSecurityException, InvalidProtoException {
        ProxyHandler2 handle;
        synchronized (this) {
            if ((String) this.downloadingUrls != null) {
                this.executor = getMasterKeyHandle();
            }

            this.fileCache = readOrCreateKeyset();
            handle = new ProxyHandler2((byte) 2);
            handle.keysetManager = (MultiInterfaceDelegate) this.fileCache;
        }
        return handle;
    }

    /**
     * Returns a cipher for the Keystore key named by downloadingUrls and creates that key when it
     * is missing. When creating the key fails, or a newly created key cannot give a cipher, it
     * logs and returns null, which disables encryption. When a key that already existed cannot
     * give a cipher, it throws a KeyStoreException that wraps the cause instead.
     */
    public final MasterKeyCipher getMasterKeyHandle()
            throws GeneralSecurityException {
        try {
            int i = ProxyHandler2.defaultFlags;
            KeystoreClient keystore = new KeystoreClient();
            boolean left = keystore.hasKey((String) this.downloadingUrls);
            if (!left) {
                try {
                    KeystoreClient.generateNewKey((String) this.downloadingUrls);
                } catch (GeneralSecurityException | ProviderException e) {
                    int i2 = ProxyHandler2.defaultFlags;
                    Log.w("ora", "cannot use Android Keystore, it'll be disabled", e);
                    return null;
                }
            }
            try {
                return keystore.getCipher((String) this.downloadingUrls);
            } catch (GeneralSecurityException | ProviderException e) {
                // The left flag records whether the key existed before this call; an existing key
                // that cannot be used is an error, while a fresh key that cannot be used only
                // disables encryption.
                if (left) {
                    throw new KeyStoreException(
                            StringFormatter.join("the master key ", (String) this.downloadingUrls, " exists but is unusable"),
                            e);
                }
                int i5 = ProxyHandler2.defaultFlags;
                Log.w("ora", "cannot use Android Keystore, it'll be disabled", e);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up the JSON stored under assetUrl and returns a CachedResource when its expiry lies in
     * the future and its local file exists. Otherwise, for a non-empty key that is still present,
     * it treats the string stored under the key as a path, deletes that path recursively, removes
     * the key, and returns null. A missing key returns null without touching storage.
     */
    public final CachedResource getCacheEntry(String assetUrl) {
        try {
            Lazy lazy2 = (Lazy) this.cacheStore;

            String cachedJson = ((PrefsStore) lazy2.getValue()).getString(assetUrl, null);
            if (cachedJson != null) {
                JSONObject jsonObject = new JSONObject(cachedJson);
                String url = jsonObject.optString("url", jsonObject.optString("assetURL", ""));
                url.getClass();

                String localFilePath = jsonObject.optString("localFilePath", "");
                localFilePath.getClass();

                // The expiry is the current time plus timeToLive seconds, defaulting to 86400.
                // With timeToLive 600 it is now plus 600,000 ms; with 0 or less it is not in the
                // future, and the entry is removed.
                long expirationTimestamp = jsonObject.optLong("timeToLive", 24 * 3600) * 1000 + System.currentTimeMillis();

                String offerId = jsonObject.optString("offerId", "");

                CachedResource cacheEntry = new CachedResource(
                        expirationTimestamp,
                        url,
                        localFilePath,
                        offerId
                );

                if (expirationTimestamp > System.currentTimeMillis() && new File(localFilePath).exists()) {
                    return cacheEntry;
                }
                // A null assetUrl throws here. An empty one skips the removal and returns null.
                assetUrl.getClass();
                if (assetUrl.length() != 0 && ((PrefsStore) lazy2.getValue()).containsKey(assetUrl)) {
                    String tag = ((PrefsStore) lazy2.getValue()).getString(assetUrl, "");
                    if (tag != null && tag.length() != 0) {
                        deleteRecursively(new File(tag));
                    }
                    ((PrefsStore) lazy2.getValue()).remove(assetUrl);
                    CacheLog.debug("removeUrlCache -- key: ".concat(assetUrl));
                    return null;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finds the candidate that matches what the player is playing now. The current period index is
     * 0 on an empty timeline, its uid is null there, and the next ad group after the content
     * position is computed only outside ads, otherwise -1. For example, content at 10,000 ms
     * becomes 10,000,000 us, minus the period's positionInWindowUs, before the ad group lookup.
     * The first matching entry of periods wins; fallback is tried only when periods is empty.
     */
    public static ConfigValue findMatchingItem(ExoMediaPlayer player, PeriodIdList periods, ConfigValue fallback, TimelinePeriod period) {
        BaseTimeline timeline = player.getCurrentTimeline();
        // The thread check runs before playbackInfo is read directly.
        player.verifyApplicationThread();
        boolean empty = player.playbackInfo.timeline.isEmpty();
        int i;
        if (empty) {
            i = 0;
        } else {
            PlaybackState playbackInfo = player.playbackInfo;
            i = playbackInfo.timeline.getIndexOfPeriod(playbackInfo.periodId.periodUid);
        }
        Object obj;
        if (timeline.isEmpty()) {
            obj = null;
        } else {
            obj = timeline.getUidOfPeriod(i);
        }
        int i2 = !player.isPlayingAd() && !timeline.isEmpty()
                ? timeline.getPeriod(i, period, false).getAdGroupIndexAfterPositionUs(TimeUtil.msToUs(player.getContentPosition()) - period.positionInWindowUs)
                : -1;
        for (int i3 = 0; i3 < periods.size(); ++i3) {
            ConfigValue candidate = (ConfigValue) periods.get(i3);
            if (matchesPeriod(candidate, obj, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), i2)) {
                return candidate;
            }
        }
        if (periods.isEmpty() && fallback != null
                && matchesPeriod(fallback, obj, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), i2)) {
            return fallback;
        }
        return null;
    }

    /**
     * The period uid must equal period first; a null uid in periodId throws here. While an ad
     * plays, both the ad group and the ad index must match. Otherwise the candidate must be
     * content (adGroupIndex -1) with the same next ad group; for example, nextAdGroupIndex 2
     * against a computed 2 matches.
     */
    public static boolean matchesPeriod(ConfigValue periodId, Object period, boolean playingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        Object periodUid = periodId.periodUid;
        int groupIndex = periodId.adGroupIndex;
        if (!periodUid.equals(period)) {
            return false;
        }
        return (playingAd && groupIndex == adGroupIndex && periodId.adIndexInAdGroup == adIndexInAdGroup)
                || (!playingAd && groupIndex == -1 && periodId.nextAdGroupIndex == nextAdGroupIndex);
    }

    /**
     * Builds a fresh period-to-timeline map and replaces downloadingUrls with it. A non-empty
     * queue contributes each entry plus executor if it is not already in the queue. An empty queue
     * contributes cacheStore, fileCache and executor, each skipped when it equals one added
     * before, so no period is put twice.
     */
    public final void rebuildPeriods(BaseTimeline timeline) {
        TimelineMapBuilder builder = TimelineMaps.builder();
        if (!((PeriodIdList) this.cacheDir).isEmpty()) {
            int i = 0;
            PeriodIdList periods;
            while (true) {
                int size = ((PeriodIdList) this.cacheDir).size();
                periods = (PeriodIdList) this.cacheDir;
                if (i >= size) {
                    break;
                }
                putPeriodIfValid(builder, (ConfigValue) periods.get(i), timeline);
                i++;
            }
            if (!periods.contains((ConfigValue) this.executor)) {
                putPeriodIfValid(builder, (ConfigValue) this.executor, timeline);
            }
        } else {
            putPeriodIfValid(builder, (ConfigValue) this.cacheStore, timeline);
            if (!Objects.equals((ConfigValue) this.fileCache, (ConfigValue) this.cacheStore)) {
                putPeriodIfValid(builder, (ConfigValue) this.fileCache, timeline);
            }
            if (!Objects.equals((ConfigValue) this.executor, (ConfigValue) this.cacheStore)
                    && !Objects.equals((ConfigValue) this.executor, (ConfigValue) this.fileCache)) {
                putPeriodIfValid(builder, (ConfigValue) this.executor, timeline);
            }
        }
        // The old map stays in downloadingUrls until this point, because putPeriodIfValid reads it
        // to keep timelines for periods missing from the new timeline.
        this.downloadingUrls = builder.build(true);
    }

    /**
     * Null periods are ignored. A period found in the new timeline maps to that timeline;
     * otherwise the timeline stored for it in the old map is kept. A period in neither is dropped
     * from the rebuilt map.
     */
    public final void putPeriodIfValid(TimelineMapBuilder builder, ConfigValue periodId, BaseTimeline timeline) {
        if (periodId != null) {
            if (timeline.getIndexOfPeriod(periodId.periodUid) != -1) {
                builder.put(periodId, timeline);
                return;
            }
            BaseTimeline stored = (BaseTimeline) ((TimelineMap) this.downloadingUrls).get(periodId);
            if (stored != null) {
                builder.put(periodId, stored);
            }
        }
    }

    /**
     * Sets the keyset reader and writer from the same keyset name and preference file, so
     * readOrCreateKeyset reads from the place its writes go. A null context ends in ArgChecks.fail
     * and sets neither field.
     */
    public final void withSharedPref(Context context, String keysetName, String prefFileName) {
        if (context != null) {
            this.context = new PrefsKeysetReader(context, keysetName, prefFileName);
            this.cacheDir = new PrefsWriter(context, keysetName, prefFileName);
            return;
        }
        ArgChecks.fail("need an Android context");
    }

    /**
     * Produces a call of the configured function as name("h5adsEvent",json). putOpt leaves out
     * null fields. A JSONException is logged and the script is built from whatever fields were
     * already added.
     */
    public final String buildEventScript() {
        ConfigFlag functionFlag = Flags.scriptFunctionName;
        String functionName = (String) zzba.zzc().a(functionFlag);
        JSONObject object = new JSONObject();
        try {
            object.putOpt("objectId", (Long) this.context);
            object.put("eventCategory", (String) this.cacheDir);
            object.putOpt("event", (String) this.downloadingUrls);
            object.putOpt("errorCode", (Integer) this.executor);
            object.putOpt("rewardType", (String) this.cacheStore);
            object.putOpt("rewardAmount", (Integer) this.fileCache);
        } catch (JSONException e) {
            int zza = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzi("Could not convert parameters to JSON.");
        }
        String json = object.toString();
        // The capacity is exact: the literal prefix is 14 characters and ");" is 2. For function
        // name f and JSON {} that is 1 + 2 + 14 + 2 = 19, the length of f("h5adsEvent",{});
        int length = String.valueOf(functionName).length();
        int capacity = String.valueOf(json).length() + (length + 14);
        return TextConcat.appendAll(new StringBuilder(capacity + 2), functionName, "(\"h5adsEvent\",", json, ");");
    }

    /**
     * Returns false after posting a FailureNotifier to the UI executor when the app ID check fails
     * or adUnitId is null. Otherwise it builds the request, wires the rendering modules, starts
     * the request pipeline, stores its router in fileCache and returns true right away; the
     * outcome reaches pe later through LoadResultHandler on the worker executor.
     */
    public final boolean loadAd(zzm context, String adUnitId, BrushBase cdb, AdLoadCallback pe) {
        AdLoaderComponents activeMobileAdsManager = (AdLoaderComponents) this.executor;
        AdListenerHolder listenerHolder = (AdListenerHolder) activeMobileAdsManager.listenerHolder;
        SignalComponent booleanSetting = (SignalComponent) this.cacheDir;
        ConfigFlag preloadFlag = Flags.preloadClientFlag;

        if ((Boolean) zzba.zzc().a(preloadFlag)) {
            zzay.zzc();
        }

        zzt.zzc();
        Context adContext = (Context) this.downloadingUrls;

        // This check reads the request's zzs value together with zzs.zzK on the context; the
        // failure message logged names a missing app ID.
        if (zzs.zzK(adContext) && context.zzs == null) {
            int zze = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzf("Failed to load the ad because app ID is missing.");
            booleanSetting.uiExecutor().execute(new FailureNotifier(this, (byte) 1));
            return false;
        }

        if (adUnitId == null) {
            int zza = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzf("Ad unit ID should not be null for NativeAdLoader.");
            booleanSetting.uiExecutor().execute(new FailureNotifier(this, (byte) 0));
            return false;
        }

        // The request's zzf flag is written to ContextFlags before the request is built, and it
        // also decides whether the preloader is enabled below.
        boolean tagged = context.zzf;
        ContextFlags.update(adContext, tagged);

        ConfigFlag taggingFlag = Flags.requestTaggingFlag;
        if ((Boolean) zzba.zzc().a(taggingFlag) && tagged) {
            ((PreloadController) booleanSetting.adPreloader.zzb()).setEnabled(true);
        }

        int requestType = ((AdConfig) cdb).requestType;
        ((DefaultClock) zzt.zzk()).getClass();

        Pair[] pairs = new Pair[2];
        // One timestamp is shared by both trace events, so they record the same start time.
        long currentTimeMillis = System.currentTimeMillis();
        String publicApiCall = TraceEvent.PUBLIC_API_CALL.eventName();
        Long timestamp = currentTimeMillis;
        pairs[0] = new Pair<>(publicApiCall, timestamp);
        String dynamiteEnter = TraceEvent.DYNAMITE_ENTER.eventName();
        pairs[1] = new Pair<>(dynamiteEnter, timestamp);
        Bundle extraHints = BundleUtil.bundleOf(pairs);

        AdRequestBuilder requestBuilder = (AdRequestBuilder) this.context;
        requestBuilder.request = context;
        requestBuilder.extras = extraHints;
        requestBuilder.requestType = requestType;
        AdRequestConfig newRequest = requestBuilder.build();

        TraceSession geckoSessionHandler = TraceSession.create(adContext, TraceSink.formatOf(newRequest), 8, context);
        zzcl publisherProvidedIds = newRequest.publisherIds;
        if (publisherProvidedIds != null) {
            listenerHolder.setPublisherIds(publisherProvidedIds);
        }

        SignalComponent parentComponent = booleanSetting.parentComponent;
        FragmentLoginBinding requestHolder = new FragmentLoginBinding(0);
        requestHolder.first = adContext;
        requestHolder.second = newRequest;
        RequestModule adHolder = new RequestModule(requestHolder);

        ListenerModule listenerModule = new ListenerModule((byte) 7);
        listenerModule.addListener(listenerHolder, booleanSetting.uiExecutor());
        CameraSetHolder zmeDelegate = new CameraSetHolder(listenerModule);

        DelegatingHolder qoeDelegate = new DelegatingHolder((AdListenerSource) activeMobileAdsManager.listenerSource, listenerHolder.getListener(), (byte) 0);
        TraceCollector tafAgent = null;
        NullableHolder oqDelegate = new NullableHolder(null);

        SignalsModule signalsModule = new SignalsModule((byte) 8);
        NetworkModule networkModule = new NetworkModule((byte) 7);

        RenderingHost renderingHost = new RenderingHost(parentComponent, oqDelegate, qoeDelegate, signalsModule, zmeDelegate, adHolder, networkModule, null, null);

        // The trace collector is only created when tracing is enabled; otherwise a null tafAgent
        // is passed to the result handler.
        if ((Boolean) TraceFlags.enabled.value()) {
            tafAgent = (TraceCollector) renderingHost.traceCollector.zzb();
            tafAgent.setAdFormat(8);
            tafAgent.setRequestTime(context.zzp_2);
            tafAgent.setAdUnit(context.zzm);
        }

        ((RequestCounter) booleanSetting.requestCounter.zzb()).record(1);
        SharedHandle workerExecutor = SharedHandles.workerExecutor;
        NullChecks.require(workerExecutor);

        ScheduledExecutorService scheduler = (ScheduledExecutorService) booleanSetting.scheduledExecutor.zzb();
        AdRequestPipeline pipeline = (AdRequestPipeline) renderingHost.requestPipeline.zzb();
        TaskFuture task = pipeline.run(pipeline.firstStage());

        // The router wraps the running task and is stored before the listener is attached, so
        // fileCache already refers to this load when the result arrives.
        DeferredEventRouter nq = (DeferredEventRouter) (this.fileCache = new DeferredEventRouter(workerExecutor, scheduler, task));

        ArgumentParser parser = (ArgumentParser) pe;
        LoadResultHandler resultHandler = new LoadResultHandler(this, parser, tafAgent, geckoSessionHandler, renderingHost, (byte) 0);
        TaggedPayloadPair resultListener = new TaggedPayloadPair(nq, resultHandler, (byte) 1);

        // The listener runs on workerExecutor, the same executor given to the router.
        task.addListener(new DispatchRunnable6(task, resultListener, (byte) 0), workerExecutor);

        return true;
    }

    /**
     * Converts the message with BrushBase.statusOf and hands the status to the PrefsWriter kept in
     * cacheStore.
     */
    @Override
    public final void forwardMessage(String str) {
        ((PrefsWriter) this.cacheStore).deliverStatus(BrushBase.statusOf(str));
    }

    /**
     * Wraps the transformer in a TransformAdapter and chains it through withTransform, so it also
     * returns a new builder.
     */
    public final ConfigBuilder2 withDelegate(ValueTransformer transformer) {
        return withTransform(new TransformAdapter(transformer, (byte) 13));
    }

    /**
     * Sends a signup POST to "/signupNewUser" with the configured API key. The body holds the four
     * string fields in order context, cacheDir, downloadingUrls, executor, plus the response's b
     * value. SignupResponseHandler receives the API holder, the PrefsWriter and this instance for
     * the reply.
     */
    @Override
    public final void submitSignup(AuthResponse response) {
        String idToken = ((zzalh) response).b;
        String thirdValue = (String) this.downloadingUrls;
        String fourthValue = (String) this.executor;
        String firstValue = (String) this.context;
        String secondValue = (String) this.cacheDir;
        SignupRequest request = new SignupRequest(firstValue, secondValue, thirdValue, fourthValue, idToken, (byte) 3);
        AuthApiHolder apiHolder = (AuthApiHolder) this.fileCache;
        PrefsWriter writer = (PrefsWriter) this.cacheStore;
        SignupResponseHandler handler = new SignupResponseHandler(false, apiHolder, writer, this);
        ApiConfig config = (ApiConfig) apiHolder.config;
        ApiClient client = (AuthApiClient) config.client;
        JsonPost.post(client.buildUrl("/signupNewUser", (String) config.apiKey), request, handler, new SignupResponse(), (RequestExecutor) client.requestExecutor);
    }

    /**
     * Returns a new builder and leaves this one unchanged. It copies the factory, source, name,
     * signal and list, and wraps the target Deferred2 with a timeout of timeout seconds on the
     * factory's scheduler; for example, 30 bounds the target to 30 seconds.
     */
    public final ConfigBuilder2 withTimeout(long timeout) {
        DispatchFactory interceptorFactory = (DispatchFactory) this.fileCache;
        ScheduledExecutorService timeoutExecutor = interceptorFactory.scheduler;
        Deferred2 targetDefHolder = (Deferred2) this.cacheStore;
        Deferred2 timedDef = ErrorFactory.withTimeout(targetDefHolder, timeout, TimeUnit.SECONDS, timeoutExecutor);
        return new ConfigBuilder2(interceptorFactory, this.context, (String) this.cacheDir, (Deferred2) this.downloadingUrls, (List) this.executor, timedDef);
    }

    /**
     * Returns a new builder like withTimeout, but the target Deferred2 is replaced by the result
     * of applying transform on the factory's executor.
     */
    public final ConfigBuilder2 withTransform(AsyncTransform transform) {
        DispatchFactory interceptorFactory = (DispatchFactory) this.fileCache;
        SharedHandle directHandle = interceptorFactory.executor;
        Deferred2 targetDefHolder = (Deferred2) this.cacheStore;
        Deferred2 transformedDef = ErrorFactory.transform(targetDefHolder, transform, directHandle);
        return new ConfigBuilder2(interceptorFactory, this.context, (String) this.cacheDir, (Deferred2) this.downloadingUrls, (List) this.executor, transformedDef);
    }

    /**
     * Creates the task from source, name and target Deferred2. When no name was given, the
     * source's taskName() supplies one. The task is dispatched to the factory listeners first;
     * then a StateListener on the signal and a CompletionListener on the task are attached, both
     * on the same-thread executor.
     */
    public final TaskFuture startTask() {
        TaskFuture task;
        DispatchFactory f = (DispatchFactory) this.fileCache;
        Object source = this.context;
        String str = (String) this.cacheDir;
        if (str == null) {
            // Acts only as a null check on the factory before the name is derived.
            f.getClass();
            str = ((TaskNamer) source).taskName();
        }

        Deferred2 def = (Deferred2) this.cacheStore;

        task = new TaskFuture(source, str, def);
        f.listeners.dispatch(new ArgumentParser(task, (byte) 9));

        Deferred2 signaler = (Deferred2) this.downloadingUrls;
        StateListener stateListener = new StateListener(this, task, (byte) 14);

        SharedHandle standardExecutor = SharedHandles.sameThread;
        signaler.addListener(stateListener, standardExecutor);

        CompletionListener msg = new CompletionListener(this, task, (byte) 11);
        task.addListener(new DispatchRunnable6(task, msg, (byte) 0), standardExecutor);

        return task;
    }

    /**
     * fileCache is not assigned and keeps its default null, so every field starts as null.
     */
    public ConfigBuilder2() {
        this.context = null;
        this.cacheDir = null;
        this.downloadingUrls = null;
        this.executor = null;
        this.cacheStore = null;
    }

    /**
     * Fills the six fields in declaration order. The two binding helpers below use this
     * constructor, so for them context holds the root view.
     */
    public ConfigBuilder2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        this.context = obj;
        this.cacheDir = obj2;
        this.downloadingUrls = obj3;
        this.executor = obj4;
        this.cacheStore = obj5;
        this.fileCache = obj6;
    }

    /**
     * Sets only cacheDir; every other field stays null.
     */
    public ConfigBuilder2(String tempDir) {
        this.cacheDir = tempDir;
    }

    /**
     * Used by the task-builder job; a null factory throws here, before any field is set, so
     * startTask, withTimeout and withTransform can rely on fileCache being set.
     */
    public ConfigBuilder2(DispatchFactory f, Object obj, String str, Deferred2 def, List list, Deferred2 def2) {
        Objects.requireNonNull(f);
        this.fileCache = f;
        this.context = obj;
        this.cacheDir = str;
        this.downloadingUrls = def;
        this.executor = list;
        this.cacheStore = def2;
    }

    /**
     * The argument is ignored, and every field stays null.
     */
    public ConfigBuilder2(int i) {
    }

    /**
     * Stores the six trailing views in declaration order; mainLayout is not stored in any field.
     */
    public ConfigBuilder2(LinearLayout mainLayout, Object labelTextView, View priceTextView, View rubyInfoTextView, View rubyTextView, View receiptViewWrapper, View extraView) {
        this.context = labelTextView;
        this.cacheDir = priceTextView;
        this.downloadingUrls = rubyInfoTextView;
        this.executor = rubyTextView;
        this.cacheStore = receiptViewWrapper;
        this.fileCache = extraView;
    }

    /**
     * Inflates the chat menu dialog without a parent and looks up five TextViews in a fixed order.
     * The first one missing ends in Preconditions3.fail with that view's resource name, because id
     * always holds the last id looked up. On success, context is the root LinearLayout, followed
     * by the alert, cancel, exit, name and report views.
     */
    public static ConfigBuilder2 inflateDialog(LayoutInflater layoutInflater) {
        int id;
        View inflate = layoutInflater.inflate(R.layout.dialog_chat_more, null, false);

        id = R.id.alert_textview;
        TextView alertTextview = (TextView) ViewFinder.findChild(R.id.alert_textview, inflate);
        if (alertTextview != null) {
            id = R.id.cancel_textview;
            TextView cancelTextview = (TextView) ViewFinder.findChild(R.id.cancel_textview, inflate);
            if (cancelTextview != null) {
                id = R.id.exit_chatroom_textview;
                TextView exitChatroomTextview = (TextView) ViewFinder.findChild(R.id.exit_chatroom_textview, inflate);
                if (exitChatroomTextview != null) {
                    id = R.id.name_textview;
                    TextView nameTextview = (TextView) ViewFinder.findChild(R.id.name_textview, inflate);
                    if (nameTextview != null) {
                        id = R.id.report_textview;
                        TextView reportTextview = (TextView) ViewFinder.findChild(R.id.report_textview, inflate);
                        if (reportTextview != null) {
                            ConfigBuilder2 binding = new ConfigBuilder2((LinearLayout) inflate, alertTextview, cancelTextview, exitChatroomTextview, nameTextview, reportTextview);
                            return binding;
                        }
                    }
                }
            }
        }

        Preconditions3.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Looks up five child views of labelView in a fixed order, and the first one missing is
     * reported by resource name as in inflateDialog. On success, context holds labelView cast to
     * FrameLayout, so a root of another type throws ClassCastException. The label, main layout,
     * price, ruby info and ruby views follow.
     */
    public static ConfigBuilder2 bindLabelView(View labelView) {
        int id;
        id = R.id.label_textview;
        TextView labelTextView = (TextView) ViewFinder.findChild(R.id.label_textview, labelView);
        if (labelTextView != null) {
            id = R.id.main_layout;
            LinearLayout mainLayout = (LinearLayout) ViewFinder.findChild(R.id.main_layout, labelView);
            if (mainLayout != null) {
                id = R.id.price_textview;
                TextView priceTextView = (TextView) ViewFinder.findChild(R.id.price_textview, labelView);
                if (priceTextView != null) {
                    id = R.id.ruby_info_textview;
                    TextView rubyInfoTextView = (TextView) ViewFinder.findChild(R.id.ruby_info_textview, labelView);
                    if (rubyInfoTextView != null) {
                        id = R.id.ruby_textview;
                        TextView rubyTextView = (TextView) ViewFinder.findChild(R.id.ruby_textview, labelView);
                        if (rubyTextView != null) {
                            ConfigBuilder2 binding = new ConfigBuilder2((FrameLayout) labelView, labelTextView, mainLayout, priceTextView, rubyInfoTextView, rubyTextView);
                            return binding;
                        }
                    }
                }
            }
        }
        Preconditions3.fail("Missing required view with ID: ".concat(labelView.getResources().getResourceName(id)));
        return null;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates as is; the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
