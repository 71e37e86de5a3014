// Stand-in for the IVE offerwall SDK's offer list (the IVE offerwall service is not available
// here): an empty list.
package kr.mibemex.offerwall_sdk.screens.ads.normal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class AdFragment extends Fragment {
    public static AdFragment newInstance(String category) {
        AdFragment fragment = new AdFragment();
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
