/*
 * Stores the arguments for a text render call and replays them when the composer invokes this
 * two-argument function. invoke casts the first argument to Composer, ignores the second, and
 * passes every stored field to TextRenderer.render together with two flag words converted by
 * TraceSink.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
	public final  String text;
	public final  Modifier2 style;
	public final  long fontSizeRaw;
	public final  long letterSpacingRaw;
	public final  FontSpec fontFamily;
	public final  DefaultFontFamily fontWeight;
	public final  long lineHeightRaw;
	public final  ParagraphSpec paragraphStyle;
	public final  long shadowColorRaw;
	public final  byte textAlignMask;
	public final  boolean softWrap;
	public final  int maxLines;
	public final  Function1 onTextLayout;
	public final  MediaFormat2 selectionColors;
	public final  int changedFlags;
	public final  short packedFlags;
	public final  char marker;


	public RenderLambda(String text, Modifier2 modifier, long fontSizeRaw, long letterSpacingRaw, FontSpec fontFamily, DefaultFontFamily fontWeight, long lineHeightRaw, ParagraphSpec paragraphStyle, long shadowColorRaw, int textAlignMask, boolean softWrap, int maxLines, Function1 onTextLayout, MediaFormat2 format, int changedFlags, int packedFlags, int marker) {
		this.text = text;
		this.style = modifier;
		this.fontSizeRaw = fontSizeRaw;
		this.letterSpacingRaw = letterSpacingRaw;
		this.fontFamily = fontFamily;
		this.fontWeight = fontWeight;
		this.lineHeightRaw = lineHeightRaw;
		this.paragraphStyle = paragraphStyle;
		this.shadowColorRaw = shadowColorRaw;
		// textAlignMask, packedFlags and marker are narrowed to byte, short and char, so
		// out-of-range inputs are truncated; for example, an int of 300 stored as a byte becomes
		// 44.
		this.textAlignMask = (byte) textAlignMask;
		this.softWrap = softWrap;
		this.maxLines = maxLines;
		this.onTextLayout = onTextLayout;
		this.selectionColors = format;

		this.changedFlags = changedFlags;
		this.packedFlags = (short) packedFlags;
		this.marker = (char) marker;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// Bit 0 is forced on before conversion, so the changed-flags input always has it set; for
		// example, 4 becomes 5.
		int i = this.changedFlags | 1;
		int dest1 = TraceSink.updateChangedFlags(i);

		// The short packedFlags widens back to int with sign extension, so a value stored from
		// 40000 reaches updateChangedFlags as -25536.
		int dest = TraceSink.updateChangedFlags(this.packedFlags);
		TextRenderer.render(this.text,
				this.style,
				this.fontSizeRaw,
				this.letterSpacingRaw,
				this.fontFamily,
				this.fontWeight,
				this.lineHeightRaw,
				this.paragraphStyle,
				this.shadowColorRaw,
				this.textAlignMask,
				this.softWrap,
				this.maxLines,
				this.onTextLayout,
				this.selectionColors,
				composer,
				dest1,
				dest,
				this.marker);

		// Returns Unit; any result of the render call is not used.
		return Unit.INSTANCE;
	}
}
