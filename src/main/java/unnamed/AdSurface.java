/*
 * Abstraction over a surface-backed view that exposes the view, its SurfaceHolder, visibility,
 * size and a callback.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.View;

public interface AdSurface {
   void setCallback(com.bytedance.sdk.openadsdk.core.syc.zb.lud callback);

   View getView();

   void setVisibility(int visibility);

   void setSurfaceSize(int width, int height);

   SurfaceHolder getHolder();
}
