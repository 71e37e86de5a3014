/*
 * Accessibility listener that hides the host's toggle view from accessibility services while touch
 * exploration is on (2, NO) and restores it when exploration is off (1, YES).
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final SectionRefreshHost host;

    public TouchExplorationListener(SectionRefreshHost host) {
        this.host = host;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        SectionRefreshHost sectionRefreshHost = this.host;
        TextView textView = sectionRefreshHost.inputView;
        if (textView != null) {
            // Applies only while an input view exists with input type 0 (TYPE_NULL); otherwise the
            // toggle is left alone.
            if (textView.getInputType() != 0) {
                return;
            }
            sectionRefreshHost.toggleView.setImportantForAccessibility(z ? 2 : 1);
        }
    }
}
