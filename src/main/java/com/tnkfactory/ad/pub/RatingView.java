/*
 * Star-rating view that draws itself as a ShapeDrawable background made from a RoundedRectShape.
 * The setters only store colors, star count, step and maximum; they take effect at the next
 * setRating, which turns the rating into a fraction of maxRating, rounds it down to a step when
 * stepSize is set, and replaces the background.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.widget.FrameLayout;

public final class RatingView extends FrameLayout {
    public int tintColor;
    public int grayColor;
    public int backgroundColor;
    public int numStars;
    public float stepSize;
    public float maxRating;

    public RatingView(Context context) {
        super(context);
        this.tintColor = -8704;
        this.grayColor = -5789785;
        this.backgroundColor = -1;
        this.numStars = 5;
        this.stepSize = 0.0F;
        this.maxRating = 5.0F;
    }

    @Override
    public void setBackgroundColor(int v) {
        // The view's own background is left unchanged; the color is only stored for the next
        // setRating.
        this.backgroundColor = v;
    }

    public void setGrayColor(int v) {
        this.grayColor = v;
    }

    public void setMaxRating(float v) {
        // Non-positive values are ignored, which keeps maxRating usable as the divisor in
        // setRating.
        if (v > 0.0F) {
            this.maxRating = v;
        }

    }

    public void setNumStars(int v) {
        if (v > 0) {
            this.numStars = v;
        }

    }

    public void setRating(float v) {
        float density = this.maxRating;
        float rating = 0.0F;
        // Example: maxRating 5, stepSize 0.5 and v 3.7 give data 0.74 and step 0.1, so rating is
        // 7.4, and data becomes 7 times 0.1, which is 0.7, or 3.5 stars. With the default step of
        // 0 the value stays 0.74.
        float data = v / density;
        float stepSize = this.stepSize;
        // rating is still 0 here, so this tests whether stepSize is positive.
        if (stepSize > rating) {
            float step = stepSize / density;
            rating = data / step;
            data = (float) ((int) rating) * step;
        }

        int numStars = this.numStars;
        int tintColor = this.tintColor;
        int grayColor = this.grayColor;
        int backgroundColor = this.backgroundColor;
        RoundedRectShape shape = new RoundedRectShape(data, numStars, tintColor, grayColor, backgroundColor);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        this.setBackground(drawable);
    }

    public void setStepSize(float v) {
        if (v > 0.0F) {
            this.stepSize = v;
        }

    }

    public void setTintColor(int v) {
        this.tintColor = v;
    }
}
