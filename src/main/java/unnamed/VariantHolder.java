/*
 * Holds three untyped slots plus a kind byte, with each constructor filling the slots for one
 * role. Each method casts the slots to the types its own role expects, so a method is only usable
 * on an instance built for that role; other casts fail at runtime. The roles cover loading a flag
 * snapshot from shared storage with a local file fallback, setting up closed-caption output
 * tracks, reporting adapter status, building ECDSA, HMAC and AES-GCM keys after consistency
 * checks, recording measurement upload results, and mediation interstitial callbacks. toString
 * renders a singly linked list of values for kinds 2 and 8.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.spec.ECPoint;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VariantHolder implements ResultCallback, MediationAdLoadCallback, UploadCallback {
    /**
     * Read only by the name constructor and by toString, where 2 and 8 select a list rendering and
     * any other value falls back to Object.toString.
     */
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Kind 14 with first holding RequestParams whose width and height minimums and maximums are
     * -1, duration and bitrate limits Integer.MAX_VALUE, and enabled true.
     */
    public VariantHolder() {
        kind = 14;
        RequestParams params = new RequestParams();
        params.widthMin = -1;
        params.heightMin = -1;
        params.widthMax = -1;
        params.heightMax = -1;
        params.durationMin = Integer.MAX_VALUE;
        params.durationMax = Integer.MAX_VALUE;
        params.bitrateMax = Integer.MAX_VALUE;
        params.enabled = true;
        this.first = params;
    }

    /**
     * The parameters come in the order third, first, second, not slot order.
     */
    public VariantHolder(Object third, Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * first holds the caption formats. second gets one empty OutputTrack slot per format, filled
     * later by configureTracks. third is an UpdateQueue whose TrackFactory refers back to this
     * holder.
     */
    public VariantHolder(List list) {
        kind = 1;
        int size = list.size();
        this.first = list;
        this.second = new OutputTrack[size];
        this.third = new UpdateQueue(new TrackFactory(this, (byte) 3));
    }

    public VariantHolder(Object first, Object second, Object third, boolean flag, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public VariantHolder(byte kind) {
        this.kind = kind;
        this.first = null;
        this.second = null;
        this.third = null;
    }

    /**
     * second and third start at one shared head node: a CallbackAdapter2 for kind 8, an AdUnitSpec
     * otherwise. The head's own value is never printed; toString starts at the node after it.
     * appendNode casts third to AdUnitSpec, so it only fits the non-8 form.
     */
    public VariantHolder(String name, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                CallbackAdapter2 sentinel = new CallbackAdapter2((byte) 13);
                this.second = sentinel;
                this.third = sentinel;
                this.first = name;
                break;
            default:
                AdUnitSpec nodeSpec = new AdUnitSpec(0);
                this.second = nodeSpec;
                this.third = nodeSpec;
                this.first = name;
                break;
        }
    }

    /**
     * second wraps a SupplierTask built from the same constants and key; loadSnapshot casts it to
     * LazyValue and uses its value as the local snapshot file path.
     */
    public VariantHolder(GmsConstants constants, String key) {
        kind = 12;
        this.first = constants;
        this.third = key;
        this.second = BundleHelper.wrap(new SupplierTask(constants, key, (byte) 2));
    }

    /**
     * A null adapter class name is replaced by the AdMob adapter class name.
     */
    public VariantHolder(RequestHolder request, AdResponse2 response, String className) {
        kind = 4;
        this.first = request;
        this.second = response;
        if (className == null) {
            className = "com.google.ads.mediation.admob.AdMobAdapter";
        }
        this.third = className;
    }

    // Reads the flag snapshot from shared storage and falls back to the local snapshot file.
    public final SnapshotResult loadSnapshot() {
        // The flag name may carry a '#' suffix; only the part before it is matched against the
        // allow and deny lists. For example, "pkg#x" is checked as "pkg".
        String flagName = (String) this.third;
        GmsConstants constants = (GmsConstants) this.first;
        // The access check and the isolated-process check run before any config is loaded and
        // return empty flags with ResultInfo(3, 17, false) or ResultInfo(3, 18, false).
        if (!CoroutineRunner.checkAccess(constants.context)) {
            return new SnapshotResult(FlagSet.empty(), new ResultInfo(3, 17, false));
        } else if (ProcessUtil.isIsolated()) {
            return new SnapshotResult(FlagSet.empty(), new ResultInfo(3, 18, false));
        } else {
            ReadResult readResult;
            ConfigSnapshot config = constants.configStore.load();
            SessionInfo session = config.session;
            FlagSource source = FlagSource.FILE;
            int index = flagName.indexOf("#");
            String packageName;
            if (index < 0) {
                // A name with no '#' but with '@' is reported, and the method then returns null
                // instead of a SnapshotResult, so callers must allow for null.
                if (flagName.contains("@")) {
                    ArgumentErrors.report("Invalid package name: ".concat(flagName));
                    return null;
                }
                packageName = flagName;
            } else {
                packageName = flagName.substring(0, index);
            }
            // The first failing check decides the code: 14 if disabled, 3 if file storage is not
            // enabled, 4 for session state 0, 5 if a non-empty allow list lacks the package, 6 if
            // the deny list holds it, and 0 to go on. Example: enabled, file storage on, session
            // active, empty allow list, package denied gives 6.
            int errorCode = !config.enabled ? 14 : !(config.storageEnabled && config.storageTypes.contains(source)) ? 3 : session.getState() == 0 ? 4 : !config.allowedPackages.isEmpty() && !config.allowedPackages.contains(packageName) ? 5 : config.deniedPackages.contains(packageName) ? 6 : 0;
            if (errorCode != 0) {
                // Leaving values null sends control on to the local snapshot file below instead of
                // returning here.
                readResult = new ReadResult(null, new ResultInfo(errorCode, true));
            } else {
                try {
                    String dir = config.dataDir;
                    // GMS application info is consulted only when the config's data directory is
                    // empty. An absent result returns FlagValues.EMPTY, which is non-null, so the
                    // local file fallback is skipped.
                    Optional2 providerInfo = dir.isEmpty() ? (Optional2) constants.appInfo.get() : null;
                    if (providerInfo != null && !providerInfo.isPresent()) {
                        LogHelper.log(Level.WARNING, constants.logger(), null, "Unable to get GMS application info, using defaults.");
                        readResult = new ReadResult(FlagValues.EMPTY, new ResultInfo(3, 7, false));
                    } else {
                        if (providerInfo != null) {
                            dir = ((ApplicationInfo) providerInfo.get()).dataDir;
                        }
                        SnapshotKey snapshotKey = new SnapshotKey(session, flagName);
                        String separator = File.separator;
                        String configDir = config.directory;
                        String keyPath = snapshotKey.path().toString();
                        int dirLen = String.valueOf(dir).length();
                        int sepLen = String.valueOf(separator).length();
                        int cfgLen = String.valueOf(configDir).length();
                        int seg2Len = String.valueOf(separator).length();
                        int keyLen = keyPath.length();
                        // The capacity is the sum of the five parts' lengths, so the builder never
                        // grows. The path is dir, configDir and keyPath joined by File.separator;
                        // for example "/d", "c" and "k" give "/d/c/k" on a system using "/".
                        // String.valueOf counts a null dir as "null", matching what append writes.
                        StringBuilder sb = new StringBuilder(dirLen + sepLen + cfgLen + seg2Len + keyLen);
                        sb.append(dir);
                        sb.append(separator);
                        sb.append(configDir);
                        sb.append(separator);
                        sb.append(keyPath);
                        String filePath = sb.toString();
                        // try-with-resources closes the stream on every path. A missing file gives
                        // code 8 and a parse failure gives code 9, both with null values, so both
                        // reach the fallback.
                        try (InputStream inputStream = new FileInputStream(filePath)) {
                            FlagValues flagValues = FlagValues.fromProto(ProtoReader.readAll(inputStream));
                            readResult = new ReadResult(flagValues, new ResultInfo(5, 2, false));
                        } catch (FileNotFoundException e) {
                            LogHelper.log(Level.INFO, constants.logger(), null, "Shared storage file not found for %s", flagName);
                            readResult = new ReadResult(null, new ResultInfo(8, false));
                        } catch (ParseFailure e) {
                            LogHelper.log(Level.SEVERE, constants.logger(), e, "Failed to parse snapshot from shared storage for %s", flagName);
                            readResult = new ReadResult(null, new ResultInfo(9, false));
                        }
                    }
                } catch (Exception e) {
                    // Any other failure returns FlagValues.EMPTY with ResultInfo(3, 10, false);
                    // because the values are non-null, this also skips the local file.
                    LogHelper.log(Level.WARNING, constants.logger(), e, "Failed to read shared file for %s", flagName);
                    readResult = new ReadResult(FlagValues.EMPTY, new ResultInfo(3, 10, false));
                }
            }
            // Only a null values result reaches the fallback, which carries the shared-storage
            // result's cached flag forward.
            ResultInfo value = readResult.info;
            boolean cached = value.cached;
            FlagValues values = readResult.values;
            if (values != null) {
                return new SnapshotResult(values, value);
            }

            try {
                // The local file path comes from the supplier in second. On success the result
                // uses code 4 but keeps the shared-storage result's detail and cached flag.
                String snapshotFile = (String) ((LazyValue) this.second).get();
                try (FileInputStream in = new FileInputStream(snapshotFile)) {
                    ProtoExtensions defaultExtensions = ProtoExtensions.DEFAULT;
                    int runtimeFlags = ProtoRuntime.flags;
                    FlagSet set = FlagSet.parseFrom(in, ProtoExtensions.EMPTY);
                    return new SnapshotResult(set, new ResultInfo(4, value.detail, cached));
                }
            } catch (IOException | RuntimeException e) {
                // On an IO or runtime failure, cached chooses between FlagSet.empty() with
                // ResultInfo(3, 11, true) and FlagValues.EMPTY with ResultInfo(3, 16, false).
                LogHelper.log(Level.INFO, constants.logger(), null, "Unable to retrieve flag snapshot for %s, using defaults.", flagName);
                if (cached) {
                    return new SnapshotResult(FlagSet.empty(), new ResultInfo(3, 11, true));
                }
                return new SnapshotResult(FlagValues.EMPTY, new ResultInfo(3, 16, false));
            }
        }
    }

    /**
     * Loops over the track slots allocated in the list constructor, so the format list and the
     * slot array have the same length. For each format it resets and loads the context before
     * asking windowHost for a window with the context's trackId and type 3.
     */
    public final void configureTracks(WindowHost windowHost, TrackContext context) {
        for (int i = 0; i < ((OutputTrack[]) this.second).length; i++) {
            context.reset();
            context.load();
            OutputTrack track = windowHost.createWindow(context.trackId, 3);
            TrackFormat format = (TrackFormat) ((List) this.first).get(i);
            String sampleMime = format.sampleMime;
            boolean validType = "application/cea-608".equals(sampleMime) || "application/cea-708".equals(
                    sampleMime);
            // Only the CEA-608 and CEA-708 MIME types make validType true; the message formats the
            // rejected type.
            Checks.checkArgument(sampleMime, "Invalid closed caption MIME type provided: %s", validType);
            String language = format.language;
            // A format without a language takes the context's default language, read after another
            // load.
            if (language == null) {
                context.load();
                language = context.defaultLanguage;
            }
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.language = language;
            // The container is fixed to MPEG-TS, while the sample MIME type, role and selection
            // flags, accessibility channel and max input size are copied from the source format.
            formatBuilder.setContainerMimeType("video/mp2t");
            formatBuilder.setSampleMimeType(sampleMime);
            formatBuilder.roleFlags = format.roleFlags;
            formatBuilder.selectionFlags = format.selectionFlags;
            formatBuilder.accessibilityChannel = format.accessibility;
            formatBuilder.maxInputSize = format.maxInputSize;
            track.setFormat(new TrackFormat(formatBuilder));
            ((OutputTrack[]) this.second)[i] = track;
        }
    }

    /**
     * Builds a report with the request id, the adapter_status action, l, and the decision code,
     * adds error details when an exception is given, adds adapter identity from the registry, and
     * then dispatches it.
     */
    public final void reportAdapterStatus(AdRequestInfo requestInfo, AdResponse2 response, int decision, AdErrorWrapper exception, long l) {
        CallbackAdapter2 builder = ((AdBuilderSource) this.third).newBuilder();
        builder.putIfNotEmpty("gqi", requestInfo.requestId);
        builder.addAdMetadata(response);
        builder.putIfNotEmpty("action", "adapter_status");
        builder.putIfNotEmpty("adapter_l", String.valueOf(l));
        builder.putIfNotEmpty("sc", Integer.toString(decision));
        if (exception != null) {
            builder.putIfNotEmpty("arec", Integer.toString(exception.adError.zza));
            PatternHolder patternHolder = (PatternHolder) this.first;
            String message = exception.getMessage();
            Pattern pattern = patternHolder.pattern;
            Matcher matcher;
            String errorCode;
            // find plus group() yields the first substring matching the held pattern. For example,
            // pattern \d+ on "code 42 timeout" gives "42" as areec; a missing pattern or message,
            // or no match, adds nothing.
            if (pattern != null && message != null && (matcher = pattern.matcher(message)).find()) {
                errorCode = matcher.group();
            } else {
                errorCode = null;
            }
            if (errorCode != null) {
                builder.putIfNotEmpty("areec", errorCode);
            }
        }
        AdapterMeta adapterMeta = null;
        // Stops at the first adapter name the registry knows. If none is found, no adapter class
        // or version fields are added.
        for (String name : (List<String>) response.adapterNames) {
            adapterMeta = ((AdapterRegistry) this.second).find(name);
            if (adapterMeta != null) {
                break;
            }
        }
        if (adapterMeta != null) {
            builder.putIfNotEmpty("ancn", adapterMeta.className);
            zzbyi version = adapterMeta.version;
            if (version != null) {
                builder.putIfNotEmpty("adapter_v", version.toString());
            }
            zzbyi sdkVersion = adapterMeta.sdkVersion;
            if (sdkVersion != null) {
                builder.putIfNotEmpty("adapter_sv", sdkVersion.toString());
            }
        }
        builder.dispatch();
    }

    /**
     * Links a new node after the current tail in third and makes it the new tail. second stays at
     * the head, so toString sees values in the order they were appended.
     */
    public final void appendNode(Object value, String label) {
        AdUnitSpec node = new AdUnitSpec(0);
        ((AdUnitSpec) this.third).second = node;
        this.third = node;
        node.first = value;
        node.label = label;
    }

    /**
     * True only when the stored proto has storage types set and they include FILE. It reads
     * loadProto, not the load snapshot used by loadSnapshot.
     */
    public final boolean isFileSource() {
        ConfigStore store = ((GmsConstants) this.first).configStore;
        FlagSource source = FlagSource.FILE;
        ConfigProto2 conf = store.loadProto();
        return conf.hasStorageTypes() && conf.getStorageTypes().contains(source);
    }

    /**
     * Status 200, 204 or 304 with no IOException counts as SUCCESS. Any other outcome is matched
     * against the comma-separated backoff codes flag: for example, with "429,503", status 503
     * gives BACKOFF and 500 gives FAILURE. The match is an exact string compare, so a listed code
     * with spaces around it will not match.
     */
    @Override
    public final void onUploadResult(int status, IOException error, byte[] body) {
        UploadStatus uploadStatus;
        Uploader uploader = (Uploader) this.first;
        uploader.checkOnWorkerThread();
        zznk job = (zznk) this.third;
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            LogSink log = ((MeasurementHost) uploader.host).log;
            MeasurementHost.checkInitialized(log);
            log.verbose.logValue(job.a, "[sgtm] Upload succeeded for row_id");
            uploadStatus = UploadStatus.SUCCESS;
        } else {
            LogSink log = ((MeasurementHost) uploader.host).log;
            MeasurementHost.checkInitialized(log);
            log.warn.logFormatted("[sgtm] Upload failed for row_id. response, exception", job.a, status, error);
            boolean retry = false;
            for (String retryCode : ((String) MeasurementFlags.backoffStatusCodes.get(null)).split(",")) {
                if (retryCode.equals(String.valueOf(status))) {
                    retry = true;
                    break;
                }
            }
            uploadStatus = retry ? UploadStatus.BACKOFF : UploadStatus.FAILURE;
        }
        // The new status is written through an UpdateTask in the service session before it is
        // published. The AtomicReference is then set and notifyAll is called under its monitor, so
        // any thread waiting on that reference wakes with the result.
        AtomicReference status2 = (AtomicReference) this.second;
        ServiceSession session = ((MeasurementHost) uploader.host).getSession();
        zzaf statusRecord = new zzaf(job.a, uploadStatus.code(), job.f);
        session.lock();
        session.prepare();
        zzt txn = session.openTable(true);
        session.runTask(new UpdateTask(session, txn, statusRecord, (byte) 17));
        LogSink log = ((MeasurementHost) uploader.host).log;
        MeasurementHost.checkInitialized(log);
        log.verbose.logValues(job.a, uploadStatus, "[sgtm] Updated status for row_id");
        synchronized (status2) {
            status2.set(uploadStatus);
            status2.notifyAll();
        }
    }

    /**
     * Expects first to be a RequestHolder, as set by the request and response constructor.
     */
    public final AdRequestInfo getAdRequest() {
        return (AdRequestInfo) ((RequestHolder) this.first).adContext.requestInfo;
    }

    /**
     * Checks run in order: parameters, public point, point on the parameters' curve, and then ID
     * consistency. Any failed check except the curve check logs through Logger2.error and returns
     * null. The output prefix frame depends on the variant: empty for NO_PREFIX, buildFlag0Frame
     * for CRUNCHY and LEGACY, and buildFlag1Frame for TINK.
     */
    public final EcdsaKey buildEcdsaKey() {
        FrameSpec frame;
        EcParams params = (EcParams) this.first;
        if (params == null) {
            Logger2.error("Cannot build without parameters");
            return null;
        } else if (((ECPoint) this.second) == null) {
            Logger2.error("Cannot build without public point");
            return null;
        } else {
            ECPoint publicPoint = (ECPoint) this.second;
            EcChecks.validatePoint(publicPoint, params.params.curve.getCurve());
            // third holds the optional key ID, which must be present exactly when the parameters
            // require one. For example, requiresId true with third null returns null.
            if (((EcParams) this.first).requiresId() && (Integer) this.third == null) {
                Logger2.error("Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            } else if (!((EcParams) this.first).requiresId() && (Integer) this.third != null) {
                Logger2.error("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            } else {
                EcdsaVariant variant = ((EcParams) this.first).variant;
                if (variant == EcdsaVariant.NO_PREFIX) {
                    frame = Frames.EMPTY;
                } else if (variant == EcdsaVariant.CRUNCHY || variant == EcdsaVariant.LEGACY) {
                    frame = Frames.buildFlag0Frame((Integer) this.third);
                } else if (variant == EcdsaVariant.TINK) {
                    frame = Frames.buildFlag1Frame((Integer) this.third);
                } else {
                    // If throwIllegalStateMessage returns, the method returns null.
                    CompatHelper.throwIllegalStateMessage("Unknown EcdsaParameters.Variant: ".concat(variant.label));
                    return null;
                }
                return new EcdsaKey((EcParams) this.first, (ECPoint) this.second, frame, (Integer) this.third);
            }
        }
    }

    /**
     * Same ID and variant rules as the ECDSA builder, plus a size check: params.keySize must equal
     * the byte length of the key material in second's target. For example, keySize 32 with 16
     * bytes gives "Key size mismatch". The variant is read from the field named hash; TINK uses
     * legacy() and CRUNCHY or LEGACY use prefixed().
     */
    public final ResponseHolder buildHmacKey() {
        PrefixBytes prefixBytes;
        HmacParams params = (HmacParams) this.first;
        if (params == null) {
            Logger2.error("Cannot build without parameters and/or key material");
            return null;
        } else if (((DataHolder) this.second) == null) {
            Logger2.error("Cannot build without parameters and/or key material");
            return null;
        } else if (params.keySize != ((PrefixBytes) ((DataHolder) this.second).target).bytes.length) {
            Logger2.error("Key size mismatch");
            return null;
        } else if (params.requiresId() && (Integer) this.third == null) {
            Logger2.error("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        } else if (!params.requiresId() && (Integer) this.third != null) {
            Logger2.error("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        } else {
            HmacVariant variant = params.hash;
            if (variant == HmacVariant.NO_PREFIX) {
                prefixBytes = KeyIdFactory.NONE;
            } else if (variant == HmacVariant.CRUNCHY || variant == HmacVariant.LEGACY) {
                prefixBytes = KeyIdFactory.prefixed((Integer) this.third);
            } else if (variant == HmacVariant.TINK) {
                prefixBytes = KeyIdFactory.legacy((Integer) this.third);
            } else {
                CompatHelper.throwIllegalStateMessage("Unknown HmacParameters.Variant: " + variant);
                return null;
            }
            return new ResponseHolder((HmacParams) this.first, (DataHolder) this.second, prefixBytes, (Integer) this.third);
        }
    }

    /**
     * Same checks as the HMAC builder. Only NO_PREFIX, CRUNCHY and TINK are matched, and any other
     * variant reaches the unknown-variant path.
     */
    public final AesGcmKey buildAesGcmKey() {
        PrefixBytes prefixBytes;
        AesGcmParams params = (AesGcmParams) this.first;
        if (params == null) {
            Logger2.error("Cannot build without parameters and/or key material");
            return null;
        } else if (((DataHolder) this.second) == null) {
            Logger2.error("Cannot build without parameters and/or key material");
            return null;
        } else if (params.keySize != ((PrefixBytes) ((DataHolder) this.second).target).bytes.length) {
            Logger2.error("Key size mismatch");
            return null;
        } else if (params.hasIdRequirement() && (Integer) this.third == null) {
            Logger2.error("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        } else if (!params.hasIdRequirement() && (Integer) this.third != null) {
            Logger2.error("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        } else {
            AesGcmVariant variant = ((AesGcmParams) this.first).variant;
            if (variant == AesGcmVariant.NO_PREFIX) {
                prefixBytes = KeyIdFactory.NONE;
            } else if (variant == AesGcmVariant.CRUNCHY) {
                prefixBytes = KeyIdFactory.prefixed((Integer) this.third);
            } else if (variant == AesGcmVariant.TINK) {
                prefixBytes = KeyIdFactory.legacy((Integer) this.third);
            } else {
                CompatHelper.throwIllegalStateMessage("Unknown AesGcmParameters.Variant: " + variant);
                return null;
            }
            return new AesGcmKey((AesGcmParams) this.first, (DataHolder) this.second, prefixBytes, (Integer) this.third);
        }
    }

    /**
     * When zzs.zzF(baseUrl) is true, the chain starts as an immediate LoadError(1). Otherwise it
     * starts from serverLoader, with ExecutionException unwrapped by UNWRAP. The result then
     * passes through PASS and concurrentTask. Any LoadError at the end is handed to an
     * AdFutureHandler holding remoteLoader, params and concurrentTask. Every stage runs on the
     * shared handle.
     */
    public final AdFuture loadAsync(zzcbv params, AdLoader serverLoader, AdLoader remoteLoader, FutureTransform concurrentTask) {
        SharedHandle handle = (SharedHandle) this.first;
        String baseUrl = params.d;
        com.google.android.gms.ads.internal.zzt.zzc();
        return ErrorFactory.catching(ErrorFactory.transform(ErrorFactory.transform(AdFuture.from(zzs.zzF(baseUrl)
                        ? ErrorFactory.immediateFailed(new LoadError(1))
                        : ErrorFactory.catching(serverLoader.load(params), ExecutionException.class, LoadFunctions.UNWRAP, handle)),
                        LoadFunctions.PASS, handle), concurrentTask, handle), LoadError.class,
                new AdFutureHandler(this, remoteLoader, params, concurrentTask, (byte) 3), handle);
    }

    /**
     * Forwards the error's zza() value to the listener in first; a RemoteException is only logged.
     */
    @Override
    public final void onFailure(AdError error) {
        try {
            ((AdapterListener) this.first).reportFailure(error.zza());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    /**
     * A null ad is reported through onAdFailed and yields null. Otherwise the ad is stored in the
     * AdapterState in third before onAdLoaded is called. The event callback built on second is
     * returned even if onAdLoaded throws RemoteException.
     */
    @Override
    public final Object onSuccess(Object input) {
        AdapterListener listener = (AdapterListener) this.first;
        MediationInterstitialAd ad = (MediationInterstitialAd) input;
        if (ad == null) {
            zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                listener.onAdFailed("Adapter returned null.");
                return null;
            } catch (RemoteException e) {
                zzo.zzg("", e);
                return null;
            }
        }
        try {
            ((AdapterState) this.third).interstitialAd = ad;
            listener.onAdLoaded();
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        return new InterstitialAdCallback((AdEventSource) this.second);
    }

    /**
     * Passes the response, the call options from first and this holder as the callback to the
     * handler held by the RequestContext in third.
     */
    @Override
    public final void onResult(ApiResult result) {
        ApiResponse response = (ApiResponse) result;
        CallOptions options = (CallOptions) this.first;
        AuthRequestHandler.handleResponse((AuthRequestHandler) ((RequestContext) this.third).handler, response, options, this);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2: {
                // Walks the linked list of labelled values that starts after the head node.
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.first);
                sb.append('{');
                String prefix = "";
                // The head node only anchors the list, so printing starts at its successor.
                AdUnitSpec node = (AdUnitSpec) ((AdUnitSpec) this.second).second;
                while (node != null) {
                    Object obj = node.first;
                    sb.append(prefix);
                    prefix = ", ";
                    String label = (String) node.label;
                    if (label != null) {
                        sb.append(label);
                        sb.append('=');
                    }
                    // Wrapping an array in a one-element Object[] lets deepToString render nested
                    // and primitive arrays, and the outer brackets are then cut off. For example,
                    // int[]{1, 2} gives "[[1, 2]]", which is appended as "[1, 2]".
                    if (obj == null || !obj.getClass().isArray()) {
                        sb.append(obj);
                    } else {
                        Object fromArray = Arrays.deepToString(new Object[]{obj});
                        sb.append((String) fromArray, 1, ((String) fromArray).length() - 1);
                    }
                    node = (AdUnitSpec) node.second;
                }
                sb.append('}');
                return sb.toString();
            }
            // Same rendering without labels, walking CallbackAdapter2 nodes through next; for
            // example, name "Foo" with values 1 and "a" prints "Foo{1, a}".
            case 8: {
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.first);
                sb.append('{');
                String prefix = "";
                CallbackAdapter2 node = (CallbackAdapter2) ((CallbackAdapter2) this.second).next;
                while (node != null) {
                    Object value = node.value;
                    sb.append(prefix);
                    prefix = ", ";
                    if (value == null || !value.getClass().isArray()) {
                        sb.append(value);
                    } else {
                        Object fromArray = Arrays.deepToString(new Object[]{value});
                        sb.append((String) fromArray, 1, ((String) fromArray).length() - 1);
                    }
                    node = (CallbackAdapter2) node.next;
                }
                sb.append('}');
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Forwards to the RequestContext in second, whereas onResult uses the one in third.
     */
    @Override
    public final void onError(String message) {
        ((RequestContext) this.second).onError(message);
    }
}
