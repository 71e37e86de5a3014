// Stands in for ExoPlayer UI's settings-row holder (not served): a row with a label and a check mark.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SubSettingViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final View checkView;

    public SubSettingViewHolder(View itemView) {
        super(itemView);
        // ExoPlayer finds both views in the inflated row by id; this stub creates new ones.
        textView = new TextView(itemView.getContext());
        checkView = new View(itemView.getContext());
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(textView);
            ((ViewGroup) itemView).addView(checkView);
        }
    }
}
