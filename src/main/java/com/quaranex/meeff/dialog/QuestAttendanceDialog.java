/*
 * A full-screen translucent dialog showing a fifteen-day attendance grid. onCreate dims the screen
 * behind it, inflates the layout and wires the close button, then calls updateView. updateView
 * labels each cell and marks it from the count passed to the constructor.
 */
package com.quaranex.meeff.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaranex.meeff.R;

public class QuestAttendanceDialog extends Dialog {

    private Context context_;

    private int count_;

    public QuestAttendanceDialog(Activity context, int at) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        context_ = context;
        count_ = at;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh LayoutParams replaces the window's attributes as a whole, so only the dim flag
        // and its 0.8 amount are set here.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.8f;
        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_daily_attendance_layout);

        findViewById(R.id.close_imageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        updateView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    private void updateView() {
        for (int i=0; i<15; i++) {
            Resources resources = context_.getResources();
            // The layout must define attendance_item_1 through attendance_item_15, because each
            // cell is looked up by that name at run time.
            TextView attTv = findViewById(resources.getIdentifier("attendance_item_"+(i+1), "id", context_.getPackageName()));
            attTv.setText(String.format(context_.getString(R.string.day_format), i+1));
            // With count_ = 3, cells 1 to 3 are not activated and cells 4 to 15 are. A count of 15
            // or more leaves no cell activated, and zero or less activates every cell.
            if (i < count_) {
                attTv.setActivated(false);
            } else {
                attTv.setActivated(true);
            }
        }
    }
}
