package unnamed;

import android.content.Context;

public interface SdkComponentProvider {

	public Analytics getAnalytics();

	public Storage getStorage();

	public ConfigStore getConfigStore();

	public NetworkClient getNetworkClient();

	public Context getContext();

}
