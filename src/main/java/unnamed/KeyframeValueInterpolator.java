/*
 * Keyframe interpolator for three value kinds chosen by valueType: 0 for gradient CurveLookup
 * data, 1 for PointF and 2 for PointValue. Each kind keeps a single cache object that is
 * overwritten and returned on every call, so callers must copy any result they want to keep. When
 * a listener is set, it can supply the value for the point kinds instead of the computed one.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeValueInterpolator extends BaseKeyframeInterpolator {
    public final Object cache;
    public final byte valueType;

    public KeyframeValueInterpolator(List list, byte value) {
        super(list);
        valueType = value;
        switch (valueType) {
            case 1:
                cache = new PointF();
                break;
            case 2:
                cache = new PointValue();
                break;
            // The gradient cache is sized to the longest start over all keyframes, so every pair
            // fits; keyframes with a null start are skipped. Starts of 3 and 5 stops give arrays
            // of length 5.
            default: {
                int length = 0;
                for (int i = 0; i < list.size(); i++) {
                    CurveLookup gradient = (CurveLookup) ((KeyframeRange) list.get(i)).start;
                    if (gradient != null) {
                        length = Math.max(length, gradient.values.length);
                    }
                }
                cache = new CurveLookup(new float[length], new int[length]);
            }
        }
    }

    /**
     * Gradient case: equal endpoints, or progress at or beyond 0 or 1, copy an endpoint into the
     * cache; otherwise each stop's position and color are interpolated in place.
     */
    @Override
    public Object interpolateValue(KeyframeRange keyframe, float keyframeProgress) {
        switch (valueType) {
            case 0: {
                CurveLookup gradientColor = (CurveLookup) cache;
                CurveLookup gradientColor2 = (CurveLookup) keyframe.start;
                CurveLookup gradientColor3 = (CurveLookup) keyframe.end;

                int[] colors = gradientColor.values;
                float[] positions = gradientColor.keys;

                if (gradientColor2.equals(gradientColor3)) {
                    gradientColor.copyFrom(gradientColor2);
                    return gradientColor;
                }

                if (keyframeProgress <= 0f) {
                    gradientColor.copyFrom(gradientColor2);
                    return gradientColor;
                } else if (keyframeProgress >= 1f) {
                    gradientColor.copyFrom(gradientColor3);
                    return gradientColor;
                }

                // Both endpoints must have the same stop count; a mismatch is reported through
                // throwIllegalArgument with the two lengths.
                if (gradientColor2.values.length != gradientColor3.values.length) {
                    int endLength = gradientColor3.values.length;
                    StringBuilder builder = new StringBuilder("Cannot interpolate between gradients. Lengths vary (");
                    builder.append(gradientColor2.values.length);
                    builder.append("");
                    ExceptionHelper.throwIllegalArgument(StringBuilderHelpers.appendIntAndGet(endLength, ")", builder));
                    return null;
                }

                int index;
                // Positions use MathUtil.lerp and colors use lerpInt, stop by stop, writing into
                // the cache arrays.
                for (index = 0; index < gradientColor2.values.length; index++) {
                    positions[index] = MathUtil.lerp(gradientColor2.keys[index], gradientColor3.keys[index], keyframeProgress);
                    colors[index] = SerializationUtils.lerpInt(keyframeProgress, gradientColor2.values[index], gradientColor3.values[index]);
                }

                // Fill the remaining slots with the last interpolated stop
                for (int fillIndex = gradientColor2.values.length; fillIndex < positions.length; fillIndex++) {
                    // With 3 stops in a cache of length 5, indices 3 and 4 take the values at
                    // index 2, so no stale stop from a longer keyframe is left behind.
                    positions[fillIndex] = positions[gradientColor2.values.length - 1];
                    colors[fillIndex] = colors[gradientColor2.values.length - 1];
                }

                return gradientColor;
            }
            case 1: {
                // The same progress is passed for all three fractions, so x and y move by the same
                // fraction.
                return (PointF) interpolatePoint(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
            }
            default: {
                PointValue shapeData = (PointValue) cache;
                // Both endpoints must be non-null; otherwise the switch falls through to the
                // missing-values error.
                if (keyframe.start != null && keyframe.end != null) {
                    PointValue startValue = (PointValue) keyframe.start;
                    PointValue shapeData2 = (PointValue) keyframe.end;
                    KeyframeValueCallback callback = listener;
                    // A non-null value from the listener is returned as is, and the cache is left
                    // untouched.
                    if (callback != null) {
                        PointValue callbackValue = (PointValue) callback.getValue(keyframe.startFrame, keyframe.endFrame, startValue, shapeData2, keyframeProgress, getInterpolator(), offset);
                        if (callbackValue != null) {
                            return callbackValue;
                        }
                    }

                    float x = MathUtil.lerp(startValue.x, shapeData2.x, keyframeProgress);
                    float y = MathUtil.lerp(startValue.y, shapeData2.y, keyframeProgress);
                    shapeData.x = x;
                    shapeData.y = y;
                    return shapeData;
                }

            }
        }
        CompatHelper.throwIllegalStateMessage("Missing values for keyframe.");

        return null;
    }

    @Override
    public Object interpolateValue(KeyframeRange range, float f, float f2, float f3) {
        switch (valueType) {
            case 1:
                return interpolatePoint(range, f, f2, f3);
            default:
                return super.interpolateValue(range, f, f2, f3);
        }
    }

    /**
     * x uses rangeX and y uses rangeY, each combined with the start and end coordinates through
     * inverseLerp. progress only goes to the listener.
     */
    public final PointF interpolatePoint(KeyframeRange range, float progress, float rangeX, float rangeY) {
        float lerpX;
        float lerpY;
        PointF pointF = (PointF) cache;
        if (range.start != null && range.end != null) {
            PointF start = (PointF) range.start, end = (PointF) range.end;
            KeyframeValueCallback callback = listener;
            if (callback != null) {
                PointF value = (PointF) callback.getValue(range.startFrame, range.endFrame, start, end, progress, getInterpolator(), offset);
                if (value != null) {
                    return value;
                }
            }
            lerpX = StringBuilderHelpers.inverseLerp(end.x, start.x, rangeX, start.x);
            lerpY = StringBuilderHelpers.inverseLerp(end.y, start.y, rangeY, start.y);
            pointF.set(lerpX, lerpY);
            return pointF;
        }
        CompatHelper.throwIllegalStateMessage("Missing values for keyframe.");
        return null;
    }
}
