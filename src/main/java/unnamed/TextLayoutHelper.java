/*
 * Reads two TextView settings through a reflective getter helper, passing a fallback value with
 * each getter name. The first result is applied as the text direction of a StaticLayout builder,
 * and the second is returned as a boolean.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutHelper {
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection((TextDirectionHeuristic) ReflectionUtil2.callGetter(textView, TextDirectionHeuristics.FIRSTSTRONG_LTR, "getTextDirectionHeuristic"));
    }

    public boolean isHorizontallyScrolling(TextView textView) {
        return ((Boolean) ReflectionUtil2.callGetter(textView, Boolean.FALSE, "getHorizontallyScrolling")).booleanValue();
    }
}
