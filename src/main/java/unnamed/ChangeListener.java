/*
 * Declares an AndroidX lifecycle Observer of plain Object values.
 */
package unnamed;

public interface ChangeListener extends androidx.lifecycle.Observer<Object>
{
    void onChanged(Object obj);
}
