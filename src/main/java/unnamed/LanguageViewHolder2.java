package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.model.LanguageData;

public final class LanguageViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final BannerBinding binding;
   public final LanguageAdapter listener;

   public LanguageViewHolder2(LanguageAdapter adapter, BannerBinding binding) {
      super((LinearLayout)binding.root);
      this.listener = adapter;
      this.binding = binding;
   }

   public final void bindLanguage(String key, AdItemBinding itemBinding) {
      LanguageAdapter adapter = this.listener;
      InterstitialLoader host = (InterstitialLoader)adapter.host;
      LanguageData data = (LanguageData)host.languageMap.get(key);
      View root = (LinearLayout)itemBinding.root;
      View levelLayout = (LinearLayout)itemBinding.level;
      CheckBox checkBox = (CheckBox)itemBinding.checkBox;
      int visibility = 8;
      boolean selected;
      if (data != null && data.name != null) {
         checkBox.setOnCheckedChangeListener(null);
         if (host.selectedLanguages.indexOf(data) != -1) {
            selected = true;
         } else {
            selected = false;
         }

         checkBox.setTag(data);
         checkBox.setChecked(selected);
         if (selected) {
            visibility = 0;
         }

         levelLayout.setVisibility(visibility);
         if (levelLayout.getVisibility() == 0) {
            TextView[] levelViews = new TextView[]{(TextView)itemBinding.level1, (TextView)itemBinding.level2, (TextView)itemBinding.level3, (TextView)itemBinding.level4, (TextView)itemBinding.level5};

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
               levelView.setOnClickListener(new LanguageLevelClickListener(index, adapter, (byte)0));
            }
         }

         adapter.highlightMatch(checkBox, data);
         checkBox.setOnCheckedChangeListener(adapter);
         visibility = 0;
      }

      root.setVisibility(visibility);
   }
}
