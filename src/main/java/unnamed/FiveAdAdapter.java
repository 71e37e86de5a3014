/*
 * Supplies the NetworkAdapter base with one network's details: the imported ad SDK class as the ad
 * class, a PlainStringSource as the loader, and the network name and adapter version, each read
 * through StringFog.decrypt.
 */
package unnamed;

import com.five_corp.ad.FiveAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FiveAdAdapter extends NetworkAdapter {
   @Override
   public final String getAdapterVersion() {
      return StringFog.decrypt("", "");
   }

   @Override
   public final Class getAdClass() {
      return FiveAd.class;
   }

   @Override
   public final AbstractStringSource createAdLoader() {
      return new PlainStringSource(StringFog.decrypt("", ""));
   }

   @Override
   public final String getNetworkName() {
      return StringFog.decrypt("", "");
   }
}
