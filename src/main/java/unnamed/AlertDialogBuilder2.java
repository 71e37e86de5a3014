/*
 * Collects dialog settings into a DialogParams and only applies them when create() is called, by
 * copying them onto the DialogController of a new SimpleAlertDialog. The setters write to params
 * and return the same builder, so calls can be chained in any order before create(). The params
 * context is a ContextThemeWrapper around the resolved dialog theme, so getContext() and the
 * button-text lookups both see the themed resources.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

public class AlertDialogBuilder2 {
    /**
     * Shared by every setter and read once by create(); it is never reset, so a second create()
     * call builds another dialog from the same settings.
     */
    public final DialogParams params;
    /**
     * Holds the theme argument exactly as the constructor received it, not the resolved value, and
     * create() passes it on to SimpleAlertDialog.
     */
    public final int themeResId;

    public AlertDialogBuilder2(Context context) {
        // The default theme is resolved here first, and the two-argument constructor then resolves
        // that result again to build the themed context.
        this(context, SimpleAlertDialog.resolveDialogTheme(context, (int) 0));
    }

    public AlertDialogBuilder2(Context context, int i) {
        this.params = new DialogParams(new ContextThemeWrapper(context, SimpleAlertDialog.resolveDialogTheme(context, i)));
        this.themeResId = i;
    }

    public SimpleAlertDialog create() {
        DialogParams params = this.params;
        SimpleAlertDialog alertDialog = new SimpleAlertDialog(params.context, this.themeResId);
        DialogController controller = alertDialog.controller;
        // A custom title view takes precedence, so any title or icon that was set is ignored in
        // that case.
        if (params.customTitleView != null) {
            controller.customTitleView = params.customTitleView;
        } else {
            if (params.title != null) {
                controller.title = params.title;
                // The title view may not exist yet; when it does, it is updated directly, and the
                // window title is set either way.
                TextView textView = controller.titleView;
                if (textView != null) {
                    textView.setText(params.title);
                }
                controller.window.setTitle(params.title);
            }
            if (params.icon != null) {
                controller.icon = params.icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    // Passing 0 (View.VISIBLE) shows the icon view, which may have been hidden
                    // before an icon was set.
                    iconView.setVisibility(0);
                    controller.iconView.setImageDrawable(params.icon);
                }
            }
        }
        CharSequence charSequence = params.positiveButtonText;
        if (charSequence != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; a button is only
            // added when its text was set.
            controller.setButton(-1, charSequence, params.positiveButtonListener);
        }

        CharSequence charSequence2 = params.negativeButtonText;
        if (charSequence2 != null) {
            controller.setButton(-2, charSequence2, params.negativeButtonListener);
        }

        // The list view is only inflated when either items or an adapter is present.
        if (params.items != null || params.adapter != null) {
            LayoutInflater inflater = params.inflater;
            AlertController.RecycleListView listView = (AlertController.RecycleListView) inflater.inflate(controller.listLayout, null);
            int layout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter listAdapter = params.adapter;
            // A caller-supplied adapter wins over items; otherwise the items are wrapped in a
            // CheckedItemAdapter that binds each row's android.R.id.text1 using the layout chosen
            // above.
            if (listAdapter != null) {
                controller.adapter = listAdapter;
            } else {
                Context context = params.context;
                CheckedItemAdapter itemAdapter = new CheckedItemAdapter(context, layout, android.R.id.text1, params.items);
                controller.adapter = itemAdapter;
            }
            controller.checkedItem = params.checkedItem;
            // Rows only react to clicks when an onClickListener was given.
            if (params.onClickListener != null) {
                AdapterView.OnItemClickListener itemClickListener = new DialogItemClickListener(params, controller, (byte) 0);
                listView.setOnItemClickListener(itemClickListener);
            }
            if (params.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so the list keeps one checked row, starting
                // from checkedItem.
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }

        View view = params.view;
        if (view != null) {
            controller.view = view;
            // A custom view is placed without the controller's extra spacing.
            controller.viewSpacingSpecified = false;
        }

        boolean cancelable = params.cancelable;
        alertDialog.setCancelable(cancelable);
        // Outside-touch cancelling is only switched on for cancelable dialogs; otherwise the
        // dialog keeps its default for it.
        if (params.cancelable) {
            alertDialog.setCanceledOnTouchOutside(true);
        }

        // The cancel and dismiss listeners are always cleared, because the builder has no setters
        // for them.
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);

        DialogInterface.OnKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) {
            alertDialog.setOnKeyListener(keyListener);
        }

        return alertDialog;
    }

    public Context getContext() {
        return this.params.context;
    }

    public AlertDialogBuilder2 setTitle(CharSequence charSequence) {
        this.params.title = charSequence;
        return this;
    }

    public AlertDialogBuilder2 setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        DialogParams params = this.params;
        // The text is looked up immediately from the themed context, so the resource id has to
        // exist when this is called.
        CharSequence text = params.context.getText(i);
        params.negativeButtonText = text;
        params.negativeButtonListener = onClickListener;
        return this;
    }

    public AlertDialogBuilder2 setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        DialogParams params = this.params;
        CharSequence text = params.context.getText(i);
        params.positiveButtonText = text;
        params.positiveButtonListener = onClickListener;
        return this;
    }

    public AlertDialogBuilder2 setView(View view) {
        this.params.view = view;
        return this;
    }
}
