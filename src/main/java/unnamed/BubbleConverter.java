/*
 * Turns platform notification bubble metadata into a BubbleCompat. It returns null when the
 * metadata or its pending intent is missing, and a new BubbleCompat otherwise.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public abstract class BubbleConverter {
    public static BubbleCompat toBubbleCompat(Notification.BubbleMetadata bubbleMetadata) {
        // Both missing metadata and metadata without a pending intent give null, so callers must
        // check the result before using it.
        if (bubbleMetadata == null || bubbleMetadata.getIntent() == null) {
            return null;
        }
        PendingIntent intent = bubbleMetadata.getIntent();
        Icon icon = bubbleMetadata.getIcon();
        PorterDuff.Mode mode = IconCompat.DEFAULT_TINT_MODE;
        IconHelper.fromIcon(icon);
        if (intent == null) {
            ErrorReporter3.reportError("Bubble requires non-null pending intent");
            return null;
        }
        bubbleMetadata.getAutoExpandBubble();
        bubbleMetadata.getDeleteIntent();
        bubbleMetadata.isNotificationSuppressed();
        if (bubbleMetadata.getDesiredHeight() != 0) {
            bubbleMetadata.getDesiredHeight();
        }
        if (bubbleMetadata.getDesiredHeightResId() != 0) {
            bubbleMetadata.getDesiredHeightResId();
        }
        return new BubbleCompat();
    }
}
