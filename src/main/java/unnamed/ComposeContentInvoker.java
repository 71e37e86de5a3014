/*
 * Adapts a stored set of arguments into a two-argument function that a composer can call. The
 * constructor captures thirteen values: content and header/footer functions, a state holder, a
 * scope, a theme, four pixel bounds, a callback registry and two bit masks. Each invoke casts the
 * first argument to the composer type and forwards everything to ComposeHelpers.invokeContent. The
 * second argument is never read. Every call rebuilds its masks from the captured ones, so repeated
 * invocations pass identical flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements Function2 {
   public final Function0 contentProducer;
   public final ActionCallback2 stateHolder;
   public final ContentScope scopeProvider;
   public final Function2 headerContent;
   public final Function2 footerContent;
   public final SessionFactory3 theme;
   public final long minWidthPx;
   public final long maxWidthPx;
   public final long minHeightPx;
   public final long maxHeightPx;
   public final CallbackRegistry callbackHolder;
   public final int changedBits;
   public final int defaultBits;

   public ComposeContentInvoker(
      Function0 contentProducer,
      ActionCallback2 stateHolder,
      ContentScope scopeProvider,
      Function2 headerContent,
      Function2 footerContent,
      SessionFactory3 theme,
      long minWidthPx,
      long maxWidthPx,
      long minHeightPx,
      long maxHeightPx,
      CallbackRegistry callbackHolder,
      int changedBits,
      int defaultBits
   ) {
      this.contentProducer = contentProducer;
      this.stateHolder = stateHolder;
      this.scopeProvider = scopeProvider;
      this.headerContent = headerContent;
      this.footerContent = footerContent;
      this.theme = theme;
      this.minWidthPx = minWidthPx;
      this.maxWidthPx = maxWidthPx;
      this.minHeightPx = minHeightPx;
      this.maxHeightPx = maxHeightPx;
      this.callbackHolder = callbackHolder;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      gt1 composer = (gt1)composerObject;
      // The lowest bit is forced on before MiscHelpers.spreadBits runs, so a captured mask of 6 is
      // passed in as 7. The default mask goes through the same helper with no change of its own.
      int $changed = MiscHelpers.spreadBits(this.changedBits | 1);
      int $default = MiscHelpers.spreadBits(this.defaultBits);
      ComposeHelpers.invokeContent(
         this.contentProducer,
         this.stateHolder,
         this.scopeProvider,
         this.headerContent,
         this.footerContent,
         this.theme,
         this.minWidthPx,
         this.maxWidthPx,
         this.minHeightPx,
         this.maxHeightPx,
         this.callbackHolder,
         composer,
         $changed,
         $default
      );
      // Unit.INSTANCE is the required non-null result for a Kotlin function type that returns
      // nothing.
      return Unit.INSTANCE;
   }
}
