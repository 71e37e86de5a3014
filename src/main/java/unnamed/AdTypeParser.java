package unnamed;

import com.fyber.fairbid.internal.Constants;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdTypeParser implements DataFetcher {
   @Override
   public final Object parse(ArrayList list, InvocationContext context) {
      String value = (String)list.get(0);
      int hashCode = value.hashCode();
      if (hashCode != -1372958932) {
         if (hashCode != 433141802) {
            if (hashCode != 543046670) {
               if (hashCode == 1951953708 && value.equals(StringFog.decrypt("", ""))) {
                  return Constants.AdType.BANNER;
               }
            } else if (value.equals(StringFog.decrypt("", ""))) {
               return Constants.AdType.REWARDED;
            }
         } else if (value.equals(StringFog.decrypt("", ""))) {
            return Constants.AdType.UNKNOWN;
         }
      } else if (value.equals(StringFog.decrypt("", ""))) {
         return Constants.AdType.INTERSTITIAL;
      }

      return null;
   }
}
