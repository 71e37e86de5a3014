/*
 * Provider that builds a new CampaignLoader on every get call, using values taken from seven other
 * providers. The providers are queried in field order. Each value passed on is cast to the type
 * the CampaignLoader constructor expects, so a provider that returns another type throws
 * ClassCastException before the loader is made.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory3 implements ValueProvider {
	public final ValueProvider campaignFetcherProvider;
	public final LinkedProvider jobTrackerProvider;
	public final InstanceHolder ownerProvider;
	public final LazyHolder sessionProvider;
	public final BindingProvider bindingProvider;
	public final LinkedProvider registryProvider;
	public final LinkedProvider executorProvider;

	public ServiceFactory3(ValueProvider campaignFetcherProvider, LinkedProvider jobTrackerProvider, InstanceHolder ownerProvider, LazyHolder sessionProvider, BindingProvider bindingProvider, LinkedProvider registryProvider, LinkedProvider executorProvider) {
		this.campaignFetcherProvider = campaignFetcherProvider;
		this.jobTrackerProvider      = jobTrackerProvider;
		this.ownerProvider     = ownerProvider;
		this.sessionProvider = sessionProvider;
		this.bindingProvider  = bindingProvider;
		this.registryProvider       = registryProvider;
		this.executorProvider         = executorProvider;
	}

	@Override
	public final Object get() {
		CampaignFetcher campaignFetcher = (CampaignFetcher) this.campaignFetcherProvider.get();
		JobTracker jobTracker = (JobTracker) this.jobTrackerProvider.get();
		this.ownerProvider.get();
		SessionStore session = (SessionStore) this.sessionProvider.get();
		FlowerReceiveBinding binding = (FlowerReceiveBinding) this.bindingProvider.get();
		RequestRegistry registry = (RequestRegistry) this.registryProvider.get();
		Executor executor = (Executor) this.executorProvider.get();
		return new CampaignLoader(campaignFetcher, jobTracker, session, binding, registry, executor);
	}
}
