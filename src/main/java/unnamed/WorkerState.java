/*
 * Lists six worker states and exposes them as a Kotlin entries list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WorkerState {
   ShutDown,
   ShuttingDown,
   Inactive,
   InactivePendingWork,
   Idle,
   PendingWork;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

   @NotNull
   public static EnumEntries<WorkerState> getEntries() {
      // Returns the same list on every call, in declaration order.
      return $ENTRIES;
   }
}
