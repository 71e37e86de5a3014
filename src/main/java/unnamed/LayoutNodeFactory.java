package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutNodeFactory implements Function0 {
    public final Context context;
    public final Function1 factory;
    public final androidx.compose.runtime.a owner;
    public final MeasurePolicy policy;
    public final int depth;
    public final View view;

    public LayoutNodeFactory(Context context, Function1 factory, androidx.compose.runtime.a owner, MeasurePolicy policy, int depth, View view) {
        this.context = context;
        this.factory = factory;
        this.owner = owner;
        this.policy = policy;
        this.depth = depth;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return new LayoutNodeBuilder(this.context, this.factory, this.owner, this.policy, this.depth, (HostView) this.view).getLayoutNode();
    }
}
