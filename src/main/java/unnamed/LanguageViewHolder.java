/*
 * Binds one row of the language-interest list. It looks up the language code in the dialog's map
 * and activates the matching view among five proficiency levels. It checks the box when the
 * dialog's selected list contains the language, and shows the level row only for checked
 * languages. A row whose language has no name is hidden.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.model.LanguageData;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
   public final LanguageInterestAdapter adapter;
   public final LanguageInterestFeaturedBinding binding;

   public LanguageViewHolder(LanguageInterestAdapter adapter, LanguageInterestFeaturedBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }

   public final void bind(String code, LanguageInterestRowBinding itemBinding) {
      LanguageInterestAdapter adapter = this.adapter;
      LanguageInterestDialog dialog = adapter.host;
      LanguageData data = (LanguageData)dialog.languageMap.get(code);
      LinearLayout root = itemBinding.root;
      CheckBox checkBox = itemBinding.checkBox;
      boolean selected = false;
      if (data.name != null) {
         // The listener is detached so that setChecked below restores the stored state without
         // firing the adapter's change callback; it is attached again after the row is set up.
         checkBox.setOnCheckedChangeListener(null);
         TextView[] levelViews = new TextView[]{itemBinding.level1Text, itemBinding.level2Text, itemBinding.level3Text, itemBinding.level4Text, itemBinding.level5Text};
         int index = 0;

         // index trails level by one: views are 0-based, language levels 1-based
         for(int level = index + 1; level <= 5; index = level++) {
            View levelView = levelViews[level - 1];
            // Only the view whose 1-based level equals data.level is activated; for example, level
            // 3 activates level3Text alone, and a level outside 1 to 5 activates none.
            if (data.level == level) {
               selected = true;
            } else {
               selected = false;
            }

            levelView.setTag(data);
            levelView.setActivated(selected);
            // Each level view gets its own listener, built with that view's 0-based index and the
            // adapter.
            levelView.setOnClickListener(new InterestLevelClickListener(index, adapter));
         }

         // A language counts as selected when indexOf finds it in the dialog's list, which
         // compares with equals.
         selected = dialog.selectedLanguages.indexOf(data) != -1;

         checkBox.setTag(data);
         checkBox.setChecked(selected);
         LinearLayout levelContainer = itemBinding.levelLayout;
         byte levelVisibility;
         if (selected) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the level row is shown only while the box
            // is checked.
            levelVisibility = 0;
         } else {
            levelVisibility = 8;
         }

         levelContainer.setVisibility(levelVisibility);
         adapter.highlightMatch(checkBox, data);
         checkBox.setOnCheckedChangeListener(adapter);
         // The flag is reused for the row's visibility: any language with a name makes the row
         // visible, whether or not it is checked.
         selected = true;
      }

      byte rootVisibility;
      if (selected) {
         rootVisibility = 0;
      } else {
         rootVisibility = 8;
      }

      root.setVisibility(rootVisibility);
   }
}
