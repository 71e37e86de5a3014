/*
 * Holds a single TimePickerView reference, set once in the constructor.
 */
package unnamed;

import com.google.android.material.timepicker.TimePickerView;

public final class TimePickerHolder {
    public final TimePickerView pickerView;

    public TimePickerHolder(final TimePickerView pickerView) {
        this.pickerView = pickerView;
    }
}
