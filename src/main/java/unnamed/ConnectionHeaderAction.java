/*
 * Implements a two-argument callback whose behavior the kind byte selects: kind 0 adds one header
 * name and value to the target HttpURLConnection, and any other kind builds a composable block
 * from the target's style through the given composer. The boolean field drops Content-Length in
 * the first case and suppresses the block in the second.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConnectionHeaderAction implements Function2 {

  public final byte kind;
  public final Object target;

  public final boolean skipContentLength;

	@Override
	public final Object invoke(Object first, Object second) {
		byte currentKind = kind;
		Object firstValue = first;
  	Object secondValue = second;
		Object receiver = target;
		switch (currentKind) {
		 case 0:
			String headerName = (String) firstValue;
			String headerValue = (String) secondValue;
			// These getClass calls throw NullPointerException when the name or value is null,
			// before the connection is touched.
			headerName.getClass();
			headerValue.getClass();
			if (skipContentLength) {
				List headers = HttpHeaderRules.HEADERS;
				// Only the exact, case-sensitive name Content-Length is skipped; every other
				// header is added.
				if (!headerName.equals("Content-Length")) {
					((HttpURLConnection) receiver).addRequestProperty(headerName, headerValue);
				}
			} else {
				((HttpURLConnection) receiver).addRequestProperty(headerName, headerValue);
			}
			return Unit.INSTANCE;
		 default:
			Composer composer = (Composer) firstValue;
			((Number) secondValue).intValue();
			ComposerImpl composerImpl = (ComposerImpl) composer;
			composerImpl.b0(-874204308);
			ActionCallback2 result2 = null;
			com.moloco.sdk.internal.ortb.model.f0 style;
			// The block is built only when the boolean is false and the style field is non-null;
			// otherwise null is returned.
			if (!skipContentLength && (style = ((com.moloco.sdk.internal.ortb.model.d) receiver).e) != null) {
				AlignmentSpec alignment = com.moloco.sdk.internal.q.a(style.d, style.e);
				float inset = style.c;
				Insets2 insets2 = new Insets2(inset, inset, inset, inset);
				String text = style.a;
				long styleValue = style.f;
				Color2 color2 = style.g;
				long colorValue = color2 != null ? color2.packedValue : com.moloco.sdk.internal.j0.a;
				String secondaryText = style.b;
				composerImpl.b0(959702933);
				result2 = ComposableLambda2.create(-927135997, composerImpl, new com.moloco.sdk.internal.i0(alignment, insets2, secondaryText, text, styleValue, colorValue));
				composerImpl.r(false);
			}
			composerImpl.r(false);
			return result2;
		}
	}

	public ConnectionHeaderAction(byte kind, Object target, boolean skipContentLength) {
		this.kind = kind;
		this.skipContentLength = skipContentLength;
		this.target = target;
	}
}
