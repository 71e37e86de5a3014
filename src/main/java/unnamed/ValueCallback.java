/*
 * Callback that receives one value of any type through accept.
 */
package unnamed;

public interface ValueCallback {
    void accept(Object obj);
}
