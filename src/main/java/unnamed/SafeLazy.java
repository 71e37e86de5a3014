/*
 * Lazy value that runs its initializer without locking and publishes the first result by
 * compare-and-swap. Threads racing before publication may each run the initializer, but all of
 * them return the published value. Serialization writes an already initialized lazy that holds the
 * value, in place of this object, and direct deserialization is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.SafePublicationLazyImpl$Companion;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SafeLazy implements Lazy, Serializable {
   /**
    * UNINITIALIZED_VALUE marks a value not yet computed; any other value, null included, counts as
    * computed.
    */
   public volatile Object _value = UNINITIALIZED_VALUE.INSTANCE;
   public volatile Function0 initializer;
   @NotNull
   public static final SafePublicationLazyImpl$Companion Companion = new SafePublicationLazyImpl$Companion(null);
   public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "");
   /**
    * Offset of the value field for Unsafe operations; a failure to find the field is rethrown from
    * class initialization.
    */
   public static final long valueOffset;

   static {
      try {
         valueOffset = UnsafeHolder.UNSAFE.objectFieldOffset(SafeLazy.class.getDeclaredField(""));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Always throws, so a value can be restored only through the writeReplace proxy.
    */
   private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   private final Object writeReplace() {
      return new InitializedLazyImpl(this.getValue());
   }

   /**
    * The winning thread clears the initializer and returns its own result. A thread whose swap
    * fails returns whatever was published. If the initializer was already cleared, the published
    * value is read directly.
    */
   @Override
   public Object getValue() {
      Object value = this._value;
      UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
      if (value != uninitialized) {
         return value;
      } else {
         Function0 init = this.initializer;
         if (init != null) {
            Object newValue = init.invoke();
            AtomicReferenceFieldUpdater updater = valueUpdater;
            // Only the first successful publication wins; retry while the slot is still uninitialized.
            do {
               updater.getClass();
               if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, valueOffset, uninitialized, newValue)) {
                  this.initializer = null;
                  return newValue;
               }
            } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, valueOffset) == uninitialized);
         }

         return this._value;
      }
   }

   @Override
   public boolean isInitialized() {
      boolean initialized;
      if (this._value != UNINITIALIZED_VALUE.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   /**
    * Does not trigger initialization; a value not yet computed prints a fixed message.
    */
   @Override
   public String toString() {
      String text;
      if (this.isInitialized()) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
