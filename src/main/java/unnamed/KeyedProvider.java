/*
 * HashedEntry that also supplies a CacheReference descriptor.
 */
package unnamed;

public interface KeyedProvider extends HashedEntry{

    public CacheReference getDescriptor();
}
