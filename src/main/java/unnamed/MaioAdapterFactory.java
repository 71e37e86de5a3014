/*
 * Mediation factory for the Maio network. getSdkClass returns MaioAds.class, and the adapter's
 * constructor argument, the adapter name and the version name each come from a StringFog.decrypt
 * call.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdapterFactory extends MediationAdapterFactory {
    @Override // unnamed.MediationAdapterFactory
    public final MediationAdapter createAdapter() {
        return new MaioAdapter(StringFog.decrypt("", ""));
    }

    @Override // unnamed.MediationAdapterFactory
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override // unnamed.MediationAdapterFactory
    public final Class getSdkClass() {
        return MaioAds.class;
    }

    @Override // unnamed.MediationAdapterFactory
    public final String getVersionName() {
        return StringFog.decrypt("", "");
    }
}
