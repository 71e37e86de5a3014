/*
 * Contract for a one-argument sameness test and an int hash of a value.
 */
package unnamed;

public interface ValueComparator
{
    boolean isSame(final Object value);
    
    int hashOf(final Object value);
}
