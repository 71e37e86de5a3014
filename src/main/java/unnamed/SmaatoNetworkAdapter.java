package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoNetworkAdapter extends AdapterBase2 {
	@Override
	public final String getName() {
		
		return StringFog.decrypt("", "");
	}
	
	@Override
	public final Class getSdkClass() {
		
		return SmaatoSdk.class;
	}
	
	@Override
	public final String getSdkKey() {
		
		return StringFog.decrypt("", "");
	}
	
	@Override
	public final AbstractStringSource createAdapter() {
		
		return new SmaatoAdapterImpl(StringFog.decrypt("", ""));
	}

}
