/*
 * Reads animated point or path values from a streaming JSON reader into keyframe objects for an
 * AnimationComposition. parseAnimatable walks one object and dispatches by field index: index 0
 * goes to parseKeyframes, which turns an array into keyframes or a lone value into one static
 * keyframe. Indexes 1 and 2 are read as separate float values. A keyframe result takes precedence
 * over the two float values.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AnimatableParser {

	/**
	 * Name table handed to selectName; the position of a matched name becomes the switch index in
	 * parseAnimatable.
	 */
	public static final ChatRestoreListener EMPTY_VALUE = ChatRestoreListener.of("", "", "");

	public static PathValue parseKeyframes(JsonStreamReader reader, AnimationComposition composition)
		throws JsonReadException {
		ArrayList keyframes = new ArrayList<>();
		// An array holds one entry per keyframe, and each entry is read with the display density
		// scale and the shared PointParser.
		if (reader.peek() == ReaderToken.BEGIN_ARRAY) {
			reader.beginArray();
			while (reader.hasNext()) {
				// An element that starts an object is parsed as a full keyframe; any other element
				// is passed to KeyframeReader as a plain value.
				boolean isNestedKeyframe = reader.peek() == ReaderToken.BEGIN_OBJECT;
				float _scale = DisplayUtils.dpScale();
				PointParser _value = PointParser.INSTANCE;
				boolean _pathAnimation = false;
				JsonStreamReader value = reader;
				AnimationComposition composition2 = composition;
				KeyframeValue keyframe = KeyframeReader.parse(value, composition2, _scale, _value, isNestedKeyframe, _pathAnimation);
				keyframes.add(new PathKeyframeValue(composition2, keyframe));
				value = reader;
				composition2 = composition;
			}
			reader.endArray();
			// Runs only after the whole array has been read, because each keyframe's end frame
			// comes from the keyframe that follows it.
			KeyframeListUtils.setEndFrames(keyframes);
		} else {
			// A non-array value becomes a single keyframe holding one point scaled by dp, so the
			// result is still a one-element PathValue.
			keyframes.add(new KeyframeValue(JsonValueUtils.readPoint(reader, DisplayUtils.dpScale())));
		}
		return new PathValue(keyframes);
	}

	/**
	 * The reader must be positioned at the start of an object, and it is left just past that
	 * object's end.
	 */
	public static AnimatableValueType parseAnimatable(JsonStreamReader reader, AnimationComposition composition) throws JsonReadException {
		reader.beginObject();
		ChatRestoreListener propertyValue = EMPTY_VALUE;
		PathValue keyframes = null;
		FloatValue unit1 = null;
		FloatValue unit2 = null;
		boolean hasExpressions = false;
		while (true) {
			JsonStreamReader value = reader;
			if (value.peek() == ReaderToken.END_OBJECT) break;
			// Index 0 holds keyframes and indexes 1 and 2 hold the two float components; any other
			// index falls to the default branch.
			int p = value.selectName(propertyValue);
			value = reader;
			AnimationComposition value2 = composition;
			switch (p) {
				case 0: {
					keyframes = parseKeyframes(value, value2);
					break;
				}
				case 1: {
					// A string in place of a number is an expression. It is skipped and only
					// flagged, so that component stays null.
					if (value.peek() == ReaderToken.STRING) {
						value.skipValue();
						hasExpressions = true;
						break;
					}
					unit1 = FloatValueParser.readFloatValue(value, value2, true);
					break;
				}
				case 2: {
					if (value.peek() == ReaderToken.STRING) {
						value.skipValue();
						hasExpressions = true;
						break;
					}
					unit2 = FloatValueParser.readFloatValue(value, value2, true);
					break;
				}
				// Unmatched fields are skipped as a name and value pair, which keeps the reader
				// aligned for the next field.
				default: {
					value.skipName();
					value.skipValue();
				}
			}
			reader = value;
			composition = value2;
		}
		reader.endObject();
		// The warning is added once per object, however many expression fields were found.
		if (hasExpressions) {
			composition.addWarning("Lottie doesn't support expressions.");
		}
		// When the keyframe field was present, any float fields read beside it are discarded.
		// Otherwise either float argument may be null if its field was absent or held an
		// expression.
		if (keyframes != null) {
			return keyframes;
		}
		return new SplitPathValue(unit1, unit2);
	}
}
