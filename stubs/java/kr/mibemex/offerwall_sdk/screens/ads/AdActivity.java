// Stand-in for the IVE offerwall SDK's offer list screen (the IVE offerwall service is not
// available here): a plain screen that hosts the offer list fragment for the saved list type.
package kr.mibemex.offerwall_sdk.screens.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kr.mibemex.offerwall_sdk.screens.ads.big.BigAdFragment;
import kr.mibemex.offerwall_sdk.screens.ads.normal.AdFragment;
import kr.mibemex.offerwall_sdk.util.StylePrefs;

public class AdActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            String type = StylePrefs.get(this).getString("pref_key_list_type", "NORMAL");
            Fragment fragment = "BIG".equals(type) ? BigAdFragment.newInstance("") : AdFragment.newInstance("");
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }
}
