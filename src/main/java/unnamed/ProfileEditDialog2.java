/*
 * Bottom sheet dialog for editing a profile description, opened from the profile edit activity
 * with the starting text and a callback. Its views are inflated lazily into a binding, and the
 * constructor forces that by setting the content view. onCreate stretches the sheet's parent to
 * full height, stops the sheet from being hidden, and wires the close and done clicks to one
 * listener type told apart by a byte. It then attaches a text watcher and fills the field with the
 * initial text, with the cursor at the end.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.activity.ProfileEditSource;
import com.quaranex.meeff.kr.R;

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
        // getClass() rejects a null initialText before it is stored.
        initialText.getClass();
        this.initialText = initialText;
        this.callback = callback;
        // The binding is built on the first getValue, and every later getBinding returns the same
        // views.
        this.binding = LazyKt.lazy(this::inflateBinding);
        // Calling getBinding here makes inflation happen during construction, not later in
        // onCreate.
        this.setContentView(this.getBinding().root);
    }

    /**
     * The views of dialog_profile_description_edit (LazyInitializer's kind 21); a missing one fails
     * with its resource name.
     */
    private TextEditDialogBinding inflateBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_profile_description_edit, null, false);
        int[] ids = {R.id.close_view, R.id.counter_overflow_textview, R.id.done_view, R.id.text_input_edit_text, R.id.text_intput_layout};
        for (int id : ids) {
            // Each required id is checked before the casts below, so a missing view is reported by
            // its resource name, e.g. close_view.
            if (ViewFinder.find(id, view) == null) {
                ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The layout root is cast to FrameLayout, so the root of dialog_profile_description_edit
        // must be one.
        return new TextEditDialogBinding((FrameLayout) view, (ImageView) view.findViewById(R.id.close_view),
                (TextView) view.findViewById(R.id.counter_overflow_textview), (TextView) view.findViewById(R.id.done_view),
                (TextInputEditText) view.findViewById(R.id.text_input_edit_text), (TextInputLayout) view.findViewById(R.id.text_intput_layout));
    }

    public final TextEditDialogBinding getBinding() {
        return (TextEditDialogBinding)this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewParent parent2 = this.getBinding().root.getParent();
        ViewGroup.LayoutParams lp = null;
        // Only a View parent has layout params to change; height -1 is MATCH_PARENT, so the sheet
        // container takes the full available height.
        if (parent2 instanceof View) {
            View view = (View) parent2;
            lp = view.getLayoutParams();
            if (lp != null) {
                lp.height = -1;
            }
        }
        // A sheet that is not hideable, with expanded offset 0, cannot be dragged away and sits at
        // the top when expanded.
        this.getBehavior().setHideable(false);
        this.getBehavior().setExpandedOffset(0);
        this.getBinding().backButton.setOnClickListener(new ProfileDescriptionClickListener(this, (byte)0));
        this.getBinding().doneButton.setOnClickListener(new ProfileDescriptionClickListener(this, (byte)1));
        this.getBinding().editText.addTextChangedListener(new ProfileDescriptionTextWatcher(this));
        TextView editText = this.getBinding().editText;
        String text = this.initialText;
        // setText runs after the watcher is attached, so the watcher also sees the initial text.
        editText.setText(text);
        // The cursor goes to the end of the initial text, e.g. position 5 for a 5-character
        // description.
        this.getBinding().editText.setSelection(text.length());
    }
}
