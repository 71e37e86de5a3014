/*
 * Single-method callback; the flag is true while the keyboard is open.
 */
package unnamed;

/**
 * Told by KeyboardVisibilityListener whenever the soft keyboard opens or closes.
 */
public interface KeyboardStateCallback {
    void invoke(boolean keyboardOpen);
}
