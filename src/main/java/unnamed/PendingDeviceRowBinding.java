/*
 * Holds typed references to a device row's LinearLayout root and its four TextViews.
 * PendingDeviceAdapter builds it only after every view was found, so no field is null and none is
 * looked up again.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a pending device row (item_pending_device_manager_device_view), in the order the
 * list looks them up (the row kind of the R8-merged DialogBinding2 name, split out for
 * PendingDeviceAdapter).
 */
public final class PendingDeviceRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView approveTextView;
    public final TextView blockTextView;
    public final TextView nameTextView;
    public final TextView timeTextView;

    public PendingDeviceRowBinding(LinearLayout root, TextView approveTextView, TextView blockTextView, TextView nameTextView, TextView timeTextView) {
        this.root = root;
        this.approveTextView = approveTextView;
        this.blockTextView = blockTextView;
        this.nameTextView = nameTextView;
        this.timeTextView = timeTextView;
    }

    /**
     * The root returned here is the row itself, which DeviceViewHolder uses as its itemView.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
