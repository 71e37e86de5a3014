/*
 * Runnable that finishes its owning TaskHolder with the value taken from a TaskFuture.
 */
package unnamed;

public final class DeferredCompletion implements Runnable {
   public final TaskHolder owner;
   public final TaskFuture result;

   public DeferredCompletion(TaskHolder owner, TaskFuture result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public final void run() {
      // Acts only while this object is still the owner's current entry. The compare-and-set then
      // swaps it for the value, so only one caller reaches finish.
      if (this.owner.current == this) {
         TaskFuture future = this.result;
         TaskHolder owner = this.owner;
         Object value = TaskHolder.takeResult(future);
         if (SegmentNode.updater.compareAndSet(owner, this, value)) {
            TaskHolder.finish(this.owner);
         }
      }
   }
}
