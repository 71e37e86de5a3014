/*
 * Runnable that does one of two jobs for the activity it holds, chosen by the mode byte. Mode 0
 * shows a missed-call tooltip popup under the second tab's title while a stored preference count
 * is below one. The popup is built once and kept on the activity for reuse. Any other mode acts on
 * the view pager's current page: page 0 requests a history count with a GET call, and other pages
 * stamp the view model's last-seen date with the current time. Each job catches and prints any
 * exception, so no failure escapes run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity;
import com.quaranex.meeff.kr.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;

public final class VibeMeetTaskRunner implements Runnable {
    public final byte mode;
    public final VibeMeetActivity activity;

    public VibeMeetTaskRunner(VibeMeetActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int counter = VibeMeetActivity.counter;
                VibeMeetActivity activity2 = this.activity;
                try {
                    Object[] args = new Object[3];
                    Calendar calendar = Calendar.getInstance();
                    args[0] = calendar.get(Calendar.YEAR);
                    args[1] = calendar.get(Calendar.MONTH);
                    args[2] = calendar.get(Calendar.DAY_OF_MONTH);
                    String str = "_vibeMeetMissedCallTooltipShow.count_".concat(String.format("", args));
                    // The tooltip is shown only while the count stored under this key is below
                    // one; a missing key reads as zero.
                    if (activity2.getPreferences().getInt(str, 0) < 1) {
                        // Anchors to the title text of the tab at index 1; a missing tab or view
                        // throws, and the catch below handles it.
                        TextView textView = (TextView) ((TabLayout) activity2.binding.tabLayout).getTabAt(1).view.findViewById(R.id.title_textview);
                        // The popup is built only on first use and then reused, so its close
                        // handler and settings are applied once.
                        if (activity2.missedCallPopup == null) {
                            View root = ((LayoutInflater) activity2.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_tab_vibe_meet_missed_call, null, false);
                            View closeView = ViewFinder.findChild(R.id.close_view, root);
                            if (closeView == null) {
                                // Fails fast with the resource name when the inflated layout lacks
                                // the close view; the catch turns this into a printed stack trace.
                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.close_view)));
                            }
                            LinearLayout linearLayout = (LinearLayout) root;
                            closeView.setOnClickListener(new TooltipCloseListener(activity2, (byte) 0));
                            // This constructor makes the text view the initial content, and the
                            // next line replaces it with the inflated layout.
                            activity2.missedCallPopup = new PopupWindow(textView);
                            activity2.missedCallPopup.setContentView(linearLayout);
                            activity2.missedCallPopup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            activity2.missedCallPopup.setTouchable(true);
                            // The transparent drawable lets the inflated layout's own appearance
                            // show through.
                            activity2.missedCallPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        activity2.missedCallPopup.showAsDropDown(textView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                int counter2 = VibeMeetActivity.counter;
                VibeMeetActivity activity3 = this.activity;
                try {
                    int currentItem = ((ViewPager2) activity3.binding.viewPager).getCurrentItem();
                    VibeMeetViewModel vibeMeetViewModel = activity3.viewModel;
                    // Page 0 refreshes the history count, and the callback handles the response
                    // together with the view model.
                    if (currentItem == 0) {
                        vibeMeetViewModel.getClass();
                        HistoryCountCallback callback = new HistoryCountCallback(vibeMeetViewModel, (byte) 0);
                        MediaType mediaType = RestClient.jsonMediaType;
                        RestClient.sendGet("/facetalk/vibemeet/history/count/v1", new HashMap<>(), callback, true);
                    } else {
                        // Any page other than 0 records the current time as the last-seen date.
                        vibeMeetViewModel.lastSeenDate.setValue(new Date());
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
        }
    }
}
