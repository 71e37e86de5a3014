/*
 * Holds one shared Key2 instance, which is created when the class loads.
 */
package unnamed;

public abstract class Constants {
    public static final Key2 empty = new Key2("");

}
