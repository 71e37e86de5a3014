package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.quaranex.meeff.kr.R;

/**
 * Provides horizontal (side) Back progress animations for a view and its children.
 */
public final class BackProgressSideHelper extends BackProgressHandler {
  public final float maxScaleXShrinkDistance;
  public final float maxScaleXGrowDistance;
  public final float maxScaleYDistance;

/**
   * Instantiates a new Back progress side helper.
   *
   * @param rootView the root view to animate for the side helper
   */
  public BackProgressSideHelper(View rootView) {
    super(rootView);

    Resources resources = rootView.getResources();
    maxScaleXShrinkDistance =
        resources.getDimension(
            R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
    maxScaleXGrowDistance =
        resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
    maxScaleYDistance =
        resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
  }

/**
   * Scales the root view and its children based on the interpolated back progress.
   */
  public final void applyEdgeProgress(int absoluteGravity, float progress, boolean start) {
    float startEdgeInterpolatedProgress = progressInterpolator.getInterpolation(progress);

    int layoutDirection = rootView.getLayoutDirection();
    absoluteGravity = Gravity.getAbsoluteGravity(absoluteGravity, layoutDirection);
    absoluteGravity = absoluteGravity & Gravity.LEFT;

    boolean isLeftGravity = absoluteGravity == Gravity.LEFT;
    boolean leftFromStart = isLeftGravity == start;
    int viewWidth = rootView.getWidth();
    int viewHeight = rootView.getHeight();
    if (viewWidth <= 0 || viewHeight <= 0) {
      return;
    }

    float maxScaleXDistance = leftFromStart ? maxScaleXGrowDistance : maxScaleXShrinkDistance;
    float maxScaleXRatio = (maxScaleXDistance / viewWidth);
    float maxScaleYRatio = (maxScaleYDistance / viewHeight);

    rootView.setPivotX(isLeftGravity ? 0f : viewWidth);

    float scaleXDelta =
        Interpolators.lerp(0f, leftFromStart ? maxScaleXRatio : -maxScaleXRatio, startEdgeInterpolatedProgress);
    float scaleX = scaleXDelta + 1f;
    float scaleY =
        1f - Interpolators.lerp(0f, maxScaleYRatio, startEdgeInterpolatedProgress);
    if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
      return;
    }

    rootView.setScaleX(scaleX);
    rootView.setScaleY(scaleY);

    if (rootView instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) rootView;
      for (int i = 0; i < parent.getChildCount(); i++) {
        View child = parent.getChildAt(i);

        // Child view pivot is placed at the edge the gesture comes from.
        float pivotX =
            isLeftGravity
                ? (viewWidth - child.getRight()) + child.getWidth()
                : -child.getLeft();
        child.setPivotX(pivotX);
        // child scaleY pivot should always be the top.
        child.setPivotY(-child.getTop());
        float childScaleX = leftFromStart ? 1f - scaleXDelta : 1f;
        float childScaleY = scaleY != 0 ? (scaleX / scaleY) * childScaleX : 1f;

        if (Float.isNaN(childScaleX) || Float.isNaN(childScaleY)) {
          continue;
        }
        child.setScaleX(childScaleX);
        child.setScaleY(childScaleY);
      }
    }
  }
}
