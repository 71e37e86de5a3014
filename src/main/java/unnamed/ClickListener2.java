/*
 * Routes the height editor's clicks by kind, reading the picker and the unit switch from the
 * dialog's binding; an activated switch means feet. The dialog holds parallel lists: cmLabels and
 * feetValues share their indexes with cmValues, while the picker shows either cmLabels or
 * feetLabels. Every unit conversion therefore goes through an index lookup in these lists.
 */
package unnamed;

import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * The height editor's buttons (ProfileHeightDialog): kind 0 closes it, 1 hands the picked height
 * and its unit to the editor's HeightSelectionListener, 2 switches the picker between cm and
 * feet (keeping the height), 3 clears the height.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final ProfileHeightDialog dialog;
    public final byte kind;

    public ClickListener2(ProfileHeightDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DialogBinding3 binding = dialog.getBinding();
        NumberPicker picker = binding.heightPicker;
        boolean feet = binding.unitSwitch.isActivated();
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                // Feet are stored as "feet,inches" (5'9" as "5,9"), as User.getHeightValue reads them.
                String label = (String) (feet ? dialog.feetLabels : dialog.cmLabels).get(picker.getValue());
                String value = feet ? label.replace("\"", "").replace("'", ",") : label;
                dialog.listener.onHeightSelected(value, feet ? "ft" : "cm");
                dialog.dismiss();
                return;
            }
            case 2: {
                // Finds the current height in cm. In feet, the shown label is looked up in
                // feetValues, whose index matches cmValues. In cm, the picker index is the
                // cmValues index directly.
                int cm = feet
                        ? (Integer) dialog.cmValues.get(dialog.feetValues.indexOf(dialog.feetLabels.get(picker.getValue())))
                        : (Integer) dialog.cmValues.get(picker.getValue());
                ArrayList labels = feet ? dialog.cmLabels : dialog.feetLabels;
                binding.unitSwitch.setActivated(!feet);
                // Displayed values are cleared before the range changes because NumberPicker
                // requires the labels to cover the whole range; the new labels are set only after
                // the max fits them.
                picker.setDisplayedValues(null);
                picker.setMaxValue(labels.size() - 1);
                picker.setDisplayedValues((String[]) labels.toArray(new String[0]));
                int index = dialog.cmValues.indexOf(cm);
                // Switching to cm selects the cm index directly; switching to feet maps that index
                // through feetValues to its label and selects the label's position in feetLabels.
                picker.setValue(feet ? index : dialog.feetLabels.indexOf(dialog.feetValues.get(index)));
                return;
            }
            // Any other kind, 3 included, reports a cleared height with a null value and unit.
            default:
                dialog.listener.onHeightSelected(null, null);
                dialog.dismiss();
        }
    }
}
