/*
 * Holds the footage report screen's root layout and fourteen child views, all passed in by whoever
 * builds it; the class only stores them. Every child field is declared as Object, so code that
 * uses one must cast it back to the view type the constructor took, such as TextInputEditText for
 * the name, phone and email inputs. The constructor's parameter types are the only place in this
 * class where those types are fixed.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the footage report screen (activity_footage_report), under the field names that
 * FootageReportClickListener and InputValidationWatcher read (VisitorViewHolder2's footage report
 * kind): topLeftImageview closes, reportTextview sends, categoryRadiogroup holds the category buttons (thirdRadiobutton is
 * the third), messageEdittext is the message, nameEdittext/nameErrorTextview the name and its error,
 * phoneCodeSpinner/phoneEdittext/phoneErrorTextview the phone prefix, number and its error, emailEdittext/emailErrorTextview
 * the email and its error, agreeCheckbox the agreement box and titleTextview the title.
 */
public final class FootageReportBinding {
    /**
     * Root of the layout and the only field that keeps its view type.
     */
    public final LinearLayout root;
    public final Object topLeftImageview;
    public final Object reportTextview;
    /**
     * A Spinner, per the constructor's parameter type.
     */
    public final Object phoneCodeSpinner;
    public final Object emailEdittext;
    public final Object emailErrorTextview;
    public final Object thirdRadiobutton;
    public final Object nameEdittext;
    public final Object nameErrorTextview;
    public final Object titleTextview;
    public final Object phoneEdittext;
    public final Object phoneErrorTextview;
    /**
     * An EditText, unlike the name, phone and email inputs, which are TextInputEditText.
     */
    public final Object messageEdittext;
    public final Object categoryRadiogroup;
    public final Object agreeCheckbox;

    /**
     * Stores each typed view unchanged and with no null checks. The order is fixed, so a caller
     * that swaps two same-typed arguments, such as the TextView error views, still compiles and
     * stores the wrong view.
     */
    public FootageReportBinding(LinearLayout root, ImageView topLeftImageview, TextView reportTextview, Spinner phoneCodeSpinner,
            TextInputEditText emailEdittext, TextView emailErrorTextview, RadioButton thirdRadiobutton,
            TextInputEditText nameEdittext, TextView nameErrorTextview, TextView titleTextview, TextInputEditText phoneEdittext,
            TextView phoneErrorTextview, EditText messageEdittext, RadioGroup categoryRadiogroup, CheckBox agreeCheckbox) {
        this.root = root;
        this.topLeftImageview = topLeftImageview;
        this.reportTextview = reportTextview;
        this.phoneCodeSpinner = phoneCodeSpinner;
        this.emailEdittext = emailEdittext;
        this.emailErrorTextview = emailErrorTextview;
        this.thirdRadiobutton = thirdRadiobutton;
        this.nameEdittext = nameEdittext;
        this.nameErrorTextview = nameErrorTextview;
        this.titleTextview = titleTextview;
        this.phoneEdittext = phoneEdittext;
        this.phoneErrorTextview = phoneErrorTextview;
        this.messageEdittext = messageEdittext;
        this.categoryRadiogroup = categoryRadiogroup;
        this.agreeCheckbox = agreeCheckbox;
    }
}
