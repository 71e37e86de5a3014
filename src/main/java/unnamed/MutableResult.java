/*
 * A LiveData that any caller may set or post to. The no-argument constructor leaves it unset, so
 * observers hear nothing until the first set or post.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The app's observable holder: a MutableLiveData, optionally starting with a value. */
public class MutableResult<T> extends MutableLiveData<T> {

    public MutableResult() {
        super();
    }

    public MutableResult(T value) {
        super(value);
    }
}
