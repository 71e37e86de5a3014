// Stands in for androidx.compose.ui.platform.ComposeView (Compose UI, served only on Google Maven):
// a plain view whose content is a function run once when it is set; it draws nothing.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ComposeView extends FrameLayout {
    public ComposeView(Context context) {
        super(context);
    }

    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The strategy decides when a real composition is disposed; the stand-in has none to dispose.
    public void setViewCompositionStrategy(Object strategy) {
    }

    public void setContent(Function0<Unit> content) {
        content.invoke();
    }
}
