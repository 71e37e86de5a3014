/*
 * A single no-argument callback whose perform method returns nothing.
 */
package unnamed;

public interface Action3 {
    void perform();
}
