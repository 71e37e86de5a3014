/*
 * Adapts a no-argument Kotlin function to a click listener that runs it on every click, whatever
 * view was clicked; its return value is dropped.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener of the offerwall's toolbar (0 back, 1 support) and network error view (2 retry);
 * every kind runs its callback.
 */
public final class ClickListener3 implements View.OnClickListener {
    private final Function0<?> onClick;
    private final byte kind;

    public ClickListener3(Function0<?> onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        onClick.invoke();
    }
}
