/*
 * Shows another user's profile as a swipeable pager, built from the user JSON passed in the
 * intent. onCreate binds the views, records a profile visit and builds the page list: a profile
 * page, then one page per photo URL, plus an optional native ad page. That list goes to
 * ChatProfileAdapter, with a tab indicator attached. The activity also sends user reports and acts
 * as a receipt listener. It registers on every resume; verified purchases refresh the vibe meet
 * setting, and already-owned in-app items are queried and consumed.
 */
package com.quaranex.meeff.feature.facetalk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.talralin.ads.nativeads.AdxNativeAdFactory;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.facetalk.model.FaceTalkRatingKeywordInfo;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.util.IabVerifyReceiptHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLogger;
import unnamed.ChatProfileAdapter;
import unnamed.ErrorReporter3;
import unnamed.FaceTalkUserPageCallback;
import unnamed.ActivityFaceTalkUserBinding;
import unnamed.RestClient;
import unnamed.ViewFinder;
import unnamed.FaceTalkCallback;
import unnamed.JsonParams;

public class FaceTalkUserActivity extends BaseActivity implements IabVerifyReceiptHandler.IabVerifyReceiptListener {

    public static final int DEFAULT_INDEX = 0;

    public ChatProfileAdapter pagerAdapter;
    public ArrayList<String> viewItems = new ArrayList<>();
    public ActivityFaceTalkUserBinding binding;
    public User user;

    public FaceTalkRatingKeywordInfo ratingKeywordInfo;

    public String mode;
    public String pendingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the views by hand and report the first one that is missing
        View view = getLayoutInflater().inflate(R.layout.activity_face_talk_user, null, false);
        // missingId follows each lookup, so the report names the first view not found; e.g. if the
        // indicator is found but left_top_imageview is not, it reports left_top_imageview and
        // viewpager2 stays null.
        int missingId = R.id.indicator;
        TabLayout indicator = (TabLayout) ViewFinder.findChildViewById(R.id.indicator, view);
        ImageView leftTopImageview = null;
        ViewPager2 viewpager2 = null;
        if (indicator != null) {
            missingId = R.id.left_top_imageview;
            leftTopImageview = (ImageView) ViewFinder.findChildViewById(R.id.left_top_imageview, view);
            if (leftTopImageview != null) {
                missingId = R.id.viewpager2;
                viewpager2 = (ViewPager2) ViewFinder.findChildViewById(R.id.viewpager2, view);
            }
        }
        // viewpager2 is non-null only when all three lookups succeeded, so this one check covers
        // them all; on failure no content view is set.
        if (viewpager2 == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }

        FrameLayout root = (FrameLayout) view;
        binding = new ActivityFaceTalkUserBinding(root, indicator, leftTopImageview, viewpager2);
        setContentView(root);

        setStatusBarStyle(false);

        // Keywords are stored as a JSON string and handed unchanged to the pager adapter.
        ratingKeywordInfo = new Gson().fromJson(getDataStore().getString("vibe_meet_rating_keywords"), FaceTalkRatingKeywordInfo.class);

        mode = getIntent().getStringExtra("mode");

        try {
            // A missing or malformed "user" extra ends in the catch below.
            JSONObject json = new JSONObject(getIntent().getStringExtra("user"));
            user = new User(json);
            // A banned user gets a toast and the screen closes before any visit is posted.
            if (user.isBanned()) {
                Toast.makeText(this, R.string.ids_renewal_00794, Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                String id = user.getId();
                JsonParams params = new JsonParams();
                params.put("targetId", id);
                // The visit is posted with a null callback, so its response is not handled here.
                RestClient.post("/user/profile/visit/v1", params, null, true);
            }
        } catch (JSONException | NullPointerException e) {
            // finish() does not stop onCreate, so return before user.getPhotoUrls() below.
            finish();
            return;
        }

        // Page order matters to the adapter: the profile marker sits at index 0 and photo URLs
        // follow in the order getPhotoUrls returns them.
        viewItems = new ArrayList<>();
        viewItems.add("VIEW_TYPE_PROFILE");
        for (String url : user.getPhotoUrls()) {
            viewItems.add(url);
        }

        //로컬 광고 아이템 넣기
        User me = GlobalApplication.getInstance().getDataHandler().getMe();
        // The ad page is added only when neither ad-block check on the current user holds.
        if (!me.isAdBlockByLogic() && !me.isItemAdBlockValid()) {
            // adIndex ranges from 1 to the photo count, so the ad never displaces the profile
            // page; e.g. with 3 photos, (int)(random*3) is 0 to 2, plus 1 gives 1 to 3, and 3
            // appends after the last photo. With no photos it is 1, right after the profile.
            int adIndex = (int) (Math.random() * user.getPhotoUrls().size()) + 1;
            viewItems.add(adIndex, "VIEW_TYPE_NATIVE_AD");
        }

        pagerAdapter = new ChatProfileAdapter(this, viewItems, user, mode, ratingKeywordInfo, this);
        // Keeps up to five pages on each side of the current one alive.
        binding.viewpager2.setOffscreenPageLimit(5);
        binding.viewpager2.setAdapter(pagerAdapter);
        binding.viewpager2.registerOnPageChangeCallback(new FaceTalkUserPageCallback(this));

        binding.leftTopImageview.setOnClickListener(v -> {finish();});

        // The tab callback sets nothing, so the indicator shows one blank tab per pager item.
        new TabLayoutMediator(binding.indicator, binding.viewpager2, (tab, position) -> {}).attach();

        AdxNativeAdFactory.preloadAd("YOUR_ADX_NATIVE_AD_UNIT_ID");
    }

    /**
     * Refreshes the session before sending a report about the shown user; the FaceTalkCallback
     * gets tag 1 here and tag 0 after a purchase. An IllegalStateException is logged, not
     * rethrown.
     */
    public void reportUser(String cause, String reason) {
        try {
            refreshSession();
            RestClient.reportUser(cause, user.getId(), reason, null, new FaceTalkCallback(this, (byte) 1));
        } catch (IllegalStateException e) {
            AdLogger.logError(e, logTag);
        }
    }

    /** An analytics event of this screen (the report dialog's reasons). */
    public void sendEvent(Bundle params, String eventName) {
        logAnalyticsEvent(params, eventName);
    }

    /**
     * Every close, including those in onCreate and the back-arrow click, uses no enter animation
     * and the dialog_close exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.dialog_close);
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalApplication.getInstance().getIabVerifyReceiptHandler().registerListener(this);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK: {
                runOnUiThread(() -> {
                    for (Purchase purchase : purchases) {
                        onPurchasesVerifyReceipt(purchase, true);
                    }
                });

                break;
            }

            case BillingClient.BillingResponseCode.USER_CANCELED: {
                break;
            }

            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: {
                // An already-owned item triggers an async query of owned in-app purchases, and
                // each is consumed only if that query returns OK.
                QueryPurchasesParams.Builder params =
                        QueryPurchasesParams
                                .newBuilder()
                                .setProductType(BillingClient.ProductType.INAPP);

                PurchasesResponseListener listener = (billingResult1, list) -> {
                    if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (final Purchase purchase : list) {
                            GlobalApplication.getInstance().getIabVerifyReceiptHandler().consumeV3(purchase);
                        }
                    }
                };

                GlobalApplication.getInstance().getBillingClient().queryPurchasesAsync(
                        params.build(),
                        listener);
                break;
            }
        }
    }

    @Override
    public void onPurchasesVerifyReceipt(Purchase purchase, boolean fromUi) {
        // Only UI-originated verifications refresh the session and reload the vibe meet setting.
        if (fromUi) {
            refreshSession();
            RestClient.getVibeMeetSetting(new FaceTalkCallback(this, (byte) 0));
        }
    }
}
