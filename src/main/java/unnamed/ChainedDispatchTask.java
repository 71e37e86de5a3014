/*
 * Runs one dispatch step while this task sits at the front of a shared chain list, so the dispatch
 * sees it as the newest link in that list.
 */
package unnamed;

import java.util.List;

public final class ChainedDispatchTask extends Task4 {
   public final List chain;
   public final ErrorContext errorContext;
   public final ParseContext parseContext;
   public final AttachAction attachAction;

   public ChainedDispatchTask(List chain, AttachAction attachAction, ParseContext parseContext, ErrorContext errorContext) {
      super();
      this.chain = chain;
      this.attachAction = attachAction;
      this.parseContext = parseContext;
      this.errorContext = errorContext;
   }

   @Override
   public final void run() {
      List chain = this.chain;
      // The list must be mutable. The front entry is removed only after dispatch returns normally.
      chain.add(0, this);
      AttachAction action = this.attachAction;
      ParseContext parseContext = this.parseContext;
      action.dispatch(parseContext, parseContext.current, this.errorContext, chain);
      chain.remove(0);
   }
}
