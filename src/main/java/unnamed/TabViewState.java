/*
 * Holds a tab's state and pushes changes to its attached view callback, if one is attached.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.tabs.TabLayout;

public final class TabViewState {
   public ProductDetails productDetails;
   public TabLayout parent;
   public View customView;
   public CharSequence contentDescription;
   public int position;
   public TabViewState$TabCallback view;

   public final void setCustomView(FrameLayout customView) {
      this.customView = customView;
      this.updateView();
   }

   public final void setContentDescription(CharSequence description) {
      // Null or empty descriptions skip the direct set on the view, but are still stored and
      // followed by an update.
      if (!TextUtils.isEmpty(description) && this.view != null) {
         this.view.setContentDescription(description);
      }

      this.contentDescription = description;
      this.updateView();
   }

   /**
    * Does nothing until a view callback is attached.
    */
   public final void updateView() {
      TabViewState$TabCallback tabView = this.view;
      if (tabView != null) {
         tabView.update();
      }
   }
}
