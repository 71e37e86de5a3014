package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcbv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class TaskCallable2 implements Callable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskCallable2(Object obj, Object obj2, Object obj3, Object obj4, byte b2) {
        this.kind = b2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, AdLoadException, RequestException, AdParseException {
        switch (this.kind) {
            case 0:
                ComingSoonBinding comingSoonBinding = (ComingSoonBinding) this.first;
                RequestHolder requestHolder = (RequestHolder) this.second;
                AdResponse2 adResponse2 = (AdResponse2) this.third;
                JSONObject jSONObject = (JSONObject) this.fourth;
                ConfigFlag configFlag = Flags.NATIVE_ASSET_TIMING;
                if (((Boolean) zzba.zzc().a(configFlag)).booleanValue()) {
                    TimingContext timingContext = (TimingContext) comingSoonBinding.timingContext;
                    com.moloco.sdk.internal.f0.p((TimerProvider) zzt.zzk(), timingContext, LatencyEvent.NATIVE_ASSETS_LOADING_BASIC_START.getKey());
                }
                NativeAdData nativeAdData = new NativeAdData();
                int optInt = jSONObject.optInt("template_id", -1);
                synchronized (nativeAdData) {
                    nativeAdData.templateId = optInt;
                }
                String optString = jSONObject.optString("custom_template_id");
                synchronized (nativeAdData) {
                    nativeAdData.customTemplateId = optString;
                }
                JSONObject optJSONObject = jSONObject.optJSONObject("omid_settings");
                String optString2 = optJSONObject != null ? optJSONObject.optString("omid_partner_name") : null;
                synchronized (nativeAdData) {
                    nativeAdData.omidPartnerName = optString2;
                }
                AdRequestConfig adRequestConfig = (AdRequestConfig) requestHolder.request.config;
                String num = Integer.toString(nativeAdData.getTemplateId());
                if (!adRequestConfig.nativeTemplates.contains(num)) {
                    int templateId = nativeAdData.getTemplateId();
                    throw new RequestException(1, StringUtil.appendIntToString(templateId, "Invalid template ID: ", new StringBuilder(String.valueOf(templateId).length() + 21)));
                }
                if (nativeAdData.getTemplateId() == 3) {
                    if (nativeAdData.getCustomTemplateId() == null) {
                        throw new RequestException(1, "No custom template id for custom template ad response.");
                    }
                    if (!adRequestConfig.customTemplates.contains(nativeAdData.getCustomTemplateId())) {
                        throw new RequestException(1, "Unexpected custom template id in the response.");
                    }
                }
                double optDouble = jSONObject.optDouble("rating", -1.0d);
                synchronized (nativeAdData) {
                    nativeAdData.rating = optDouble;
                }
                String optString3 = jSONObject.optString("headline", null);
                if (adResponse2.showDebugHeadline) {
                    zzt.zzc();
                    String zzB = zzs.zzB();
                    optString3 = AdLogger.appendAll(new StringBuilder(String.valueOf(zzB).length() + 3 + String.valueOf(optString3).length()), zzB, " : ", optString3);
                }
                nativeAdData.setAsset("headline", optString3);
                nativeAdData.setAsset("body", jSONObject.optString("body", null));
                nativeAdData.setAsset("call_to_action", jSONObject.optString("call_to_action", null));
                nativeAdData.setAsset("store", jSONObject.optString("store", null));
                nativeAdData.setAsset("price", jSONObject.optString("price", null));
                nativeAdData.setAsset("advertiser", jSONObject.optString("advertiser", null));
                return nativeAdData;
            case 1:
                ConfigFlag configFlag2 = Flags.TIMING_LOGGING;
                if (((Boolean) zzba.zzc().a(configFlag2)).booleanValue()) {
                    BaseBundle baseBundle = ((zzcbv) this.first).m;
                    if (baseBundle != null) {
                        baseBundle.putLong(LatencyEvent.HTTP_RESPONSE_READY.getKey(), System.currentTimeMillis());
                    }
                }
                SupplierHolder supplierHolder = (SupplierHolder) this.fourth;
                SupplierHolder supplierHolder2 = (SupplierHolder) this.third;
                return new AdResponseBundle((RequestSnapshot) ((SupplierHolder) this.second).future.get(), (JSONObject) supplierHolder2.future.get(), (SignalSnapshot) supplierHolder.future.get());
            case 2:
                Iterator it = ((ArrayList) this.first).iterator();
                Object obj = this.second;
                while (it.hasNext()) {
                    SignalListener signalListener = (SignalListener) ((Deferred2) it.next()).get();
                    if (signalListener != null) {
                        signalListener.onSignals(obj);
                    }
                }
                ConfigFlag configFlag3 = Flags.TIMING_LOGGING;
                if (((Boolean) zzba.zzc().a(configFlag3)).booleanValue()) {
                    Bundle latencyBundle = (Bundle) this.third;
                    if (latencyBundle != null) {
                        Bundle bundle = (Bundle) this.fourth;
                        long currentTimeMillis = System.currentTimeMillis();
                        if (obj instanceof Bundle) {
                            latencyBundle.putLong(LatencyEvent.CLIENT_SIGNALS_END.getKey(), currentTimeMillis);
                            latencyBundle.putBundle("client_sig_latency_key", bundle);
                        } else {
                            latencyBundle.putLong(LatencyEvent.GMS_SIGNALS_END.getKey(), currentTimeMillis);
                            latencyBundle.putBundle("gms_sig_latency_key", bundle);
                        }
                    }
                }
                return obj;
            case 3:
                View view = (View) this.third;
                Activity activity = (Activity) this.fourth;
                SignalProvider signalProvider = (SignalProvider) this.first;
                Context context2 = (Context) this.second;
                Scheduler scheduler = signalProvider.scheduler;
                ibh client = signalProvider.clientSource.getClient();
                if (client == null) {
                    scheduler.logEvent(15004);
                    return "";
                }
                String n2 = client.getViewSignals(context2, view, activity);
                if (n2 != null) {
                    return n2;
                }
                scheduler.logEvent(15007);
                return "";
            case 4:
                SignalProvider signalProvider2 = (SignalProvider) this.first;
                Context context3 = (Context) this.second;
                String str = (String) this.third;
                View view3 = (View) this.fourth;
                Scheduler scheduler2 = signalProvider2.scheduler;
                ibh client2 = signalProvider2.clientSource.getClient();
                if (client2 == null) {
                    scheduler2.logEvent(15004);
                    return "";
                }
                String p2 = client2.getClickSignals(context3, str, view3, null);
                if (p2 != null) {
                    return p2;
                }
                scheduler2.logEvent(15008);
                return "";
            case 5:
                View view5 = (View) this.third;
                Activity activity2 = (Activity) this.fourth;
                ReportingSession reportingSession = (ReportingSession) this.first;
                Context context5 = (Context) this.second;
                HashMap hashMap = new HashMap();
                reportingSession.logger.runTimed(20106, new SignalTask((byte) 6, reportingSession, hashMap, context5, view5, activity2, false));
                String encodedSignals = reportingSession.getEncodedSignals(hashMap);
                hashMap.clear();
                return encodedSignals;
            case 6:
                ReportingSession reportingSession2 = (ReportingSession) this.first;
                Context context6 = (Context) this.second;
                String str2 = (String) this.third;
                View view4 = (View) this.fourth;
                HashMap hashMap2 = new HashMap();
                reportingSession2.logger.runTimed(20106, new SignalTask((byte) 7, reportingSession2, hashMap2, context6, view4, str2, false));
                String encodedSignals2 = reportingSession2.getEncodedSignals(hashMap2);
                hashMap2.clear();
                return encodedSignals2;
            default:
                SessionWriter sessionWriter = (SessionWriter) this.first;
                SessionKey sessionKey = (SessionKey) this.second;
                byte[] bArr = (byte[]) this.third;
                byte[] bArr2 = (byte[]) this.fourth;
                sessionWriter.store.write(sessionKey, bArr, bArr2);
                return null;
        }
    }
}
