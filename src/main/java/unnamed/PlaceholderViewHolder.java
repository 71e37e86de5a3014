package unnamed;

import android.view.View;

public final class PlaceholderViewHolder extends androidx.recyclerview.widget.u {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
