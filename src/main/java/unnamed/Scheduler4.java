package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler4
{
    ScheduledFuture schedule(final PopupConfig p0);
}
