package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ForwardingBase extends BaseService {

  public abstract BaseService delegate();

  @Override
  public final ScheduledExecutorService getExecutor() {
    return delegate().getExecutor();
  }

  @Override
  public DocumentSerializer getSerializer(TodaySecondTierBinding binding) {
    return delegate().getSerializer(binding);
  }

  @Override
  public final ByteStreamSource getFetcher() {
    return delegate().getFetcher();
  }

  @Override
  public final DefaultHelper getHelper() {
    return delegate().getHelper();
  }

  @Override
  public final void shutdown() {
    delegate().shutdown();
  }

  @Override
  public final String toString() {
    DescriptionBuilder description = ObjectHelpers.describe(this);
    description.add(delegate(), "delegate");
    return description.toString();
  }
}
