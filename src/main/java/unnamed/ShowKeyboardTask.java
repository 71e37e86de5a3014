package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardTask extends CallbackBase implements Runnable {
    public final WeakReference<EditText> editTextRef;

    public ShowKeyboardTask(EditText editText) {
        super((byte) 7);
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public final void postUpdate() {
        EditText editText = (EditText) this.editTextRef.get();
        if (editText != null) {
            Handler handler = editText.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        EditTextHelper.processText((EditText) this.editTextRef.get(), 1);
    }
}
