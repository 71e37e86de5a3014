/*
 * Backs a RecyclerView in one of two nationality dialogs: kind 0 serves ExcludedNationalityDialog
 * and kind 1 serves NationalityDialog, fixed by which constructor runs. Each constructor copies
 * the given list twice, so items, which the view counts and shows, and originalItems are separate
 * lists, and changes to one reach neither the other nor the caller's list. getFilter returns a
 * CountryFilter over this adapter for both kinds. onCreateViewHolder inflates a kind-specific row
 * and wraps it in a NationalityItemHolder, and binding is delegated to that holder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseViewHolder;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter implements Filterable {
   /**
    * Set together with host in the same constructor, so the casts of host by kind always match the
    * dialog passed in.
    */
   public final byte kind;
   public final ExpandedBottomSheetDialog host;
   public final ArrayList items;
   public final ArrayList originalItems;
   public String lastQuery;

   public FilterAdapter(ExcludedNationalityDialog dialog, ArrayList list) {
      super();
      this.kind = 0;
      // Throws NullPointerException on a null list before any field is assigned.
      list.getClass();
      this.host = dialog;
      // Two distinct copies are made so each list can be changed on its own.
      ArrayList copy = new ArrayList<>(list);
      this.items = copy;
      copy = new ArrayList<>(list);
      this.originalItems = copy;
   }

   public FilterAdapter(NationalityDialog dialog, ArrayList list) {
      super();
      this.kind = 1;
      list.getClass();
      this.host = dialog;
      ArrayList copy = new ArrayList<>(list);
      this.items = copy;
      copy = new ArrayList<>(list);
      this.originalItems = copy;
   }

   @Override
   public final Filter getFilter() {
      byte kind = this.kind;
      ExpandedBottomSheetDialog host = this.host;
      switch (kind) {
         case 0:
            // Both nationality dialogs search alike: ItemFilter's country kinds, split out as CountryFilter.
            return new CountryFilter(this);
         default:
            // Kind 1 gets the same CountryFilter as kind 0.
            return new CountryFilter(this);
      }
   }

   @Override
   public final int getItemCount() {
      byte kind = this.kind;
      ArrayList items = this.items;
      switch (kind) {
         case 0:
            return items.size();
         default:
            return items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      switch (this.kind) {
         case 0:
            BaseViewHolder excludedHolder = (BaseViewHolder)viewHolder;
            // A null holder fails here with NullPointerException before binding.
            excludedHolder.getClass();
            excludedHolder.onBindViewHolder(position);
            break;
         default:
            BaseViewHolder includedHolder = (BaseViewHolder)viewHolder;
            includedHolder.getClass();
            includedHolder.onBindViewHolder(position);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      byte kind = this.kind;
      ExpandedBottomSheetDialog host = this.host;
      NationalityItemHolder holder;
      switch (kind) {
         case 0: {
            // Rejects a null parent before inflating; the row is not attached, so RecyclerView can
            // add it itself.
            parent.getClass();
            View view = ((ExcludedNationalityDialog)host)
               .getLayoutInflater()
               .inflate(R.layout.item_filter_excluded_nationalityt, parent, false);
            // The row must contain the checkbox, and its root is cast to LinearLayout when
            // building the holder.
            CheckBox checkBox = (CheckBox)ViewFinder.findChildById(R.id.nationality_checkbox, view);
            if (checkBox != null) {
               holder = new NationalityItemHolder(this, (LinearLayout)view, checkBox);
            } else {
               // The message gives the resource name of the missing ID. If fail returns normally,
               // onCreateViewHolder returns null.
               ErrorReporter3.fail("Missing required view with ID: " + view.getResources().getResourceName(R.id.nationality_checkbox));
               holder = null;
            }
            break;
         }
         default: {
            parent.getClass();
            View view = ((NationalityDialog)host)
               .getLayoutInflater()
               .inflate(R.layout.item_filter_included_nationalityt, parent, false);
            CheckBox checkBox = (CheckBox)ViewFinder.findChildById(R.id.nationality_checkbox, view);
            if (checkBox != null) {
               holder = new NationalityItemHolder(this, (LinearLayout)view, checkBox);
            } else {
               ErrorReporter3.fail("Missing required view with ID: " + view.getResources().getResourceName(R.id.nationality_checkbox));
               holder = null;
            }
         }
      }

      return holder;
   }
}
