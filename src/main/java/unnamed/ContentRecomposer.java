/*
 * Captures every argument of one ViewFinder.render call so that the call can be replayed later as
 * a two-argument function taking a composer and a changed-mask. On invoke, the first argument is
 * cast to Composer. The second must be a non-null Integer, but its value is otherwise ignored. The
 * captured fields and the composer are then forwarded unchanged, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
   public final Function0 content;
   public final Modifier2 style;
   public final boolean enabled;
   public final Shape colors;
   public final long width;
   public final long height;
   public final ShapeSpec shape;
   public final float alpha;
   public final FlowOwner border;
   public final ContentFunction clip;
   public final int flags;

   public ContentRecomposer(Function0 content, Modifier2 style, boolean enabled, Shape colors, long width, long height, ShapeSpec shape, float alpha, FlowOwner border, ContentFunction clip, int flags) {
      this.content = content;
      this.style = style;
      this.enabled = enabled;
      this.colors = colors;
      this.width = width;
      this.height = height;
      this.shape = shape;
      this.alpha = alpha;
      this.border = border;
      this.clip = clip;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Bit 0 is forced on in the stored flags before they are passed through spreadBits; for
      // example, flags of 0 become 1 and flags of 6 become 7.
      int changed = TraceSink.spreadBits(this.flags | 1);
      Function0 content = this.content;
      Modifier2 style = this.style;
      ViewFinder.render(content, style, this.enabled, this.colors, this.width, this.height, this.shape, this.alpha, this.border, this.clip, composer, changed);
      return Unit.INSTANCE;
   }
}
