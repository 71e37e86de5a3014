/*
 * Provides several accessibility behaviors in one delegate class, selected by a mode byte. Mode 3
 * serves a NestedScrollView: it presents the view as a ScrollView, reports its scroll position and
 * range, offers scroll actions, and scrolls by one page on request. Modes 0 and 2 clear item info,
 * mode 1 marks the node not scrollable, and every other mode hides the node from the user. Events
 * in all modes except 3, and actions in all modes except 3, use the parent behavior.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateBase
{
    public final byte mode;

    public ScrollViewAccessibilityDelegate(final byte mode) {
        super();
        this.mode = mode;
    }
    
    @Override
    public final void initializeEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 3: {
                super.initializeEvent(view, accessibilityEvent);
                final NestedScrollView nestedScrollView = (NestedScrollView)view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // The event counts as scrollable only when the scroll range is positive.
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            }
            default: {
                super.initializeEvent(view, accessibilityEvent);
                return;
            }
        }
    }
    
    @Override
    public final void initializeNodeInfo(final View view, final NodeInfoWrapper nodeInfo) {
        final byte mode = this.mode;
        final View.AccessibilityDelegate delegate = this.delegate;
        switch (mode) {
            case 0: {
                // Each branch first lets the wrapped platform delegate fill the node info, so the
                // settings made afterwards override its defaults.
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setItemInfo(null);
                return;
            }
            case 1: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setScrollable(false);
                return;
            }
            case 2: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setItemInfo(null);
                return;
            }
            case 3: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                final NestedScrollView nestedScrollView = (NestedScrollView)view;
                nodeInfo.setClassName(ScrollView.class.getName());
                // Only an enabled view with a positive scroll range gets scroll actions.
                if (nestedScrollView.isEnabled()) {
                    final int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        nodeInfo.setScrollable(true);
                        // With a range of 500: at scrollY 0 only forward and down are offered, at
                        // 200 both directions are offered, and at 500 only backward and up.
                        if (nestedScrollView.getScrollY() > 0) {
                            nodeInfo.addAction(NodeAction.SCROLL_BACKWARD);
                            nodeInfo.addAction(NodeAction.SCROLL_UP);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            nodeInfo.addAction(NodeAction.SCROLL_FORWARD);
                            nodeInfo.addAction(NodeAction.SCROLL_DOWN);
                        }
                    }
                }
                return;
            }
            default: {
                final AccessibilityNodeInfo info = nodeInfo.info;
                delegate.onInitializeAccessibilityNodeInfo(view, info);
                info.setVisibleToUser(false);
                return;
            }
        }
    }
    
    @Override
    public final boolean performAction(final View view, final int n, final Bundle bundle) {
        switch (this.mode) {
            default: {
                return super.performAction(view, n, bundle);
            }
            case 3: {
                // Actions the parent handles are accepted first; a disabled view then refuses the
                // rest.
                if (super.performAction(view, n, bundle)) {
                    return true;
                }
                final NestedScrollView nestedScrollView = (NestedScrollView)view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                int height = nestedScrollView.getHeight();
                final Rect rect = new Rect();
                // When the view has no transform and part of it is on screen, the visible height
                // replaces the full height as the page size.
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                // 8192 is the platform's scroll-backward action, matched together with the
                // scroll-up action id.
                if (n == 8192 || n == android.R.id.accessibilityActionScrollUp) {
                    // The page is the height less the vertical padding; for example 1000 - 50 - 50
                    // = 900, so from scrollY 400 the target is max(400 - 900, 0) = 0, a move of
                    // -400.
                    final int page = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                    final int max = Math.max(nestedScrollView.getScrollY() - page, 0);
                    // When the target equals the current position, as at the top, nothing moves
                    // and false is returned.
                    if (max != nestedScrollView.getScrollY()) {
                        nestedScrollView.v(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                    return false;
                }
                // 4096 is the platform's scroll-forward action; with range 2000 and page 900 at
                // scrollY 1500, the target is min(2400, 2000) = 2000.
                if (n == 4096 || n == android.R.id.accessibilityActionScrollDown) {
                    final int page = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                    final int min = Math.min(nestedScrollView.getScrollY() + page, nestedScrollView.getScrollRange());
                    if (min != nestedScrollView.getScrollY()) {
                        nestedScrollView.v(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
