/*
 * Derives values for a rewarded ad from the owner's config, with the kind set at construction
 * choosing which one zzb returns. Format 3 is treated as rewarded interstitial for both the enum
 * (kind 0) and the string (kind 1). Kind 2 produces a request id, while kind 3 and every other
 * kind wrap the config in tagged objects.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzm;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardedAdInfoSupplier implements Supplier5 {
    public final byte kind;
    public final AdConfigProvider owner;

    public RewardedAdInfoSupplier(final AdConfigProvider owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object zzb() {
        switch (this.kind) {
            case 0: {
                AdFormatType w;
                // config() is read again on each call rather than cached here.
                if (this.owner.config().formatInfo.format == 3) {
                    w = AdFormatType.REWARDED_INTERSTITIAL;
                }
                else {
                    w = AdFormatType.REWARD_BASED_VIDEO_AD;
                }
                NullChecks.checkNotNull(w);
                return w;
            }
            case 1: {
                String str;
                if (this.owner.config().formatInfo.format == 3) {
                    str = "rewarded_interstitial";
                }
                else {
                    str = "rewarded";
                }
                return str;
            }
            case 2: {
                final zzm d = this.owner.config().adRequest;
                final ConfigFlag requestIdFlag = Flags.requestIdFromJson;
                String s;
                found: {
                    // With the flag off, both JSON sources are skipped and a random id is used.
                    if ((Boolean) zzba.zzc().readFlag(requestIdFlag)) {
                        final String zzx = d.zzx;
                        if (!TextUtils.isEmpty((CharSequence)zzx)) {
                            try {
                                // getString throws JSONException when the key is missing, which is
                                // caught just like a parse error. An empty value also falls
                                // through to the next source rather than being returned.
                                s = new JSONObject(zzx).getString("request_id");
                                if (!TextUtils.isEmpty((CharSequence)s)) {
                                    break found;
                                }
                            }
                            catch (final JSONException ex) {
                                // falls back to the next source
                            }
                        }
                        final com.google.android.gms.ads.internal.client.zzc zzs = d.zzs;
                        if (zzs != null) {
                            try {
                                // Second source, tried only when the first gave no usable id.
                                s = new JSONObject(zzs.zza).getString("request_id");
                                if (!TextUtils.isEmpty((CharSequence)s)) {
                                    break found;
                                }
                            }
                            catch (final JSONException ex2) {
                                // falls back to a generated id
                            }
                        }
                    }
                    // Masking with Integer.MAX_VALUE clears the sign bit, so the id is never
                    // negative: a draw of -5 becomes 2147483643.
                    s = String.valueOf(zzay.zzh().nextInt() & Integer.MAX_VALUE);
                }
                NullChecks.checkNotNull(s);
                return s;
            }
            case 3: {
                return new TaggedSupplier(this.owner.config(), (byte)2);
            }
            default: {
                final VarId defaultId = SharedHandles.defaultId;
                NullChecks.checkNotNull(defaultId);
                // Serves kind 4 and any higher or negative kind.
                return new TaggedResult(defaultId, this.owner.config(), (byte)1);
            }
        }
    }
}
