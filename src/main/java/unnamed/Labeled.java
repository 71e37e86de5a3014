/*
 * Contract for objects that can supply a display name.
 */
package unnamed;

public interface Labeled
{

    public String getDisplayName();

}
