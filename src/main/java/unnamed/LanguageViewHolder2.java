/*
 * Binds one language row by looking its key up in the host's language map. The checkbox shows as
 * checked when that language is in the host's selected list, and a selected language also reveals
 * five level buttons. The adapter is both the checkbox listener and the target of every level
 * click listener, so all user input on the row flows back to it.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quaranex.meeff.model.LanguageData;

public final class LanguageViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final LanguageInterestFeaturedBinding binding;
   public final LanguageStateAdapter listener;

   public LanguageViewHolder2(LanguageStateAdapter adapter, LanguageInterestFeaturedBinding binding) {
      super(binding.root);
      this.listener = adapter;
      this.binding = binding;
   }

   public final void bindLanguage(String key, LanguageInterestRowBinding itemBinding) {
      LanguageStateAdapter adapter = this.listener;
      LanguageState host = adapter.host;
      LanguageData data = (LanguageData)host.languageMap.get(key);
      View root = itemBinding.root;
      View levelLayout = itemBinding.levelLayout;
      CheckBox checkBox = itemBinding.checkBox;
      int visibility = View.GONE;
      boolean selected;
      if (data != null && data.name != null) {
         // Detached first so that setChecked below only restores state on a recycled view, instead
         // of reporting a user change to the adapter.
         checkBox.setOnCheckedChangeListener(null);
         if (host.selectedLanguages.indexOf(data) != -1) {
            selected = true;
         } else {
            selected = false;
         }

         checkBox.setTag(data);
         checkBox.setChecked(selected);
         if (selected) {
            visibility = View.VISIBLE;
         }

         levelLayout.setVisibility(visibility);
         if (levelLayout.getVisibility() == View.VISIBLE) {
            TextView[] levelViews = new TextView[]{itemBinding.level1Text, itemBinding.level2Text, itemBinding.level3Text, itemBinding.level4Text, itemBinding.level5Text};

            // Buttons map to levels 1 to 5. With data.level 3, only the third button (index 2) is
            // activated.
            for(int index = 0; index < 5; ++index) {
               View levelView = levelViews[index];
               int level = index + 1;
               levelView.setTag(data);
               boolean active;
               if (data.level == level) {
                  active = true;
               } else {
                  active = false;
               }

               levelView.setActivated(active);
               levelView.setOnClickListener(new LanguageStateLevelClickListener(index, adapter));
            }
         }

         adapter.highlightMatch(checkBox, data);
         checkBox.setOnCheckedChangeListener(adapter);
         visibility = View.VISIBLE;
      }

      // Stays GONE when the key has no data or the data has no name, which hides the whole row.
      root.setVisibility(visibility);
   }
}
