/*
 * Chooses the scroll helper by platform level: API 35 and above wraps the NestedScrollView in a
 * PlatformScrollHelper, while older levels get a LegacyScrollHelper that is not given the view.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollHelperFactory {
 public final ScrollHelper scrollHelper;

 public ScrollHelperFactory(NestedScrollView nestedScrollView) {
  if (Build.VERSION.SDK_INT >= 35) {
   this.scrollHelper = new PlatformScrollHelper(nestedScrollView);
   return;
  }

  this.scrollHelper = new LegacyScrollHelper((byte) 24);
 }
}
