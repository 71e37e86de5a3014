package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    private final ListChangeListener mListener = new ListChangeForwarder(this);
    final ListDiffer mDiffer;

    public BaseListAdapter(AbstractDiffCallback diffCallback) {
        Object defaultValue = ListDiffer.DEFAULT;
        ListUpdateDispatcher updateCallback = new ListUpdateDispatcher(this, (byte) 1);
        ExecutorService sIOThreadExecutor;
        // The background executor is created once and shared by all adapters
        synchronized (DiffExecutors.LOCK) {
            sIOThreadExecutor = DiffExecutors.executor;
            if (sIOThreadExecutor == null) {
                sIOThreadExecutor = Executors.newFixedThreadPool(2);
                DiffExecutors.executor = sIOThreadExecutor;
            }
        }
        DiffConfig config = new DiffConfig(sIOThreadExecutor, diffCallback, (byte) 5);
        this.mDiffer = new ListDiffer(updateCallback, config);
        this.mDiffer.listeners.add(this.mListener);
    }

    public void onCurrentListChanged(@NonNull List<Object> previous, @NonNull List<Object> current) {
    }

    @Override
    public int getItemCount() {
        return this.mDiffer.currentList.size();
    }

    public Object getItem(int position) {
        return this.mDiffer.currentList.get(position);
    }

    public void submitList(List newList) {
        this.mDiffer.submitList(newList, null);
    }

    public void submitList(@Nullable List<Object> newList, @Nullable Runnable commitCallback) {
        this.mDiffer.submitList(newList, commitCallback);
    }

    @NonNull
    public List<Object> getCurrentList() {
        return this.mDiffer.currentList;
    }
}
