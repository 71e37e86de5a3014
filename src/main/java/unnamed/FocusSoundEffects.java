/*
 * Stateless singleton that turns a focus direction and a right-to-left flag into Android's
 * matching sound-effect constant.
 */
package unnamed;

import android.view.SoundEffectConstants;

public final class FocusSoundEffects {
    public static final FocusSoundEffects INSTANCE = new FocusSoundEffects();

    public final int getFocusSoundEffect(int direction, boolean inRtl) {
        return SoundEffectConstants.getConstantForFocusDirection(direction, inRtl);
    }
}
