/*
 * Reacts to an ad event parameter map by reading its gad_idless entry and passing the parsed flag
 * to the object taken from zzt.zzh().g() at construction.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;

public final class GadIdlessListener implements AdsEventListener {
   public final zzj adsUtil;
   public final Context context;

   public GadIdlessListener(Context context) {
      this.context = context;
      this.adsUtil = zzt.zzh().g();
   }

   @Override
   public final void handleParams(HashMap hashMap) {
      // An empty map or a missing key leaves the setting untouched; Boolean.parseBoolean turns any
      // text other than true, in any case, into false, and only true also calls zzac.zza with the
      // stored context.
      if (!hashMap.isEmpty()) {
         String value = (String)hashMap.get("gad_idless");
         if (value != null) {
            boolean setting = Boolean.parseBoolean(value);
            this.adsUtil.zzw(setting);
            if (setting) {
               zzac.zza(this.context);
               return;
            }
         }
      }

   }
}
