/*
 * Adjusts window insets for one of two view types, chosen by kind. Kind 0 serves a
 * LayoutNodeBuilder; any other kind serves an InsetsScrollView. For each view type, both the
 * one-off inset pass and each animation progress step subtract the space between the content and
 * the host's edges. That way content that is already offset from an edge does not receive inset
 * for that edge.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsApplier extends InsetsListenerBase {
	public final ViewGroup view;
	public final byte kind;

	public InsetsApplier(ViewGroup view, byte kind) {
		super(1);
		this.kind = kind;
		this.view = view;
	}

	@Override
	public final WindowInsetsWrapper onApplyWindowInsets(WindowInsetsWrapper insets, List runningAnimations) {
		switch (this.kind) {
			case 0: {
				// Static insets for the layout-node host are handled entirely by the node builder.
				return ((LayoutNodeBuilder) this.view).applyInsets(insets);
			}
			default: {
				InsetsScrollView view = (InsetsScrollView) this.view;
				// A scroll view flagged to ignore insets gets them back unchanged.
				if (!view.ignoreInsets) {
					View child = view.getChildAt(0);
					// Each gap is the distance from the first child to the matching scroll-view
					// edge, floored at 0. In a 1080-pixel-wide view whose child ends at 1040, the
					// right gap is 40.
					int left = Math.max(0, child.getLeft());
					int top = Math.max(0, child.getTop());
					int right = Math.max(0, view.getWidth() - child.getRight());
					int bottom = Math.max(0, view.getHeight() - child.getBottom());
					// OR-ing the four gaps is zero only when all of them are zero, and then the
					// insets object is returned without change.
					if ((left | top | right | bottom) != 0) {
						insets = insets.impl.inset(left, top, right, bottom);
					}
				}
				return insets;
			}
		}
	}


	@Override
	public final PersonalizationState onProgress(InsetsAnimation animation, PersonalizationState progress) {
		switch (this.kind) {
			case 0: {
				NodeWrapper nodeWrapper = ((LayoutNodeBuilder) this.view).layoutNode.nodeChain.outerWrapper;
				// A detached node has no position in the root, so the animation bounds pass
				// through unchanged.
				if (!nodeWrapper.tail.isAttached) {
					return progress;
				}
				int left = 0;
				int top = 0;
				int right = 0;
				int bottom = 0;
				// The result packs x in the high 32 bits and y in the low 32. Negative offsets are
				// left at 0, so a node partly off screen consumes no inset on that side.
				long modifierLocalOutLocTransform = ViewFinder.roundToIntOffset(nodeWrapper.localToRoot(0L));
				int leftMod = (int) (modifierLocalOutLocTransform >> 32);
				if (leftMod >= 0) {
					left = leftMod;
				}
				int topMod = (int) (modifierLocalOutLocTransform & 4294967295L);
				if (topMod >= 0) {
					top = topMod;
				}
				// The root's packed size gives the width in the high bits and the height in the
				// low bits, used below for the right and bottom gaps.
				long selfBoundsPacked = CoroutineRunner.findRoot(nodeWrapper).getSize();
				int height = (int) (selfBoundsPacked & 4294967295L);
				long sizePacked = nodeWrapper.measuredSize;
				// The node's measured size is converted to a float offset and mapped to root
				// coordinates, which gives its bottom-right corner in the root.
				long selfLocTransform = ViewFinder.roundToIntOffset(nodeWrapper.localToRoot(
					((long) Float.floatToRawIntBits((float) ((int) (sizePacked >> 32))) << 32)
						| (Float.floatToRawIntBits((float) ((int) (sizePacked & 4294967295L))) & 4294967295L)));
				// Right gap is the root width minus the node's right edge in the root. For a root
				// 1080 wide and a right edge at 1000, the gap is 80; negative values stay 0.
				int intrinsicRight = (int) (selfBoundsPacked >> 32) - (int) (selfLocTransform >> 32);
				if (intrinsicRight >= 0) {
					right = intrinsicRight;
				}
				int intrinsicBottom = height - (int) (selfLocTransform & 4294967295L);
				if (intrinsicBottom >= 0) {
					bottom = intrinsicBottom;
				}
				// Both the lower and upper animation bounds are reduced by the same gaps, so
				// insets animating in and out stay consistent with the static pass.
				if (left != 0 || top != 0 || right != 0 || bottom != 0) {
					InsetsValues intersected = InsetsMath.inset((InsetsValues) progress.lowerBound, left, top, right, bottom);
					InsetsValues result = InsetsMath.inset((InsetsValues) progress.upperBound, left, top, right, bottom);
					progress = new PersonalizationState(intersected, result, (byte) 15);
				}
				return progress;
			}
			default: {
				InsetsScrollView view = (InsetsScrollView) this.view;
				// Uses the same child-gap calculation as the scroll-view branch of
				// onApplyWindowInsets, applied to both animation bounds.
				if (!view.ignoreInsets) {
					View child = view.getChildAt(0);
					int left = Math.max(0, child.getLeft());
					int top = Math.max(0, child.getTop());
					int right = Math.max(0, view.getWidth() - child.getRight());
					int bottom = Math.max(0, view.getHeight() - child.getBottom());
					if ((left | top | right | bottom) != 0) {
						InsetsValues margins = InsetsValues.of(left, top, right, bottom);
						InsetsValues max = WindowInsetsWrapper.insetValues((InsetsValues) progress.lowerBound, margins.left, margins.top, margins.right, margins.bottom);
						InsetsValues start = WindowInsetsWrapper.insetValues((InsetsValues) progress.upperBound, margins.left, margins.top, margins.right, margins.bottom);
						progress = new PersonalizationState(max, start, (byte) 15);
					}
				}
				return progress;
			}
		}
	}
}
