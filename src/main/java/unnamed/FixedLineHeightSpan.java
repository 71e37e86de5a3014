package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int start, int end, int kernSign, int
            baselineAltered, Paint.FontMetricsInt fontMetricsInt) {
        int lineDiff =
                fontMetricsInt.descent - fontMetricsInt.ascent;
        int fontHeight = lineDiff;

        if (fontHeight > 0) {
            int targetHeight = (int) (float) Math.ceil(lineHeight);
            float ratio = targetHeight * 1.0F / fontHeight;
            fontMetricsInt.descent = (int) Math.ceil((double) fontMetricsInt.descent * ratio);
            fontMetricsInt.ascent = fontMetricsInt.descent - targetHeight;
        }
    }
}
