/*
 * Lists sort types in a recycler view, showing each name with a check mark on the one whose id
 * matches the selected id. Each row's view holder is created with its views found by id, the
 * selected id and a debounced click listener that points back to this adapter, and binding later
 * fills the row from the item at its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.vellezo.offerwall.base.ui.view.AOTextView;
import co.vellezo.offerwall.model.entity.AOSortType;
import co.vellezo.offerwall.ui.common.ext.RecyclerViewExtKt;

import com.quaranex.meeff.kr.R;

public final class SortItemAdapter extends BaseListAdapter
{
    public final int selectedId;
    public final ClickHandler listener;
    
    public SortItemAdapter(final int selectedId, final ClickHandler listener) {
        // The diff callback for sort types decides which rows change when a new list is submitted.
        super(OfferwallDiffCallback.SORT_TYPE);
        this.selectedId = selectedId;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SortItemViewHolder viewHolder = (SortItemViewHolder)holder;
        final Object item = getItem(position);
        final AOSortType sortType = (AOSortType)item;
        final LifeStyleItemBinding binding = viewHolder.binding;
        ((AOTextView)binding.nameView).setText(sortType.getFilterName());
        // The check mark is shown only for the selected sort type.
        ((AppCompatImageView)binding.checkView).setVisibility(sortType.getId() == viewHolder.selectedId ? 0 : 8);
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ao_sort_item, viewGroup, false);
        // missingId tracks the lookup in progress, so the failure message names the view that was
        // not found.
        int missingId = R.id.ao_sort_check;
        final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewFinder.findChildViewById(R.id.ao_sort_check, inflate);
        if (appCompatImageView != null) {
            // The check view was found, so a failure from here on refers to the name view instead.
            missingId = R.id.ao_sort_name;
            final AOTextView aoTextView = (AOTextView)ViewFinder.findChildViewById(R.id.ao_sort_name, inflate);
            if (aoTextView != null) {
                final LifeStyleItemBinding lifeStyleItemBinding = new LifeStyleItemBinding((ConstraintLayout)inflate, appCompatImageView, aoTextView);
                // The holder keeps its own copy of the selected id, which binding compares with
                // each item.
                final SortItemViewHolder sortItemViewHolder = new SortItemViewHolder(this.selectedId, lifeStyleItemBinding);
                RecyclerViewExtKt.setOnAOItemViewDebounceClickListener(sortItemViewHolder, new ClickHandler(this, (byte)8));
                return sortItemViewHolder;
            }
        }
        // The failure text ends with the resource name of the missing id, for example the name
        // view when only the check was found.
        ErrorReporter3.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }
}
