/*
 * Shows a seven-page swipeable tutorial in a ViewPager2 driven by the inner TutorialAdapter. Each
 * page's view type equals its position, so pages 0 to 5 each get their own holder showing a
 * language-specific image, and page 6 gets the closing page with a done button. A
 * TabLayoutMediator links the indicator tabs to the pager, and a page-change callback hides the
 * skip label on the last page. The back key, the skip label and the done button all go through
 * onBackPressed, which finishes with RESULT_OK.
 */
package com.quaranex.meeff.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.quaranex.meeff.databinding.ActivityTutorialBinding;
import com.quaranex.meeff.databinding.ItemTutorialFifthBinding;
import com.quaranex.meeff.databinding.ItemTutorialFinalBinding;
import com.quaranex.meeff.databinding.ItemTutorialFirstBinding;
import com.quaranex.meeff.databinding.ItemTutorialFourthBinding;
import com.quaranex.meeff.databinding.ItemTutorialSecondBinding;
import com.quaranex.meeff.databinding.ItemTutorialSixthBinding;
import com.quaranex.meeff.databinding.ItemTutorialThirdBinding;
import com.quaranex.meeff.util.DeviceInfo;

public class TutorialActivity extends BaseActivity
{
    private static final String TAG = TutorialActivity.class.getSimpleName();

    /**
     * Set first in onCreate; the skip listener and the page callback read it later, so those
     * registrations must stay after inflation.
     */
    private ActivityTutorialBinding viewBinding_;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewBinding_ = ActivityTutorialBinding.inflate(getLayoutInflater());
        setContentView(viewBinding_.getRoot());

        setStatusBarStyle(true);

        // Skip reuses the back path, so the caller gets the same RESULT_OK whether the user skips,
        // presses back or taps done.
        viewBinding_.skipTextview.setOnClickListener(v -> onBackPressed());

        // ViewPager2 keeps up to three pages on each side of the current one created and bound, so
        // with seven pages most of the tutorial is held at once and images load ahead of a swipe.
        viewBinding_.viewpager2.setOffscreenPageLimit(3);
        viewBinding_.viewpager2.setAdapter(new TutorialAdapter(this));
        viewBinding_.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageSelected(int position)
            {
                // Index 6 is the last of the seven pages counted by getItemCount, where the done
                // button takes over; if the page count changes, this literal must change with it.
                viewBinding_.skipTextview.setVisibility(position == 6 ? View.GONE : View.VISIBLE);
            }
        });
        // The mediator creates one tab per adapter item and keeps tab selection in step with the
        // pager; the configuration callback is empty, so the tabs get no text or icon.
        new TabLayoutMediator(viewBinding_.indicator, viewBinding_.viewpager2, (tab, position) ->
        {
        }).attach();
    }

    @Override
    public void onBackPressed()
    {
        // Replaces the default back behaviour with a result that is always RESULT_OK, so the
        // caller cannot tell a back press from finishing the tutorial.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * RecyclerView.Adapter
     */
    private class TutorialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        private final Activity activity;

        public TutorialAdapter(Activity activity)
        {
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // Because getItemViewType returns the position, viewType 0 to 5 names a page directly;
            // any other value, in practice 6, falls through to the final page, so adding a page
            // means adding a branch here and raising getItemCount.
            if (viewType == 0)
                return new FirstViewHolder(ItemTutorialFirstBinding.inflate(getLayoutInflater(), parent, false));
            else if (viewType == 1)
                return new SecondViewHolder(ItemTutorialSecondBinding.inflate(getLayoutInflater(), parent, false));
            else if (viewType == 2)
                return new ThirdViewHolder(ItemTutorialThirdBinding.inflate(getLayoutInflater(), parent, false));
            else if (viewType == 3)
                return new FourthViewHolder(ItemTutorialFourthBinding.inflate(getLayoutInflater(), parent, false));
            else if (viewType == 4)
                return new FifthViewHolder(ItemTutorialFifthBinding.inflate(getLayoutInflater(), parent, false));
            else if (viewType == 5)
                return new SixthViewHolder(ItemTutorialSixthBinding.inflate(getLayoutInflater(), parent, false));

            return new FinalViewHolder(ItemTutorialFinalBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            // Dispatches on the concrete holder class created in onCreateViewHolder; a holder of
            // any other class is left unbound.
            if (holder instanceof FirstViewHolder)
                ((FirstViewHolder) holder).onBindViewHolder(position);
            else if (holder instanceof SecondViewHolder)
                ((SecondViewHolder) holder).onBindViewHolder(position);
            else if (holder instanceof ThirdViewHolder)
                ((ThirdViewHolder) holder).onBindViewHolder(position);
            else if (holder instanceof FourthViewHolder)
                ((FourthViewHolder) holder).onBindViewHolder(position);
            else if (holder instanceof FifthViewHolder)
                ((FifthViewHolder) holder).onBindViewHolder(position);
            else if (holder instanceof SixthViewHolder)
                ((SixthViewHolder) holder).onBindViewHolder(position);
            else if (holder instanceof FinalViewHolder)
                ((FinalViewHolder) holder).onBindViewHolder(position);
        }

        @Override
        public int getItemCount()
        {
            // Fixed page count; the skip-hiding check in onCreate and the fall-through in
            // onCreateViewHolder both assume exactly seven pages.
            return 7;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Each position has its own view type, and RecyclerView reuses holders only within one
            // view type, so a holder is only ever rebound to its own page.
            return position;
        }

        private class FirstViewHolder extends RecyclerView.ViewHolder
        {
            private final ItemTutorialFirstBinding viewBinding;

            public FirstViewHolder(ItemTutorialFirstBinding viewBinding)
            {
                super(viewBinding.getRoot());
                this.viewBinding = viewBinding;
            }

            public void onBindViewHolder(int position)
            {
                try
                {
                    // Builds a drawable name from a fixed prefix plus DeviceInfo.getLanguageCode()
                    // and resolves it at run time; Resources.getIdentifier returns 0 when no
                    // drawable has that name, and any exception is printed rather than thrown, so
                    // the page still shows.
                    viewBinding.sampleImageview.setImageResource(getResources().getIdentifier("img_walkthrough_swipe_" + DeviceInfo.getLanguageCode(), "drawable", getPackageName()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        private class SecondViewHolder extends RecyclerView.ViewHolder
        {
            private final ItemTutorialSecondBinding viewBinding;

            public SecondViewHolder(ItemTutorialSecondBinding viewBinding)
            {
                super(viewBinding.getRoot());
                this.viewBinding = viewBinding;
            }

            public void onBindViewHolder(int position)
            {
                try
                {
                    // Same lookup as the first page with the find prefix; position 1 gives
                    // viewType 1, which creates this holder.
                    viewBinding.sampleImageview.setImageResource(getResources().getIdentifier("img_walkthrough_find_" + DeviceInfo.getLanguageCode(), "drawable", getPackageName()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        private class ThirdViewHolder extends RecyclerView.ViewHolder
        {
            private final ItemTutorialThirdBinding viewBinding;

            public ThirdViewHolder(ItemTutorialThirdBinding viewBinding)
            {
                super(viewBinding.getRoot());
                this.viewBinding = viewBinding;
            }

            public void onBindViewHolder(int position)
            {
                try
                {
                    // Same lookup with the voicebloom prefix, for position 2.
                    viewBinding.sampleImageview.setImageResource(getResources().getIdentifier("img_walkthrough_voicebloom_" + DeviceInfo.getLanguageCode(), "drawable", getPackageName()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        private class FourthViewHolder extends RecyclerView.ViewHolder
        {
            private final ItemTutorialFourthBinding viewBinding;

            public FourthViewHolder(ItemTutorialFourthBinding viewBinding)
            {
                super(viewBinding.getRoot());
                this.viewBinding = viewBinding;
            }

            public void onBindViewHolder(int position)
            {
                try
                {
                    // Same lookup with the vibemeet prefix, for position 3.
                    viewBinding.sampleImageview.setImageResource(getResources().getIdentifier("img_walkthrough_vibemeet_" + DeviceInfo.getLanguageCode(), "drawable", getPackageName()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        private class FifthViewHolder extends RecyclerView.ViewHolder
        {
            private final ItemTutorialFifthBinding viewBinding;

            public FifthViewHolder(ItemTutorialFifthBinding viewBinding)
            {
                super(viewBinding.getRoot());
                this.viewBinding = viewBinding;
            }

            public void onBindViewHolder(int position)
            {
                try
                {
                    // Same lookup with the videocall prefix, for position 4.
                    viewBinding.sampleImageview.setImageResource(getResources().getIdentifier("img_walkthrough_videocall_" + DeviceInfo.getLanguageCode(), "drawable", getPackageName()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        private class SixthViewHolder extends RecyclerView.ViewHolder
        {
            private final ItemTutorialSixthBinding viewBinding;

            public SixthViewHolder(ItemTutorialSixthBinding viewBinding)
            {
                super(viewBinding.getRoot());
                this.viewBinding = viewBinding;
            }

            public void onBindViewHolder(int position)
            {
                try
                {
                    // Same lookup with the blindmatch prefix, for position 5.
                    viewBinding.sampleImageview.setImageResource(getResources().getIdentifier("img_walkthrough_blindmatch_" + DeviceInfo.getLanguageCode(), "drawable", getPackageName()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        private class FinalViewHolder extends RecyclerView.ViewHolder
        {
            private final ItemTutorialFinalBinding viewBinding;

            public FinalViewHolder(ItemTutorialFinalBinding viewBinding)
            {
                super(viewBinding.getRoot());
                this.viewBinding = viewBinding;
            }

            public void onBindViewHolder(int position)
            {
                // Neither this holder nor the adapter declares onBackPressed, so the call resolves
                // to TutorialActivity's override and done closes the tutorial with RESULT_OK; each
                // bind sets the listener again, replacing the previous one.
                viewBinding.doneTextview.setOnClickListener(v -> onBackPressed());
            }
        }
    }
}
