/*
 * Passes a font request's outcome to a FontLoadCallback and records it on a shared TextFontState.
 * Both paths mark the font resolved before calling back; on success a typeface is first derived
 * with the state's style and stored on the state.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRequestCallback extends BaseRegexOp {

    public final FontLoadCallback textCallback;
    public final TextFontState holder;

    public FontRequestCallback(TextFontState key, FontLoadCallback value) {
        super(0);
        this.holder = key;
        this.textCallback = value;
    }

    @Override
    public final void onRequestFailed(int failedValue) {
        this.holder.fontResolved = true;
        this.textCallback.onFontFailed(failedValue);
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface) {
        TextFontState state = this.holder;
        Typeface targetTypeface = Typeface.create(typeface, state.style);
        state.typeface = targetTypeface;
        state.fontResolved = true;
        this.textCallback.onFontLoaded(targetTypeface, false);
    }
}
