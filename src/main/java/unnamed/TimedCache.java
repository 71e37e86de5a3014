package unnamed;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class TimedCache {

  public static final Logger logger = Logger.getLogger(TimedCache.class.getName());

  public final long maxSize;
  public final TickSource ticker;

  public LinkedHashMap entries = new LinkedHashMap<>();

  public long totalSize;

  public Status3 head;

  public boolean closed;

  public TimedCache(long maxSize, TickSource ticker) {
    this.maxSize = maxSize;
    this.ticker = ticker;
  }

}
