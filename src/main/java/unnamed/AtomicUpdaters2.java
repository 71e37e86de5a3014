/*
 * Holds lock-free reflective updaters for reference fields: a Thread field and a WaiterNode field
 * of WaiterNode, and WaiterNode, ListenerNode and Object fields of FutureState. Each updater is
 * built once in the static initializer and shared by all users.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters2 extends MiscHelpers {
   public static final AtomicReferenceFieldUpdater nextUpdater;
   public static final AtomicReferenceFieldUpdater stackUpdater;
   public static final AtomicReferenceFieldUpdater stateUpdater;
   public static final AtomicReferenceFieldUpdater threadUpdater;
   public static final AtomicReferenceFieldUpdater resultUpdater;

   static {
      threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "");
      nextUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "");
      stackUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, WaiterNode.class, "");
      stateUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "");
      resultUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "");
   }
}
