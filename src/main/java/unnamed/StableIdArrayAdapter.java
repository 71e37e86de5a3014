package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {
    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final boolean hasStableIds() {
        return true;
    }

    public StableIdArrayAdapter(Context context, int i, int i2, Object[] objArr) {
        super(context, i, i2, objArr);
    }
}
