package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackAdapter2 implements EngineFailureCallback, MediationAdLoadCallback, ResultListener, AdapterInitializer, AdLoader, IterationListener, ResultCallback10, ActivityStateListener, RemoteTask {
   public final byte type;
   public Object holder;
   public Object delegate;

   public CallbackAdapter2(Callback3 flagSet, SparseArray eventTimes) {
      this.type = 17;
      this.holder = flagSet;
      SparseBooleanArray flags = flagSet.flags;
      SparseArray selected = new SparseArray(flags.size());
      int index = 0;
      while(true) {
         int size = flags.size();
         if (index >= size) {
            this.delegate = selected;
            return;
         }

         Checks.checkIndex(index, flags.size());
         int key = flags.keyAt(index);
         PlaybackEventTime eventTime = (PlaybackEventTime)eventTimes.get(key);
         eventTime.getClass();
         selected.append(key, eventTime);
         index += 1;
      }
   }

   public CallbackAdapter2(byte type) {
      this.type = type;
   }

   public CallbackAdapter2(byte type, Object holder, Object delegate, boolean marker) {
      this.type = type;
      this.holder = holder;
      this.delegate = delegate;
   }

   public CallbackAdapter2(Object holder, byte type) {
      this.type = type;
      this.holder = holder;
   }

   public CallbackAdapter2(Object delegate, Object holder, byte type) {
      this.type = type;
      this.holder = holder;
      this.delegate = delegate;
   }

   public CallbackAdapter2(Object source, Object holder, Object delegate, byte type) {
      this.type = type;
      this.holder = holder;
      this.delegate = delegate;
   }

   public CallbackAdapter2(EventSource source) {
      this.type = 12;
      this.delegate = source;
   }

   public CallbackAdapter2(Context context, String keysetName, String prefFileName) {
      this.type = 19;
      if (keysetName == null) {
         ExceptionHelper.throwIllegalArgument("keysetName cannot be null");
         throw null;
      } else {
         this.delegate = keysetName;
         Context applicationContext = context.getApplicationContext();
         if (prefFileName == null) {
            this.holder = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
         } else {
            this.holder = applicationContext.getSharedPreferences(prefFileName, 0).edit();
         }
      }
   }

   public CallbackAdapter2(ReportingService service) {
      this.type = 7;
      this.delegate = service;
      this.holder = new ConcurrentHashMap();
   }

   public CallbackAdapter2() {
      this.type = 15;
      this.holder = null;
      this.delegate = null;
   }

   private final void handleError(Throwable error) {
   }

   @Override
   public final AdResponse2 getAdRequest() {
      return (AdResponse2)this.delegate;
   }

   @Override
   public final Object getCachedValue() {
      AdSource source;
      synchronized(this) {
         source = (AdSource)this.delegate;
      }
      return source;
   }

   @Override
   public final void onActivityHidden(Activity activity) {
      String decrypted = StringFog.decrypt("", "");
      ArrayList activities = (ArrayList)this.holder;
      ErrorContext context = (ErrorContext)this.delegate;
      if(ErrorContext.shouldReport(context, activity, activities)) {
         String message = MessageFormatter.format("1gDqtuoIsSPbGemE4AWhIrk=\n", "l3Ca8IVrxFA=\n", decrypted);
         ErrorContext.report(context, message, true, false, Collections.singletonList(activity));
         MainHandler.post(new ActivityEventTask(this, message, activity));
      }
   }

   @Override
   public final void onActivityShown(Activity activity) {
      String decrypted = StringFog.decrypt("", "");
      ArrayList activities = (ArrayList)this.holder;
      ErrorContext context = (ErrorContext)this.delegate;
      if(ErrorContext.shouldReport(context, activity, activities)) {
         String message = MessageFormatter.format("1gDqtuoIsSPbGemE4AWhIrk=\n", "l3Ca8IVrxFA=\n", decrypted);
         ErrorContext.report(context, message, true, false, Collections.singletonList(activity));
         MainHandler.post(new ActivityEventTask(this, message, activity));
      }
   }

   @Override
   public final void onDataReceived(Object value) {
      switch(this.type) {
      case 3:
         ((ResultSink)this.holder).onValue(value);
         return;
      case 4: {
         PendingOperation operation = (PendingOperation)this.delegate;
         AdResult result = (AdResult)value;
         SharedHandles.executor.execute(new CallbackRunnable(operation, (byte)9));
         ((Resolver)this.holder).resolve(result);
         return;
      }
      case 5: {
         ImpressionTracker tracker = (ImpressionTracker)this.delegate;
         View view = (View)this.holder;
         tracker.handleView((DisplayData)value, view);
         return;
      }
      default: {
         String key = ((TimedEvent)this.holder).getKey();
         ((WallClock)com.google.android.gms.ads.internal.zzt.zzk()).getClass();
         long now = System.currentTimeMillis();
         ((TimestampStore)((QuestionsBinding)this.delegate).store).record(now, key);
         return;
      }
      }
   }

   @Override
   public final void onEngineUnavailable() {
      com.google.android.gms.ads.internal.util.zze.zza("callJs > getEngine: Promise rejected");
      EngineError error = new EngineError((byte)12, "Unable to obtain a JavascriptEngine.", false);
      ((EngineFuture)this.holder).fail(error);
      ((JsEngineHandle)this.delegate).release();
   }

   @Override
   public final void onError(Throwable error) {
      switch(this.type) {
      case 3:
         ((EngineFailureCallback)this.delegate).onEngineUnavailable();
         return;
      case 4: {
         PendingOperation operation = (PendingOperation)this.delegate;
         SharedHandles.executor.execute(new CallbackRunnable(operation, (byte)9));
         ((Resolver)this.holder).reject(error);
         return;
      }
      case 5: {
         ConfigFlag flag = Flags.omidNativeDisplayLogging;
         if((Boolean)zzba.zzc().a(flag)) {
            com.google.android.gms.ads.internal.zzt.zzh().e("omid native display exp", error);
         }
         return;
      }
      default:
         return;
      }
   }

   @Override
   public final void onFailure(AdError error) {
      switch(this.type) {
      case 1:
         try {
            if (false) {
               throw (RemoteException)null;
            }
            String canonicalName = ((MediationAdapterWrapper)this.delegate).adapter.getClass().getCanonicalName();
            int code = error.getCode();
            String message = error.getMessage();
            String domain = error.getDomain();
            int capacity = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                  + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
            zzo.zzd(new StringBuilder(capacity).append(canonicalName)
                  .append("failed to load mediation ad: ErrorCode = ").append(code)
                  .append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                  .toString());
            MediationCallback callback = (MediationCallback)this.holder;
            callback.reportError(error.zza());
            callback.reportErrorDetails(error.getCode(), error.getMessage());
            callback.reportErrorCode(error.getCode());
         } catch (RemoteException e) {
            zzo.zzg("", e);
         }
         return;
      default:
         try {
            ((NativeMediationCallback)this.holder).reportError(error.zza());
         } catch (RemoteException e) {
            zzo.zzg("", e);
         }
         return;
      }
   }

   @Override
   public final Object onSuccess(Object ad) {
      switch(this.type) {
      case 1: {
         MediationCallback callback = (MediationCallback)this.holder;
         MediationRewardedAd rewardedAd = (MediationRewardedAd)ad;
         try {
            if (false) {
               throw (RemoteException)null;
            }
            ((MediationAdapterWrapper)this.delegate).rewardedAd = rewardedAd;
            callback.onAdLoaded();
         } catch (RemoteException e) {
            zzo.zzg("", e);
         }
         return new RewardedCallbackBridge(callback);
      }
      default: {
         NativeMediationCallback callback = (NativeMediationCallback)this.holder;
         UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper)ad;
         NativeCallbackBridge bridge;
         if(mapper == null) {
            zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            bridge = null;
            try {
               callback.reportErrorMessage("Adapter returned null.");
            } catch (RemoteException e) {
               zzo.zzg("", e);
            }
         } else {
            try {
               callback.onNativeAdLoaded(new NativeMapperWrapper(mapper));
            } catch (RemoteException e) {
               zzo.zzg("", e);
            }
            MediationCallback adCallback = (MediationCallback)this.delegate;
            bridge = new NativeCallbackBridge(adCallback);
         }
         return bridge;
      }
      }
   }

   @Override
   public final void registerDevice(ApiClient client, TaskCompletionSource source) throws RemoteException {
      MessagingClient messagingClient = (MessagingClient)this.holder;
      GmsClientBase gmsClient = (MessagingServiceClient)client;
      RegisterCallbackBinder callback = new RegisterCallbackBinder(messagingClient, source);
      Context context = messagingClient.context;
      int versionCode = 0;

      try {
         if (false) {
            throw (PackageManager.NameNotFoundException)null;
         }
         versionCode = PackageAccess.of(context).getPackageInfo(0, context.getPackageName()).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
      }

      RegisterRequest request = (RegisterRequest)this.delegate;
      request.f = versionCode;
      MessagingService service = (MessagingService)gmsClient.getService();
      gmsClient.getContext();
      ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
      ApiMetadata metadata = new ApiMetadata(options, true);
      metadata.c = false;
      service.getClass();
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
      int tag = ParcelHelper.tag;
      data.writeStrongBinder(callback);
      data.writeInt(1);
      request.writeToParcel(data, 0);
      data.writeInt(1);
      metadata.writeToParcel(data, 0);
      Parcel reply = Parcel.obtain();

      try {
         service.remote.transact(1, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }

   public final void scheduleTask(CompletionListener listener) {
      WorkItem item = (WorkItem)this.holder;
      ResultMapper2 mapper = new ResultMapper2(item, (byte)10);
      SharedHandle executor = (SharedHandle)(TaskExecutor)this.delegate;
      Deferred2 future = executor.submit(mapper);
      ArgumentParser callback = new ArgumentParser(this, listener);
      TokenRefreshTask task = new TokenRefreshTask(future, callback, (byte)0);
      future.addListener(task, executor);
   }

   public final Object getPrimitive(KeysetEntry2 entry) throws GeneralSecurityException {
      ConstructorRegistry registry = (ConstructorRegistry)this.holder;
      Class primitiveClass = ((PrimitiveSpec)this.delegate).type;
      KeyMaterial key = entry.key;
      Class keyClass = key.getClass();
      ClassPair pair = new ClassPair(keyClass, primitiveClass);
      ClassPairKey constructor = (ClassPairKey)((Map)registry.constructors).get(pair);
      if(constructor == null) {
         String keyClassName = key.getClass().getName();
         String primitiveName = primitiveClass.getName();
         throw new GeneralSecurityException(StringHelper.concatFour("No PrimitiveConstructor registered for key class ", keyClassName, " and primitive ", primitiveName));
      } else {
         return constructor.constructor.construct(key);
      }
   }

   public final void dispatch() {
      ParamsDispatchTask task = new ParamsDispatchTask(this, (byte)1);
      ((ReportingService)this.delegate).executor.execute(task);
   }

   public final void dispatchAsync() {
      ParamsDispatchTask task = new ParamsDispatchTask(this, (byte)0);
      ((ReportingService)this.delegate).executor.execute(task);
   }

   public final zzt sendParams() {
      ConfigFlag flag = Flags.sendParamsInline;
      boolean enabled = ((Boolean)zzba.zzc().a(flag)).booleanValue();
      if(enabled) {
         ReportingService service = (ReportingService)this.delegate;
         ConcurrentHashMap params = (ConcurrentHashMap)this.holder;
         ReportClient client = service.client;
         client.getClass();
         if(params.isEmpty()) {
            int logState = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzd("Empty paramMap.");
            return zzt.SUCCESS;
         } else {
            String url = client.urlBuilder.generateUrl(params);
            com.google.android.gms.ads.internal.util.zze.zza(url);
            return client.pinger.zzc(url, null);
         }
      } else {
         this.dispatch();
         return zzt.SUCCESS;
      }
   }

   @Override
   public final void initialize(boolean enabled, Context context, InitListener listener) throws AdapterInitException {
      try {
         AdapterHolder$AdType adapter = (AdapterHolder$AdType)((AdRequestArgs)this.holder).adapter;
         adapter.setEnabled(enabled);
         try {
            adapter.remoteAdapter.attachContext(new WrappedObject(context));
            return;
         } catch (Throwable e) {
            throw new AdapterException(e);
         }
      } catch (AdapterException error) {
         throw new AdapterInitException(error.getCause());
      }
   }

   public final synchronized Deferred2 resolveAd(AdSignalHandler request, AdLoadParams params, AdSource source) {
      this.delegate = source;
      if (source != null) {
         zzcbv payload = (zzcbv)request.payload;
         if (payload != null) {
            RequestProcessor processor = source.getProcessor();
            return processor.process(processor.prepare(FutureUtils.immediate(payload)));
         }
      }
      return ((AdRequestLoader)this.holder).load(request, params, source);
   }

   @Override
   public final Deferred2 startLoad(AdSignalHandler request, AdLoadParams params) {
      return this.resolveAd(request, params, null);
   }

   @Override
   public final void writeResult(Object consumer) {
      ModelInput input = (ModelInput)((AdSignalHandler)this.holder).payload;
      ModelSlot slot = (ModelSlot)this.delegate;
      ((ModelConsumer)consumer).load(0, input, slot);
   }

   @Override
   public final void accept(Object listener, Callback3 flagSet) {
      EventCollector collector = (EventCollector)this.holder;
      PlayerHandle player = (PlayerHandle)this.delegate;
      PlayerEventListener eventListener = (PlayerEventListener)listener;
      SparseArray eventTimes = collector.eventTimes;
      eventListener.onEvents(player, new CallbackAdapter2(flagSet, eventTimes));
   }

   public final void addAdMetadata(AdResponse2 response) {
      String value = response.aai;
      this.putIfNotEmpty("aai", value);
      value = response.requestId;
      this.putIfNotEmpty("request_id", value);
      value = AdResponse2.formatName(response.format);
      this.putIfNotEmpty("ad_format", value);
   }

   public final EcdsaSigningKey buildKey() {
      Object value = this.holder;
      if(value == null) {
         SwitchingCallback.throwGeneralSecurity("Cannot build without a ecdsa public key");
         return null;
      } else {
         value = this.delegate;
         if(value == null) {
            SwitchingCallback.throwGeneralSecurity("Cannot build without a private value");
            return null;
         } else {
            BigInteger privateValue = (BigInteger)((SecretNumber)this.delegate).value;
            ECPoint publicPoint = ((EcdsaVerifyingKey)this.holder).publicPoint;
            CurveSpec curveSpec = ((EcdsaVerifyingKey)this.holder).parameters.curve;
            BigInteger order = curveSpec.spec.getOrder();
            int sign = privateValue.signum();
            if(sign > 0) {
               int comparison = privateValue.compareTo(order);
               if(comparison < 0) {
                  ECParameterSpec spec = curveSpec.spec;
                  String message;
                  if(!EcMath.isSameSpec(spec, EcMath.P256_SPEC)) {
                     if(!EcMath.isSameSpec(spec, EcMath.P384_SPEC)) {
                        if(!EcMath.isSameSpec(spec, EcMath.P521_SPEC)) {
                           message = "spec must be NIST P256, P384 or P521";
                           SwitchingCallback.throwGeneralSecurity(message);
                           return null;
                        }
                     }
                  }

                  sign = privateValue.signum();
                  if(sign == 1) {
                     comparison = privateValue.compareTo(spec.getOrder());
                     if(comparison < 0) {
                        EllipticCurve curve = spec.getCurve();
                        ECPoint generator = spec.getGenerator();
                        EcMath.checkPointOnCurve(generator, curve);
                        BigInteger coefficientA = spec.getCurve().getA();
                        BigInteger modulus = EcMath.modulus(curve);
                        ProjectivePoint low = EcMath.toProjective(ECPoint.POINT_INFINITY, modulus);
                        ProjectivePoint high = EcMath.toProjective(generator, modulus);

                        // Montgomery ladder: derive the public point from the private value
                        for(int bit = privateValue.bitLength(); bit >= 0; bit--) {
                           if(privateValue.testBit(bit)) {
                              low = EcMath.addPoints(low, high, coefficientA, modulus);
                              high = EcMath.doublePoint(high, coefficientA, modulus);
                           } else {
                              high = EcMath.addPoints(low, high, coefficientA, modulus);
                              low = EcMath.doublePoint(low, coefficientA, modulus);
                           }
                        }

                        ECPoint point;
                        if(low.z.equals(BigInteger.ZERO)) {
                           point = ECPoint.POINT_INFINITY;
                        } else {
                           BigInteger zInverse = low.z.modInverse(modulus);
                           BigInteger zInverseSquared = zInverse.multiply(zInverse).mod(modulus);
                           BigInteger x = low.x;
                           point = new ECPoint(x.multiply(zInverseSquared).mod(modulus),
                                 low.y.multiply(zInverseSquared).mod(modulus).multiply(zInverse).mod(modulus));
                        }

                        EcMath.checkPointOnCurve(point, curve);
                        if(!point.equals(publicPoint)) {
                           message = "Invalid private value";
                           SwitchingCallback.throwGeneralSecurity(message);
                           return null;
                        }

                        return new EcdsaSigningKey((EcdsaVerifyingKey)this.holder, (SecretNumber)this.delegate);
                     } else {
                        message = "k must be smaller than the order of the generator";
                        SwitchingCallback.throwGeneralSecurity(message);
                        return null;
                     }
                  } else {
                     message = "k must be positive";
                     SwitchingCallback.throwGeneralSecurity(message);
                     return null;
                  }
               }
            }

            SwitchingCallback.throwGeneralSecurity("Invalid private value");
            return null;
         }
      }
   }

   public final boolean isSet(int flag) {
      return ((Callback3)this.holder).flags.get(flag);
   }

   public final void persist(KeysetData keyset) {
      String encoded = ViewModelFactoryUtil.encodeHex(keyset.toBytes());
      if(!((SharedPreferences.Editor)this.holder).putString((String)this.delegate, encoded).commit()) {
         String message = "Failed to write to SharedPreferences";
         CallbackAdapter.throwIoMessage(message);
      }
   }

   public final void putIfNotEmpty(String key, String value) {
      if(!TextUtils.isEmpty(key)) {
         if(!TextUtils.isEmpty(value)) {
            ((ConcurrentHashMap)this.holder).put(key, value);
         }
      }
   }

   public final synchronized void updateWakeLock(boolean enabled, boolean stayAwake) {
      if (enabled && (PowerManager.WakeLock)this.delegate == null) {
         Context context = (Context)this.holder;
         if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
            PlayerLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
            return;
         }
         PowerManager powerManager = (PowerManager)context.getSystemService("power");
         if (powerManager == null) {
            PlayerLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
            return;
         }
         PowerManager.WakeLock newLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
         this.delegate = newLock;
         newLock.setReferenceCounted(false);
      }
      PowerManager.WakeLock lock = (PowerManager.WakeLock)this.delegate;
      if (lock == null) {
         return;
      }
      if (enabled && stayAwake) {
         lock.acquire();
         return;
      }
      lock.release();
   }
}
