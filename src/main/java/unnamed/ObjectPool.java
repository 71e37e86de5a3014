/*
 * Pool contract: create supplies an object, recycle hands one back.
 */
package unnamed;

public interface ObjectPool {
    void recycle(Object obj);

    Object create();
}
