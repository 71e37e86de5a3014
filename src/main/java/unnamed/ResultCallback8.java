/*
 * Single-method callback that receives a ResultData.
 */
package unnamed;

public interface ResultCallback8 {
    void onResult(ResultData result);
}
