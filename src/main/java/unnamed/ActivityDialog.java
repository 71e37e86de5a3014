package unnamed;

import android.os.Bundle;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.kr.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ActivityDialog extends ExpandedBottomSheetDialog {

    public final BaseActivity activity;
    public final Lazy binding;

    public static final int INITIAL_VALUE = 0x00;

    public ActivityDialog(BaseActivity context) {
        super(context, R.style.AppDialogStyle);
        this.activity = context;
        this.binding = LazyKt.lazy(new ViewBindingDispatcher(this, (byte) 26));
        this.setContentView(((DialogBinding4) binding.getValue()).root);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DialogBinding4) binding.getValue()).actionButton.setOnClickListener(v -> dismiss());
        au0.c(r52.j(this), null, null, new LaunchedAction(this, null, (byte) 5), 3);
    }

}
