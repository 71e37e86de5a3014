package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
   public final transient Object abortValue;

   public FlowAbortException(Object abortValue) {
      super("Flow was aborted, no more elements needed");
      this.abortValue = abortValue;
   }

   @Override
   public final Throwable fillInStackTrace() {
      setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
