/*
 * Shows a discounted ticket purchase dialog. It builds parallel lists of offers from the supplied
 * product-details map, shows one offer as the current choice and lets the user pick another from a
 * single-choice list. When Next is pressed it hands the chosen ProductDetails to the listener. For
 * each offer found, onCreate appends to productDetailsList_, itemNameList, saleTextList_ and
 * priceTextList_ together, so one index addresses the same offer in all four lists. The promotion
 * flag picks the discounted products and percentage labels, and decides whether an extra
 * promotional 10q offer comes first. resultDetail_ holds the selection: onCreate sets it, the
 * chooser callback changes it and onActionNext reads it.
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
import com.quaranex.meeff.databinding.DialogBuyVibeMeetSaleTicketBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyVibeMeetSaleTicketDialog extends Dialog {
    private final Activity activity_;
    private final BuyVibeMeetSaleTicketListener listener_;
    private final HashMap<String, ProductDetails> productDetailsMap_;
    private final int ticketType_;
    private final boolean isOpenPromotion_;
    private DialogBuyVibeMeetSaleTicketBinding viewBinding_;
    /**
     * Indexed in step with productDetailsList_; each entry is the title text shown for the offer
     * at that index, and priceTextList_ holds the matching subtitle text.
     */
    private ArrayList<String> saleTextList_ = new ArrayList<>();
    private ArrayList<String> priceTextList_ = new ArrayList<>();
    private ArrayList<ProductDetails> productDetailsList_ = new ArrayList<>();
    /**
     * Current selection; null until onCreate runs.
     */
    private ProductDetails resultDetail_;

    public BuyVibeMeetSaleTicketDialog(final Activity activity, final int ticketType, final boolean isOpenPromotion, final HashMap<String, ProductDetails> productDetailsMap, final BuyVibeMeetSaleTicketListener listener) {
        super(activity, R.style.AppDialogStyle);
        activity_ = activity;
        ticketType_ = ticketType;
        isOpenPromotion_ = isOpenPromotion;
        productDetailsMap_ = productDetailsMap;
        listener_ = listener;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GlobalApplication.getInstance().getDataHandler().getMe();

        viewBinding_ = DialogBuyVibeMeetSaleTicketBinding.inflate(getLayoutInflater());
        setContentView(viewBinding_.getRoot());

        final ArrayList<String> itemNameList = new ArrayList<>();

        ProductDetails productDetail;

        // The promotional 10q offer is looked up only when the promotion is open. When present it
        // takes index 0 and shifts the day offers up by one.
        if (isOpenPromotion_) {
            productDetail = productDetailsMap_.get("com.quaranex.meeff.kr.vibemeet.10q.prom");
            if (productDetail != null) {
                productDetailsList_.add(productDetail);
                itemNameList.add(productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice() +
                        " / " + String.format(activity_.getString(R.string.ids_vibe_meet_00089), 20));
                saleTextList_.add(activity_.getString(R.string.ids_vibe_meet_00085));
                priceTextList_.add(String.format(activity_.getString(R.string.ids_vibe_meet_00089), 10));
            }
        }

        // Offers missing from the map are skipped, so the lists can hold fewer than four entries
        // and an index refers to whichever offers were found.
        productDetail = productDetailsMap_.get(isOpenPromotion_ ? "com.quaranex.meeff.kr.vibemeet.1d.prom.50" : "com.quaranex.meeff.kr.vibemeet.1d.prom.30");
        if (productDetail != null) {
            productDetailsList_.add(productDetail);
            itemNameList.add(productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice() +
                    " / " + String.format(activity_.getString(R.string.ids_vibe_meet_00050), 1));
            // The subtitle for a discounted offer is the price of the matching regular 1d product,
            // read from the same map.
            ProductDetails tempProductDetail = productDetailsMap_.get("com.quaranex.meeff.kr.vibemeet.1d");
            saleTextList_.add(isOpenPromotion_ ? "50%" : "30%");
            priceTextList_.add(tempProductDetail.getOneTimePurchaseOfferDetails().getFormattedPrice());
        }

        productDetail = productDetailsMap_.get(isOpenPromotion_ ? "com.quaranex.meeff.kr.vibemeet.3d.prom.50" : "com.quaranex.meeff.kr.vibemeet.3d.prom.30");
        if (productDetail != null) {
            productDetailsList_.add(productDetail);
            itemNameList.add(productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice() +
                    " / " + String.format(activity_.getString(R.string.ids_vibe_meet_00050), 3));
            ProductDetails tempProductDetail = productDetailsMap_.get("com.quaranex.meeff.kr.vibemeet.3d");
            saleTextList_.add(isOpenPromotion_ ? "50%" : "30%");
            priceTextList_.add(tempProductDetail.getOneTimePurchaseOfferDetails().getFormattedPrice());
        }

        productDetail = productDetailsMap_.get(isOpenPromotion_ ? "com.quaranex.meeff.kr.vibemeet.30d.prom.50" : "com.quaranex.meeff.kr.vibemeet.30d.prom.30");
        if (productDetail != null) {
            productDetailsList_.add(productDetail);
            itemNameList.add(productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice() +
                    " / " + String.format(activity_.getString(R.string.ids_vibe_meet_00050), 30));
            ProductDetails tempProductDetail = productDetailsMap_.get("com.quaranex.meeff.kr.vibemeet.30d");
            saleTextList_.add(isOpenPromotion_ ? "50%" : "30%");
            priceTextList_.add(tempProductDetail.getOneTimePurchaseOfferDetails().getFormattedPrice());
        }

        // Index 1 is used only with the promotion open and ticketType 9999. With all four
        // promotional offers present, index 0 is the 10q offer and index 1 is the discounted 1d
        // offer; with the promotion closed, index 0 is the first day offer found. At least one
        // offer must have been added or get throws.
        resultDetail_ = productDetailsList_.get(isOpenPromotion_ && ticketType_ == 9999 ? 1 : 0);
        viewBinding_.saleTitleTextview.setText(saleTextList_.get(isOpenPromotion_ && ticketType_ == 9999 ? 1 : 0));
        viewBinding_.saleSubTitleTextview.setText(priceTextList_.get(isOpenPromotion_ && ticketType_ == 9999 ? 1 : 0));
        viewBinding_.itemNameTextview.setText(itemNameList.get(isOpenPromotion_ && ticketType_ == 9999 ? 1 : 0));
        viewBinding_.itemsLayout.setOnClickListener(v -> {
            new MaterialDialog.Builder(activity_)
                    .title(R.string.ids_vibe_meet_00048)
                    .items(itemNameList)
                    .itemsCallbackSingleChoice(productDetailsList_.indexOf(resultDetail_), (dialog, view, which, text) -> {
                        resultDetail_ = productDetailsList_.get(which);
                        viewBinding_.saleTitleTextview.setText(saleTextList_.get(which));
                        viewBinding_.saleSubTitleTextview.setText(priceTextList_.get(which));
                        viewBinding_.itemNameTextview.setText(itemNameList.get(which));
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
        // The dialog is dismissed before the listener is told, so the callback runs with the
        // dialog already closing.
        dismiss();

        if (listener_ != null) {
            listener_.onBuyItem(resultDetail_);
        }
    }

    /**
     * Receives the offer selected when Next is pressed; Back only dismisses, with no callback.
     */
    public interface BuyVibeMeetSaleTicketListener {
        void onBuyItem(final ProductDetails productDetail);
    }
}
