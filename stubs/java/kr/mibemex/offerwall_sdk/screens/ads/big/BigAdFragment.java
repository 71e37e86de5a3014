// Stand-in for the IVE offerwall SDK's large-card offer list (the IVE offerwall service is not
// available here): an empty list.
package kr.mibemex.offerwall_sdk.screens.ads.big;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class BigAdFragment extends Fragment {
    public static BigAdFragment newInstance(String category) {
        BigAdFragment fragment = new BigAdFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
