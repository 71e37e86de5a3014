package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.activity.ProfileEditSource;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProfileEditDialog2 extends ExpandedBottomSheetDialog {
    public final String initialText;
    public final ProfileEditSource callback;
    public final Lazy binding;

    static {
        int k = BaseActivity.initMarker;
    }

    public ProfileEditDialog2(ProfileEditActivity context, String initialText, ProfileEditSource callback) {
        super(context, 6);
        initialText.getClass();
        this.initialText = initialText;
        this.callback = callback;
        this.binding = LazyKt.lazy(new LazyInitializer(this, (byte) 21));
        this.setContentView(this.getBinding().root);
    }

    public final TextEditDialogBinding getBinding() {
        return (TextEditDialogBinding)this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewParent parent2 = this.getBinding().root.getParent();
        ViewGroup.LayoutParams lp = null;
        if (parent2 instanceof View) {
            View view = (View) parent2;
            lp = view.getLayoutParams();
            if (lp != null) {
                lp.height = -1;
            }
        }
        this.getBehavior().setHideable(false);
        this.getBehavior().setExpandedOffset(0);
        this.getBinding().backButton.setOnClickListener(new ProfileEditClickListener(this, (byte)0));
        this.getBinding().doneButton.setOnClickListener(new ProfileEditClickListener(this, (byte)1));
        this.getBinding().editText.addTextChangedListener(new TaggedTextWatcher(this, (byte)5));
        TextView editText = this.getBinding().editText;
        String text = this.initialText;
        editText.setText(text);
        this.getBinding().editText.setSelection(text.length());
    }
}
