/*
 * Shows a regular ticket purchase dialog offering the 10q, 1d, 3d and 30d products. It preselects
 * the product at the given position and reports the chosen ProductDetails to the listener when
 * Next is pressed. onCreate fills productDetailsList_ and itemNameList in that same order, so an
 * index means the same product in both lists. resultDetail_ holds the selection shared by the
 * chooser callback and onActionNext.
 */
package com.quaranex.meeff.feature.vibemeet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.ProductDetails;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.R;
import com.quaranex.meeff.databinding.DialogBuyVibeMeetTicketBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyVibeMeetTicketDialog extends Dialog {
    private final Activity activity_;
    private final BuyVibeMeetTicketListener listener_;
    private final HashMap<String, ProductDetails> productDetailsMap_;
    /**
     * Index into the fixed order 10q, 1d, 3d, 30d; only 0 to 3 are valid, so 2, for example,
     * preselects the 3d product.
     */
    private final int position_;
    private DialogBuyVibeMeetTicketBinding viewBinding_;
    private ArrayList<ProductDetails> productDetailsList_ = new ArrayList<>();
    /**
     * Current selection; null until onCreate runs.
     */
    private ProductDetails resultDetail_;

    public BuyVibeMeetTicketDialog(final Activity activity, final int position, final HashMap<String, ProductDetails> productDetailsMap, final BuyVibeMeetTicketListener listener) {
        super(activity, R.style.AppDialogStyle);
        activity_ = activity;
        productDetailsMap_ = productDetailsMap;
        listener_ = listener;
        position_ = position;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GlobalApplication.getInstance().getDataHandler().getMe();

        viewBinding_ = DialogBuyVibeMeetTicketBinding.inflate(getLayoutInflater());
        setContentView(viewBinding_.getRoot());

        final ArrayList<String> itemNameList = new ArrayList<>();

        // 10q
        ProductDetails productDetail = productDetailsMap_.get("com.quaranex.meeff.kr.vibemeet.10q");
        // Each product is added without a null check, so all four keys must be present in the map
        // before the dialog is shown, or reading its price fails.
        productDetailsList_.add(productDetail);
        itemNameList.add(productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice() +
                " / " + String.format(activity_.getString(R.string.ids_vibe_meet_00089), 10));

        // 1d
        productDetail = productDetailsMap_.get("com.quaranex.meeff.kr.vibemeet.1d");
        productDetailsList_.add(productDetail);
        itemNameList.add(productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice() +
                " / " + String.format(activity_.getString(R.string.ids_vibe_meet_00050), 1));

        // 3d
        productDetail = productDetailsMap_.get("com.quaranex.meeff.kr.vibemeet.3d");
        productDetailsList_.add(productDetail);
        itemNameList.add(productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice() +
                " / " + String.format(activity_.getString(R.string.ids_vibe_meet_00050), 3));

        // 30d
        productDetail = productDetailsMap_.get("com.quaranex.meeff.kr.vibemeet.30d");
        productDetailsList_.add(productDetail);
        itemNameList.add(productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice() +
                " / " + String.format(activity_.getString(R.string.ids_vibe_meet_00050), 30));

        // position_ outside 0 to 3 makes get throw; the label at the same index is shown as the
        // current choice.
        resultDetail_ = productDetailsList_.get(position_);
        viewBinding_.itemTextview.setText(itemNameList.get(position_));
        viewBinding_.itemTextview.setOnClickListener(view -> {
            new MaterialDialog.Builder(activity_)
                    .title(R.string.ids_vibe_meet_00048)
                    .items(itemNameList)
                    .itemsCallbackSingleChoice(productDetailsList_.indexOf(resultDetail_), (dialog, view2, which, text) -> {
                        resultDetail_ = productDetailsList_.get(which);
                        viewBinding_.itemTextview.setText(itemNameList.get(which));
                        // Returning true lets the chooser accept the pick.
                        return true;
                    })
                    .show();
        });
        viewBinding_.backTextview.setOnClickListener(view -> {
            dismiss();
        });
        viewBinding_.nextTextview.setOnClickListener(this::onActionNext);
    }

    private void onActionNext(final View view) {
        // Closes first, then passes on the selection; with a null listener, Next only closes the
        // dialog.
        dismiss();

        if (listener_ != null) {
            listener_.onBuyItem(resultDetail_);
        }
    }

    /**
     * Receives the product selected when Next is pressed; Back dismisses without calling it.
     */
    public interface BuyVibeMeetTicketListener {
        void onBuyItem(final ProductDetails productDetail);
    }
}
