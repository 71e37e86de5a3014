/*
 * Makes a text view apply the line height from a text appearance style after the standard
 * appearance is set. This happens only when the theme's line-height attribute is enabled, which is
 * the default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quaranex.meeff.kr.R;

public final class LineHeightTextView extends AppCompatTextView {
    @Override
    public final void setTextAppearance(final Context context, final int n) {
        super.setTextAppearance(context, n);
        if (ThemeAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(n, StyleableArrays.LINE_HEIGHT_ATTRS);
            final Context context2 = this.getContext();
            // These indices into LINE_HEIGHT_ATTRS are tried in order.
            final int[] attributeIndices = { 2, 4 };
            int index = 0;
            int n2;
            // Takes the first line height attribute that resolves to a non-negative value
            for (n2 = -1; index < 2 && n2 < 0; n2 = CoroutineUtils2.resolveDimensionPixelSize(attributeIndices[index], -1, context2, obtainStyledAttributes), index++) {
            }
            // The typed array is recycled before use of the result, and only the resolved pixel
            // value is kept.
            obtainStyledAttributes.recycle();
            // A value of -1 means neither attribute resolved, so the current line height is kept.
            if (n2 >= 0) {
                this.setLineHeight(n2);
            }
        }
    }

    public LineHeightTextView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
}
