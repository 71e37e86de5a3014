/*
 * Callback that receives two int values each time the observed value changes.
 */
package unnamed;

public interface IntPairListener {
   void onValueChanged(int first, int second);
}
