/*
 * Abstract callback that takes two int fling velocities and returns a boolean.
 */
package unnamed;

public abstract class FlingListener {
    public abstract boolean onFling(int velocityX, int velocityY);
}
