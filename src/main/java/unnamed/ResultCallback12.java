/*
 * Single-method callback that receives one result object.
 */
package unnamed;

public interface ResultCallback12 {
    void accept(Object arg1);
}
