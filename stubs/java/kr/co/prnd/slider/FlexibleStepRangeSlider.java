// Stand-in for the PRND slider library's range slider (kr.co.prnd:slider is not on Maven Central):
// a view holding a range [valueFrom, valueTo] between the first and last step, set through d(steps,
// from, to) as the explore filter calls it; the listeners in B hear every change of the range.
package kr.co.prnd.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FlexibleStepRangeSlider extends View {
    public interface OnRangeChangeListener {
        void onRangeChanged(FlexibleStepRangeSlider slider, float valueFrom, float valueTo);
    }

    /** The range's listeners. */
    public final List<OnRangeChangeListener> B = new ArrayList<>();
    private List<Float> steps = new ArrayList<>();
    private float valueFrom;
    private float valueTo;

    public FlexibleStepRangeSlider(Context context) {
        super(context);
    }

    public FlexibleStepRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleStepRangeSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the steps and the selected range; the range is kept inside the first and last step. */
    public void d(List<Float> steps, float valueFrom, float valueTo) {
        this.steps = new ArrayList<>(steps);
        if (!steps.isEmpty()) {
            float min = steps.get(0);
            float max = steps.get(steps.size() - 1);
            valueFrom = Math.max(min, Math.min(max, valueFrom));
            valueTo = Math.max(valueFrom, Math.min(max, valueTo));
        }
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
        for (OnRangeChangeListener listener : new ArrayList<>(B)) {
            listener.onRangeChanged(this, valueFrom, valueTo);
        }
    }

    public List<Float> getSteps() {
        return steps;
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }
}
