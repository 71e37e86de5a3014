/*
 * Holds the report dialog's root and eight text views in final fields. inflateUserReport inflates
 * dialog_user_report and looks up each view by ID to build it, and getRoot returns the root for
 * the dialog to show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of the profile detail's report dialog (dialog_user_report): the reported user's name,
 * the five reasons, the footage report and cancel.
 */
public final class ReportDialogBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView nameTextView;
    public final TextView reason1stTextView;
    public final TextView reason2ndTextView;
    public final TextView reason3rdTextView;
    public final TextView reason4thTextView;
    public final TextView reason5thTextView;
    public final TextView reasonFootageTextView;
    public final TextView cancelTextView;

    /**
     * Every argument after the root is a TextView, so only their order (name, reasons one to five,
     * footage, cancel) pairs each field with its view. A swap still compiles.
     */
    public ReportDialogBinding(LinearLayout rootLayout, TextView nameTextView, TextView reason1stTextView, TextView reason2ndTextView, TextView reason3rdTextView, TextView reason4thTextView, TextView reason5thTextView, TextView reasonFootageTextView, TextView cancelTextView) {
        this.rootLayout = rootLayout;
        this.nameTextView = nameTextView;
        this.reason1stTextView = reason1stTextView;
        this.reason2ndTextView = reason2ndTextView;
        this.reason3rdTextView = reason3rdTextView;
        this.reason4thTextView = reason4thTextView;
        this.reason5thTextView = reason5thTextView;
        this.reasonFootageTextView = reasonFootageTextView;
        this.cancelTextView = cancelTextView;
    }

    public static ReportDialogBinding inflateUserReport(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The cast throws ClassCastException if the
        // layout's root is not a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_user_report, null, false);
        // findViewById returns null for an ID the layout lacks, and that null is stored in the
        // final field unchecked. The failure then shows only later, as a NullPointerException
        // wherever the field is used.
        return new ReportDialogBinding(root, root.findViewById(R.id.name_textview), root.findViewById(R.id.reason_1st_textview),
                root.findViewById(R.id.reason_2nd_textview), root.findViewById(R.id.reason_3rd_textview), root.findViewById(R.id.reason_4th_textview),
                root.findViewById(R.id.reason_5th_textview), root.findViewById(R.id.reason_footage_textview), root.findViewById(R.id.cancel_textview));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
