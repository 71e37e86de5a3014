/*
 * Static helpers for notification actions and accessibility events. Two of them pass a style or
 * emphasis hint straight to a notification action builder. The third copies a semantics node's
 * text-change flag into an accessibility event.
 */
package unnamed;

import android.app.Notification;
import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityNotificationHelper {
    public static void setStyleHint(Notification.Action.Builder builder, int i) {
        builder.setStyleHint(i);
    }

    public static void setEmphasisHint(Notification.Action.Builder builder, int i) {
        builder.setEmphasisHint(i);
    }

    /**
     * Reads two keys from the node's property map and leaves the event's existing text-change bits
     * in place.
     */
    public static final void updateTextChangeTypes(SemanticNode worthyBroadcastProcessor, AccessibilityEvent accessibilityEvent) {
        NodeConfig semanticsConfiguration = worthyBroadcastProcessor.config;
        PropertyKey semanticsPropertyKey = VisibilityKeys.UNSUPPORTED;
        Object result = semanticsConfiguration.properties.get(semanticsPropertyKey);
        boolean z = false;
        // Any value stored under UNSUPPORTED, even a false one, triggers an error report, and the
        // event is left untouched.
        if (((result == null ? null : result) == null) ^ true) {
            ErrorReporter.report();
            return;
        } else {
            result = semanticsConfiguration.properties.get(VisibilityKeys.TEXT_CHANGE);
            if ((result != null ? result : null) != null) {
                z = true;
            }
            // ORs in 1 only when TEXT_CHANGE has a value and otherwise ORs in 0, so earlier type
            // bits are never cleared.
            accessibilityEvent.setTextChangeTypes((z ? 1 : 0) | accessibilityEvent.getTextChangeTypes());
            return;
        }
    }
}
