/*
 * Click listener that reads the clicked view's tag as a Visitor and passes it to the callback
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.model.Visitor;

public final class VisitorClickListener implements View.OnClickListener {
    public final byte kind;
    public final VisitorCallback callback;

    public VisitorClickListener(VisitorCallback visitorCallback, byte b) {
        this.kind = b;
        this.callback = visitorCallback;
    }

    @Override
    public final void onClick(View view) {
        // every kind forwards the tagged visitor the same way
        Object tag = view.getTag();
        // getClass throws NullPointerException when the view has no tag, before the cast runs. A
        // tag of another type fails at the cast instead.
        tag.getClass();
        this.callback.accept((Visitor) tag);
    }
}
