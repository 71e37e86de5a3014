/*
 * Pointer input handlers that ignore all input: invoke returns Unit at once for every kind. The
 * three shared instances, created at class load, differ only in their kind byte, so callers can
 * reuse them instead of allocating new handlers.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpPointerInputHandler implements PointerInputEventHandler {
   public static final NoOpPointerInputHandler DEFAULT_HANDLER = new NoOpPointerInputHandler((byte) 0);
   public static final NoOpPointerInputHandler SECOND_HANDLER = new NoOpPointerInputHandler((byte) 1);
   public static final NoOpPointerInputHandler THIRD_HANDLER = new NoOpPointerInputHandler((byte) 2);
    public final byte kind;

    public NoOpPointerInputHandler(byte kind) {
      this.kind = kind;
   }

   @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
      switch (this.kind) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
