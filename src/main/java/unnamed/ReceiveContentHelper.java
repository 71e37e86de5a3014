/*
 * Inserts the items of a received clip into an editable target's text. Text from the first item
 * that yields non-null text replaces the current selection, and each later item is added after a
 * newline at the selection end. A payload whose clip source is 2 is returned untouched; otherwise
 * the payload is consumed and null is returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;

public final class ReceiveContentHelper {
    public static ContentPayload receiveContent(EditableTarget editableTarget, ContentPayload payload2) {
        // Debug logging runs only when the ReceiveContent tag is loggable at level 3, which is
        // Log.DEBUG.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload2);
        }
        ClipContent clip2 = payload2.clip;
        if (clip2.getSource() == 2) {
            return payload2;
        }
        ClipData data = clip2.getClip();
        int flags = clip2.getFlags();
        Editable text = (Editable) editableTarget.getText();
        Context context = editableTarget.getContext();
        boolean hasInserted = false;
        for (int i = 0; i < data.getItemCount(); i++) {
            ClipData.Item item = data.getItemAt(i);
            CharSequence text2;
            // When flag bit 1 is set, Spanned results are turned into plain Strings, dropping
            // their spans; otherwise styled text is kept.
            if ((flags & 1) != 0) {
                text2 = item.coerceToText(context);
                if (text2 instanceof Spanned) {
                    text2 = text2.toString();
                }
            } else {
                text2 = item.coerceToStyledText(context);
            }
            if (text2 != null) {
                if (!hasInserted) {
                    int start = Selection.getSelectionStart(text);
                    int end = Selection.getSelectionEnd(text);
                    // Start and end are put in order and clamped at 0, because a selection can run
                    // backwards or be -1 when absent. Start 7 and end 3 replace the range 3 to 7.
                    int min = Math.max(0, Math.min(start, end));
                    int max = Math.max(0, Math.max(start, end));
                    // The selection is collapsed to max before the replace; later items are
                    // inserted at whatever selection end results.
                    Selection.setSelection(text, max);
                    text.replace(min, max, text2);
                    hasInserted = true;
                } else {
                    // Each later item is preceded by a newline, and both are inserted at the
                    // current selection end.
                    text.insert(Selection.getSelectionEnd(text), "\n");
                    text.insert(Selection.getSelectionEnd(text), text2);
                }
            }
        }
        return null;
    }
}
