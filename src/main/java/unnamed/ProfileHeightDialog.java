/*
 * A bottom-sheet dialog for choosing the user's height, shown either in centimetres or in feet and
 * inches. The binding is inflated lazily, and the constructor's setContentView forces it, so
 * onCreate and the click listeners share one set of views. onCreate fixes the sheet at full height
 * and wires the four clickable views to ClickListener2 selectors 0 to 3. It then builds parallel
 * cm and feet lists for 90 to 240 cm, fills the NumberPicker with the list for the switch's unit,
 * and selects the user's stored height.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quaranex.meeff.activity.HeightSelectionListener;
import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.model.User;

import java.util.ArrayList;

import com.quaranex.meeff.kr.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProfileHeightDialog extends ExpandedBottomSheetDialog {
    public final User user;
    public final HeightSelectionListener listener;
    public final Lazy binding;
    /**
     * cmLabels has one label per centimetre. feetLabels holds each feet-and-inches label once, so
     * it is shorter and its indices do not line up with cmLabels.
     */
    public final ArrayList cmLabels;
    public final ArrayList feetLabels;
    /**
     * cmValues and feetValues get one entry per centimetre with duplicates kept, so index i in
     * either list stands for 90 + i cm.
     */
    public final ArrayList cmValues;
    public final ArrayList feetValues;

    public ProfileHeightDialog(ProfileEditActivity activity, User user, HeightSelectionListener listener) {
        super(activity, 6);
        this.user = user;
        this.listener = listener;

        this.binding = LazyKt.lazy(this::inflateBinding);
        this.cmLabels = new ArrayList();
        this.feetLabels = new ArrayList();
        this.cmValues = new ArrayList();
        this.feetValues = new ArrayList();

        this.setContentView(this.getBinding().root);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content's parent is the sheet container. Giving it MATCH_PARENT height, with a zero
        // expanded offset and hiding turned off, opens the sheet over the full height.
        ViewParent parent = this.getBinding().root.getParent();
        View bottomSheetView = parent instanceof View ? (View) parent : null;
        if (bottomSheetView != null) {
            ViewGroup.LayoutParams params = bottomSheetView.getLayoutParams();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        this.getBehavior().setHideable(false);
        this.getBehavior().setExpandedOffset(0);

        this.getBinding().cancelButton.setOnClickListener(new ClickListener2(this, (byte) 0));

        this.getBinding().doneButton.setOnClickListener(new ClickListener2(this, (byte) 1));

        View unitSwitch = this.getBinding().unitSwitch;
        // The switch starts activated unless the stored unit equals the same literal that selects
        // the cm lookup below. Its state decides which list the picker shows.
        unitSwitch.setActivated(!this.user.getHeightUnit().equals(""));
        unitSwitch.setOnClickListener(new ClickListener2(this, (byte) 2));

        TextView linkText = this.getBinding().linkText;
        linkText.setPaintFlags(linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        linkText.setOnClickListener(new ClickListener2(this, (byte) 3));

        int minCm = 90;
        int maxCm = 241;
        int currentCm = minCm;

        // Runs for 90 through 240, giving 151 centimetre entries. For 170: 170 / 30.48 = 5.58
        // gives 5 feet, 170 - 152.4 leaves 17.6 cm, and 17.6 / 2.54 = 6.93 floors to 6, so the
        // label is 5'6".
        while (currentCm < maxCm) {
            String currentCmString = StringHelper.concatIntString(currentCm, "");

            double currentCmDouble = currentCm;
            double cmPerFoot = 30.48;
            int feetPart = (int) (currentCmDouble / cmPerFoot);

            double remainingCm = currentCmDouble - (feetPart * cmPerFoot);
            int inchPart = (int) Math.floor((remainingCm / 2.54));

            String currentFeetString = (feetPart + "'" + inchPart + "\"").concat("");

            this.cmValues.add(currentCm);
            this.feetValues.add(currentFeetString);

            this.cmLabels.add(currentCmString);
            // Neighbouring centimetres often floor to the same inch, so contains keeps only the
            // first of each label.
            if (!this.feetLabels.contains(currentFeetString)) {
                this.feetLabels.add(currentFeetString);
            }

            currentCm++;
        }

        NumberPicker heightPicker = this.getBinding().heightPicker;

        int maxValue = this.getBinding().unitSwitch.isActivated() ? this.feetLabels.size() : this.cmLabels.size();
        // Max is the last index of the shown list. setDisplayedValues needs this, because its
        // array must cover every value from min to max.
        heightPicker.setMaxValue(maxValue - 1);
        heightPicker.setMinValue(0);
        heightPicker.setWrapSelectorWheel(false);

        String[] displayedValues = this.getBinding().unitSwitch.isActivated()
                ? (String[]) this.feetLabels.toArray(new String[this.feetLabels.size()])
                : (String[]) this.cmLabels.toArray(new String[this.cmLabels.size()]);

        heightPicker.setDisplayedValues(displayedValues);

        try {
            if (this.user.getHeightUnit().equals("")) {
                // A stored height that is not in the list falls back to index 0, which is 90 cm.
                int cmIndex = this.cmLabels.indexOf(this.user.getHeightValue() + "");
                if (cmIndex == -1) {
                    cmIndex = 0;
                }
                this.getBinding().heightPicker.setValue(cmIndex);
            } else {
                // The first two comma-separated parts form the label that is searched for. Fewer
                // than two parts throws, and the catch below leaves the picker's selection
                // unchanged.
                String[] parts = TextUtils.split(this.user.getHeightValue(), ",");

                int feetTarget = this.feetLabels.indexOf("" + parts[0] + "'" + parts[1] + "");
                if (feetTarget == -1) {
                    feetTarget = 0;
                }
                this.getBinding().heightPicker.setValue(feetTarget);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The views of dialog_profile_height_edit (LazyInitializer's kind 22): close, delete, done, the
     * cm/ft switch and the picker; a missing one fails with its resource name.
     */
    private DialogBinding3 inflateBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_profile_height_edit, null, false);
        int[] ids = {R.id.close_view, R.id.delete_textview, R.id.done_view, R.id.mode_view, R.id.picker_view};
        for (int id : ids) {
            if (ViewFinder.find(id, view) == null) {
                ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Each cast assumes the layout's widget types; a mismatch throws ClassCastException.
        return new DialogBinding3((FrameLayout) view, (ImageView) view.findViewById(R.id.close_view),
                (TextView) view.findViewById(R.id.delete_textview), (TextView) view.findViewById(R.id.done_view),
                view.findViewById(R.id.mode_view), (NumberPicker) view.findViewById(R.id.picker_view));
    }

    public final DialogBinding3 getBinding() {
        return (DialogBinding3) this.binding.getValue();
    }
}
