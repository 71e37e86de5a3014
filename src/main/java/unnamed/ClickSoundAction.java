/*
 * Plays the standard click sound effect on the wrapped view when the click action fires.
 */
package unnamed;

import android.view.View;

public final class ClickSoundAction implements ClickAction {
    public final View view;

    public ClickSoundAction(View view) {
        this.view = view;
    }

    @Override // unnamed.ClickAction
    public final void playClickSound() {
        // The value 0 is SoundEffectConstants.CLICK.
        this.view.playSoundEffect(0);
    }
}
