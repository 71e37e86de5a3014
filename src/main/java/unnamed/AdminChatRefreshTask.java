/*
 * Runnable that makes the chat activity's RecyclerView adapter redraw its rows when the task runs,
 * for example when posted to a thread's handler. The mode byte picks a switch branch, but all
 * three branches do the same thing.
 */
package unnamed;

import com.quaranex.meeff.activity.AdminChatActivity;

public final class AdminChatRefreshTask implements Runnable {
    public final byte mode;
    public final AdminChatActivity activity;

    public AdminChatRefreshTask(AdminChatActivity activity, byte b) {
        this.mode = b;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Modes 0, 1 and any other value all run identical code, so the value of mode has no
        // effect on the outcome.
        switch(mode) {
            case 0: {
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.activity.chatAdapter;
                // The null check makes the run a no-op while the activity has no adapter assigned.
                if (adapter != null) {
                    // notifyDataSetChanged tells the adapter that every item may have changed, so
                    // all visible rows are rebound, not a range.
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.activity.chatAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.activity.chatAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }
}
