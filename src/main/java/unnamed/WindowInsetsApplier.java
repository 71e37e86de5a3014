/*
 * Wraps incoming window insets with gxb.h, passes them to a delegate, and returns the delegate's
 * result converted with g(). Below API 30 it also hands the raw insets to
 * ViewCompatHelper.dispatchInsets, and after a change it requests another insets pass.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
   public final InsetsDelegate delegate;
   public gxb lastInsets;
   public final View view;

   public WindowInsetsApplier(View view, InsetsDelegate delegate) {
      this.view = view;
      this.delegate = delegate;
      this.lastInsets = null;
   }

   @Override
   public WindowInsets onApplyWindowInsets(View target, WindowInsets insets) {
      gxb compatInsets = gxb.h(insets, target);
      int sdk = Build.VERSION.SDK_INT;
      if (sdk < 30) {
         ViewCompatHelper.dispatchInsets(insets, this.view);
         // Below API 30, unchanged insets go to the delegate without updating lastInsets or
         // requesting another pass.
         if (compatInsets.equals(this.lastInsets)) {
            return this.delegate.onApplyWindowInsets(target, compatInsets).g();
         }
      }

      this.lastInsets = compatInsets;
      gxb result = this.delegate.onApplyWindowInsets(target, compatInsets);
      if (sdk < 30) {
         WeakHashMap map = cjb.a;
         target.requestApplyInsets();
         return result.g();
      } else {
         return result.g();
      }
   }
}
