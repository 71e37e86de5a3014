/*
 * Shows a full-screen dark dialog whose Compose content summarizes a boost result. Three snapshot
 * states start at 0, 0 and false, and onCreate fills them from the statistics item. The content
 * gets the current user and this dialog, so it reads those states and recomposes when they change.
 * Creating the dialog also logs a view analytics event.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.platform.ComposeView;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.ShopItem;
import com.quaranex.meeff.model.StatisticsItem;
import com.quaranex.meeff.model.User;

import java.util.Objects;

public final class BoostResultDialog extends androidx.activity.ComponentDialog {
    public final BaseActivity activity;
    public Object contentHolder;
    public final StatisticsItem statistics;
    public final androidx.compose.runtime.MutableIntState answerCountState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    public final androidx.compose.runtime.MutableIntState likeCountState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    /**
     * Snapshot state, so the Compose content recomposes when it is set in onCreate; true means the
     * user holds zero boosts and the discount preference is not set.
     */
    public final androidx.compose.runtime.MutableState<Boolean> boostAvailable = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    /** Set by the main screen (MainEventCollector); nothing in the dialog calls it yet. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onStartProfileClickListener;

    public BoostResultDialog(BaseActivity baseActivity, StatisticsItem statisticsItem) {
        super(baseActivity, R.style.AppDialogFullStyle_Dark);
        // Fails fast with a NullPointerException when the statistics item is null.
        statisticsItem.getClass();
        this.activity = baseActivity;
        this.statistics = statisticsItem;
    }

    @Override // androidx.activity.ComponentDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        User user = GlobalApplication.getCurrentUser();
        ComposeView composeView = new ComposeView(Objects.requireNonNull(getContext()), null, 6);
        composeView.setViewCompositionStrategy(CompositionStrategies.DEFAULT);
        composeView.setContent(new ActionCallback2(309496135, new BoostResultContent(user, this), true));
        setContentView(composeView);
        StatisticsItem.StatisticsResult result = this.statistics.getResult();
        // With no result, the three states keep their initial values, but the analytics event is
        // still logged.
        if (result != null) {
            BaseActivity baseActivity = this.activity;
            ShopItem boostItem;
            int count;
            // A null user or a missing boost item counts as zero boosts.
            if (user != null && (boostItem = user.getBoostItem()) != null) {
                count = boostItem.getCount();
            } else {
                count = 0;
            }
            // Example: count 0 with the preference false gives false here, so the state becomes
            // true; a count of 2 gives true, so the state becomes false.
            boolean z2 = count != 0 || baseActivity.getPrefs().getBoolean("hasItemDiscountBoost", false);
            Boolean bool = !z2;
            int answerCount = result.getAnswerCount();
            int likeCount = result.getLikeCount();
            this.answerCountState.setIntValue(answerCount);
            this.likeCountState.setIntValue(likeCount);
            this.boostAvailable.setValue(bool);
        }
        StringHelper.logAnalyticsEvent(this.activity, "boost_result_popup_view");
    }
}
