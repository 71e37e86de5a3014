package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {

  /** The listener. */
  public final Runnable runnable;
  /** The executor on which to execute the listener. */
  public final Executor executor;
  public ListenerNode next;

  public ListenerNode(Runnable runnable, Executor executor) {
    this.runnable = runnable;
    this.executor = executor;
  }
  
  public static final ListenerNode EMPTY_NODE = new ListenerNode(null, null);
}
