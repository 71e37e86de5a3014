/*
 * Function0 over a full-screen web view display. When invoked, it calls the display's static j for
 * mode 0, or i for any other mode, and returns that result.
 */
package unnamed;

import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import kotlin.jvm.functions.Function0;

public final class FullScreenDisplayAction implements Function0 {
	public final byte mode;
	public final FullScreenWebViewDisplay display;

	public FullScreenDisplayAction(FullScreenWebViewDisplay display, byte mode) {
		this.mode = mode;
		this.display = display;
	}

	@Override
	public final Object invoke() {
		byte mode = this.mode;
		FullScreenWebViewDisplay display = this.display;
		switch(mode) {
			case 0:
				return FullScreenWebViewDisplay.j(display);
			default:
				return FullScreenWebViewDisplay.i(display);
		}
	}
}
