/*
 * Runs the back-press behaviour of many screens through one OnBackPressedCallback subclass,
 * choosing the behaviour with the byte `type` and acting on the object in `target`, which each
 * case casts to the class it expects. Activity cases finish with a result code or clear a
 * selection, and fragment cases show a confirm dialog that is built once and cached on the
 * fragment. Most purchase-dialog cases either raise a non-cancelable confirm alert over the dialog
 * or, when the current user passes a PurchaseCancelPolicy check, open a follow-up offer dialog,
 * log an analytics event and dismiss the dialog. Type 1 wraps a holder's action and ignores every
 * predictive-back phase except the final press. Each case returns, so one press runs exactly one
 * branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.AlarmActivity;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.BuySubscriptionActivity;
import com.quaranex.meeff.activity.ChatActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchDirectMessageActivity;
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChatFragment;
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceFragment;
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceResultFragment;
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchFinalNotifyFragment;
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchLandingFragment;
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchWaitRoomFragment;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.PurchaseCancelPolicy;
import com.quaranex.meeff.model.User;

/**
 * The class keeps no state besides its two final fields, so one instance is bound to one screen
 * for its whole life. A caller must pair each `type` with a `target` of the class that the
 * matching case casts to. Nothing checks this when the object is built.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
   // Selects which screen's back behaviour this callback performs
   public final byte type;
   /**
    * Screen, dialog or holder that receives the back action. Its runtime class is only checked by
    * the cast in handleOnBackPressed, so a wrong pairing throws ClassCastException on the first
    * back press, not at construction.
    */
   public final Object target;

   /**
    * Always builds a type 1 callback, passing false to the base constructor so it starts disabled.
    * The back dispatcher skips a disabled callback, so this one does nothing until
    * setEnabled(true) is called on it.
    */
   public BackPressedHandler(BackActionHolder holder) {
      super(false);
      this.type = 1;
      this.target = holder;
   }

   /**
    * Passes true to the base constructor, so the callback takes part in back dispatch as soon as
    * it is registered. A type 1 callback made here is therefore enabled from the start, unlike one
    * from the holder constructor.
    */
   public BackPressedHandler(Object target, byte type) {
      super(true);
      this.type = type;
      this.target = target;
   }

   /**
    * For type 1 the start of a predictive back gesture is swallowed, so only the completed press
    * reaches the holder's action. Every other type defers to the base OnBackPressedCallback
    * implementation.
    */
   @Override
   public final void handleOnBackStarted(BackEventCompat event) {
      switch (this.type) {
         case 1:
            break;
         default:
            super.handleOnBackStarted(event);
            break;
      }
   }

   /**
    * The same split applies to gesture progress updates: type 1 drops them, and the other types
    * pass them to the base class.
    */
   @Override
   public final void handleOnBackProgressed(BackEventCompat event) {
      switch (this.type) {
         case 1:
            break;
         default:
            super.handleOnBackProgressed(event);
            break;
      }
   }

   /**
    * A cancelled gesture is ignored for type 1, so there is no start state to undo for that type.
    * Other types pass the cancel to the base class.
    */
   @Override
   public final void handleOnBackCancelled() {
      switch (this.type) {
         case 1:
            break;
         default:
            super.handleOnBackCancelled();
            break;
      }
   }

   /**
    * The switch on `type` picks the behaviour, and every branch ends in return. Values 0 to 28
    * each have their own case. Any other byte value, including a negative one, falls to the
    * default branch, which treats the target as a RubyPurchaseDialog.
    */
   @Override
   public final void handleOnBackPressed() {
      switch (this.type) {
         // Finishes the alarm screen with -1, the value of Activity.RESULT_OK. setResult must come
         // before finish so the result is already set when the activity closes.
         case 0: {
            Activity activity = (AlarmActivity) this.target;
            activity.setResult(-1);
            activity.finish();
            return;
         }
         // Delegates the whole press to the holder's onBack action. Because this type ignores the
         // other gesture phases, that action runs once, at the end of the gesture.
         case 1: {
            ((BackActionHolder) this.target).onBack.invoke();
            return;
         }
         // Builds the fragment's confirm dialog lazily on the first press and stores it in
         // fragment.dialog. Later presses reuse the same instance, so the listener and message are
         // set once and each press only calls show on it.
         case 2: {
            BlindMatchChatFragment fragment = (BlindMatchChatFragment) this.target;
            AppDialog appDialog = fragment.dialog;
            if (appDialog == null) {
               // ConfirmListener code 1 ties the dialog's buttons to this chat fragment. Case 4
               // uses code 3, case 7 uses code 6 and case 8 uses code 7 for their own fragments.
               appDialog = new AppDialog(fragment.requireActivity(), new ConfirmListener(fragment, (byte) 1), (byte) 0);
               ((TextView) ((ConfirmDialogBinding) appDialog.binding).messageText).setText(R.string.ids_blind_match_00228);
               fragment.dialog = appDialog;
            }
            appDialog.show();
            return;
         }
         // Back on the choice fragment only asks it to show its info dialog. Nothing is finished
         // or popped here.
         case 3:
            ((BlindMatchChoiceFragment) this.target).showInfoDialog();
            return;
         // Same lazy, cached dialog as case 2, for the choice-result fragment, with the same
         // message string but listener code 3.
         case 4: {
            BlindMatchChoiceResultFragment fragment = (BlindMatchChoiceResultFragment) this.target;
            AppDialog appDialog = fragment.dialog;
            if (appDialog == null) {
               appDialog = new AppDialog(fragment.requireActivity(), new ConfirmListener(fragment, (byte) 3), (byte) 0);
               ((TextView) ((ConfirmDialogBinding) appDialog.binding).messageText).setText(R.string.ids_blind_match_00228);
               fragment.dialog = appDialog;
            }
            appDialog.show();
            return;
         }
         // Sends the user to a main tab with arguments 1, 2 and false instead of finishing the
         // direct-message screen directly.
         case 5: {
            BaseActivity activity = (BlindMatchDirectMessageActivity) this.target;
            int noValue = BaseActivity.NO_VALUE;
            activity.openMainTab(1, 2, false);
            return;
         }
         // Back on the final-notify fragment only shows its notice dialog.
         case 6:
            ((BlindMatchFinalNotifyFragment) this.target).showNoticeDialog();
            return;
         // Lazy and cached like case 2, but no message text is set here, so the dialog keeps
         // whatever text AppDialog gives it itself. Listener code 6.
         case 7: {
            BlindMatchLandingFragment fragment = (BlindMatchLandingFragment) this.target;
            AppDialog appDialog = fragment.dialog;
            if (appDialog == null) {
               appDialog = new AppDialog(fragment.requireActivity(), new ConfirmListener(fragment, (byte) 6), (byte) 0);
               fragment.dialog = appDialog;
            }
            appDialog.show();
            return;
         }
         // Same pattern as case 7 for the wait-room fragment, with listener code 7 and no message
         // text set.
         case 8: {
            BlindMatchWaitRoomFragment fragment = (BlindMatchWaitRoomFragment) this.target;
            AppDialog appDialog = fragment.dialog;
            if (appDialog == null) {
               appDialog = new AppDialog(fragment.requireActivity(), new ConfirmListener(fragment, (byte) 7), (byte) 0);
               fragment.dialog = appDialog;
            }
            appDialog.show();
            return;
         }
         // Each of cases 9 to 16 and 18 follows one template with two paths. When the dialog's
         // flag is set, back raises a confirm alert over the still-open purchase dialog. Otherwise
         // back may open a follow-up offer and then always dismisses the dialog.
         case 9: {
            BuyChatNowDialog dialog = (BuyChatNowDialog) this.target;
            BaseActivity activity = dialog.activity;
            // With confirmOnExit true the purchase dialog stays open. Only the alert's buttons
            // decide what happens next, through the listener codes given below.
            if (dialog.confirmOnExit) {
               DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               // The builder is passed twice, and the returned AppAlertDialog wraps binding.root
               // as its content. The buttons below are set on that same binding, so they belong to
               // this alert.
               AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
               binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
               TextView confirmButton = binding.confirmButton;
               confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
               // ActionClickListener code 5 with the purchase dialog lets the confirm button act
               // on that dialog as well as on the alert. For cases 9 to 16 the codes follow the
               // type: action code is type minus 4 and button code is type minus 2. For example,
               // type 9 gives 5 and 7, and type 16 gives 12 and 14.
               confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 5));
               TextView cancelButton = binding.cancelButton;
               cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
               // ButtonCallback code 7 receives only the alert, not the purchase dialog.
               cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 7));
               // A non-cancelable alert ignores the back key and outside touches, so the user must
               // choose one of the two buttons. This also keeps another back press from closing
               // the alert without a choice.
               alertDialog.setCancelable(false);
               Window window = alertDialog.getWindow();
               // The window, which may be null, and the alert are handed to
               // StringHelper.showColoredDialog with 0. The alert is not shown anywhere else in
               // this branch.
               StringHelper.showColoredDialog(0, window, alertDialog);
            } else {
               // getMe may return null. The && in the next line then skips the policy check
               // entirely, so with no user there is no offer, no analytics event, and the dialog
               // is just dismissed.
               User me = GlobalApplication.instance.dataHandler.getMe();
               // A new PurchaseCancelPolicy is built on each press from the activity and checks
               // the user's last sale-item purchase time. Only a true result leads to the
               // follow-up dialog.
               if (me != null && new PurchaseCancelPolicy(activity).checkCancelCount(me.lastPurchaseTimeForSaleItem())) {
                  new SaleDiscountDialog(activity, dialog.saleUser, dialog.saleOption, dialog.saleListener).show();
                  // The event is logged with an empty Bundle and only when the follow-up dialog
                  // was shown, so its count matches offers, not back presses.
                  activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_view");
               }
               // Runs on both outcomes of the policy check. The follow-up dialog, if any, is shown
               // before this one is dismissed.
               dialog.dismiss();
            }
            return;
         }
         // Case 9's template with fromRestore as the flag. The follow-up is a RubyPurchaseDialog
         // built from the dialog's listener, and the listener codes are 6 and 8.
         case 10: {
            RenewalSaleDialog dialog = (RenewalSaleDialog) this.target;
            BaseActivity activity = dialog.activity;
            if (dialog.fromRestore) {
               DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
               binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
               TextView confirmButton = binding.confirmButton;
               confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
               confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 6));
               TextView cancelButton = binding.cancelButton;
               cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
               cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 8));
               alertDialog.setCancelable(false);
               Window window = alertDialog.getWindow();
               StringHelper.showColoredDialog(0, window, alertDialog);
            } else {
               User me = GlobalApplication.instance.dataHandler.getMe();
               if (me != null && new PurchaseCancelPolicy(activity).checkCancelCount(me.lastPurchaseTimeForSaleItem())) {
                  new RubyPurchaseDialog(activity, dialog.listener).show();
                  activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_view");
               }
               dialog.dismiss();
            }
            return;
         }
         case 11: {
            // Case 9's template with upgradeMode as the flag and codes 7 and 9. Unlike case 9,
            // this branch styles the window and calls show itself instead of using
            // StringHelper.showColoredDialog.
            PremiumUpsellDialog dialog = (PremiumUpsellDialog) this.target;
            BaseActivity activity = dialog.activity;
            if (dialog.upgradeMode) {
               DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
               binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
               TextView confirmButton = binding.confirmButton;
               confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
               confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 7));
               TextView cancelButton = binding.cancelButton;
               cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
               cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 9));
               alertDialog.setCancelable(false);
               Window window = alertDialog.getWindow();
               // Here the window is styled only when it is non-null, and then the dialog is shown.
               if (window != null) {
                  window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               }
               alertDialog.show();
            } else {
               // Same user-and-policy gate as case 9, with a RubyPurchaseDialog as the follow-up.
               User me = GlobalApplication.instance.dataHandler.getMe();
               if (me != null && new PurchaseCancelPolicy(activity).checkCancelCount(me.lastPurchaseTimeForSaleItem())) {
                  new RubyPurchaseDialog(activity, dialog.listener).show();
                  activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_view");
               }
               dialog.dismiss();
            }
            return;
         }
         // Case 9's template with discounted as the flag and codes 8 and 10.
         case 12: {
            BuyDialog dialog = (BuyDialog) this.target;
            BaseActivity activity = dialog.activity;
            if (dialog.discounted) {
               DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
               binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
               TextView confirmButton = binding.confirmButton;
               confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
               confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 8));
               TextView cancelButton = binding.cancelButton;
               cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
               cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 10));
               alertDialog.setCancelable(false);
               Window window = alertDialog.getWindow();
               StringHelper.showColoredDialog(0, window, alertDialog);
            } else {
               User me = GlobalApplication.instance.dataHandler.getMe();
               if (me != null && new PurchaseCancelPolicy(activity).checkCancelCount(me.lastPurchaseTimeForSaleItem())) {
                  // dialog.source is cast to TaggedHolder when the offer is built. If it holds
                  // another class, the cast throws after the policy check has passed, and the
                  // dismiss below it does not run.
                  new RubyPurchaseDialog(activity, (TaggedHolder) dialog.source).show();
                  activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_view");
               }
               dialog.dismiss();
            }
            return;
         }
         // Case 9's template with sale50 as the flag, codes 9 and 11, and a RubyPurchaseDialog
         // follow-up.
         case 13: {
            CustomLocationSaleDialog dialog = (CustomLocationSaleDialog) this.target;
            BaseActivity activity = dialog.activity;
            if (dialog.sale50) {
               DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
               binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
               TextView confirmButton = binding.confirmButton;
               confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
               confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 9));
               TextView cancelButton = binding.cancelButton;
               cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
               cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 11));
               alertDialog.setCancelable(false);
               Window window = alertDialog.getWindow();
               StringHelper.showColoredDialog(0, window, alertDialog);
            } else {
               User me = GlobalApplication.instance.dataHandler.getMe();
               if (me != null && new PurchaseCancelPolicy(activity).checkCancelCount(me.lastPurchaseTimeForSaleItem())) {
                  new RubyPurchaseDialog(activity, dialog.listener).show();
                  activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_view");
               }
               dialog.dismiss();
            }
            return;
         }
         // Case 9's template with isSale as the flag and codes 10 and 12. The alert is shown
         // inline with a transparent window background, as in case 11.
         case 14: {
            RenewalDialog2 dialog = (RenewalDialog2) this.target;
            BaseActivity activity = dialog.activity;
            if (dialog.isSale) {
               DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
               binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
               TextView confirmButton = binding.confirmButton;
               confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
               confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 10));
               TextView cancelButton = binding.cancelButton;
               cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
               cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 12));
               alertDialog.setCancelable(false);
               Window window = alertDialog.getWindow();
               if (window != null) {
                  window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               }
               alertDialog.show();
            } else {
               User me = GlobalApplication.instance.dataHandler.getMe();
               if (me != null && new PurchaseCancelPolicy(activity).checkCancelCount(me.lastPurchaseTimeForSaleItem())) {
                  new RubyPurchaseDialog(activity, dialog.purchaseCallback).show();
                  activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_view");
               }
               dialog.dismiss();
            }
            return;
         }
         // Case 9's template with isDiscounted as the flag and codes 11 and 13. Case 22 also
         // targets SaleDiscountDialog but raises the alert without checking any flag.
         case 15: {
            SaleDiscountDialog dialog = (SaleDiscountDialog) this.target;
            BaseActivity activity = dialog.activity;
            if (dialog.isDiscounted) {
               DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
               binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
               TextView confirmButton = binding.confirmButton;
               confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
               confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 11));
               TextView cancelButton = binding.cancelButton;
               cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
               cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 13));
               alertDialog.setCancelable(false);
               Window window = alertDialog.getWindow();
               StringHelper.showColoredDialog(0, window, alertDialog);
            } else {
               User me = GlobalApplication.instance.dataHandler.getMe();
               if (me != null && new PurchaseCancelPolicy(activity).checkCancelCount(me.lastPurchaseTimeForSaleItem())) {
                  // The follow-up here is a RenewalDialog3 built from the dialog's content cast to
                  // User and its listener cast to PurchaseOption. Both casts must hold, or the
                  // press throws before the dismiss.
                  new RenewalDialog3(activity, (User) dialog.content, (PurchaseOption) dialog.listener).show();
                  activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_view");
               }
               dialog.dismiss();
            }
            return;
         }
         // Case 9's template with confirmOnExit as the flag, codes 12 and 14, and a
         // RubyPurchaseDialog follow-up.
         case 16: {
            BuyHistoryDialog dialog = (BuyHistoryDialog) this.target;
            BaseActivity activity = dialog.activity;
            if (dialog.confirmOnExit) {
               DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
               binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
               TextView confirmButton = binding.confirmButton;
               confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
               confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 12));
               TextView cancelButton = binding.cancelButton;
               cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
               cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 14));
               alertDialog.setCancelable(false);
               Window window = alertDialog.getWindow();
               StringHelper.showColoredDialog(0, window, alertDialog);
            } else {
               User me = GlobalApplication.instance.dataHandler.getMe();
               if (me != null && new PurchaseCancelPolicy(activity).checkCancelCount(me.lastPurchaseTimeForSaleItem())) {
                  new RubyPurchaseDialog(activity, dialog.listener).show();
                  activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_view");
               }
               dialog.dismiss();
            }
            return;
         }
         // Shows the alert only when confirmOnExit is set, with button labels from
         // ids_renewal_01523 and ids_renewal_01522 instead of the blind-match strings. The codes,
         // 14 and 15, break the type-minus-4 and type-minus-2 pattern. There is no offer path:
         // when the flag is clear, back only dismisses.
         case 17: {
            BuyInappBoostDialog dialog = (BuyInappBoostDialog) this.target;
            if (dialog.confirmOnExit) {
               DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
               Context context = dialog.activity;
               AlertDialogBuilder builder = new AlertDialogBuilder(context);
               AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
               binding.messageText.setText(context.getString(R.string.ids_renewal_01145));
               TextView confirmButton = binding.confirmButton;
               confirmButton.setText(context.getString(R.string.ids_renewal_01523));
               confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 14));
               TextView cancelButton = binding.cancelButton;
               cancelButton.setText(context.getString(R.string.ids_renewal_01522));
               cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 15));
               alertDialog.setCancelable(false);
               Window window = alertDialog.getWindow();
               if (window != null) {
                  window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               }
               alertDialog.show();
            } else {
               dialog.dismiss();
            }
            return;
         }
         // Case 9's template with discounted as the flag and codes 15 and 17, which are type minus
         // 3 and type minus 1. The alert is shown inline with a transparent background.
         case 18: {
            RenewalSaleDialog2 dialog = (RenewalSaleDialog2) this.target;
            BaseActivity activity = dialog.activity;
            if (dialog.discounted) {
               DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
               binding.messageText.setText(activity.getString(R.string.ids_renewal_01145));
               TextView confirmButton = binding.confirmButton;
               confirmButton.setText(activity.getString(R.string.ids_blind_match_00084));
               confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 15));
               TextView cancelButton = binding.cancelButton;
               cancelButton.setText(activity.getString(R.string.ids_blind_match_00085));
               cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 17));
               alertDialog.setCancelable(false);
               Window window = alertDialog.getWindow();
               if (window != null) {
                  window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               }
               alertDialog.show();
            } else {
               User me = GlobalApplication.instance.dataHandler.getMe();
               if (me != null && new PurchaseCancelPolicy(activity).checkCancelCount(me.lastPurchaseTimeForSaleItem())) {
                  new RubyPurchaseDialog(activity, dialog.listener).show();
                  activity.logAnalyticsEvent(new Bundle(), "exit_item_purchase_view");
               }
               dialog.dismiss();
            }
            return;
         }
         // Dismisses the ruby dialog at once, with no alert and no offer.
         case 19:
            ((RubyPurchaseDialog) this.target).dismiss();
            return;
         // Finishes the subscription screen with 0, the value of Activity.RESULT_CANCELED, in
         // contrast with the -1 that cases 0 and 21 use.
         case 20: {
            Activity activity = (BuySubscriptionActivity) this.target;
            activity.setResult(0);
            activity.finish();
            return;
         }
         // Takes two presses to leave while something is selected. The first press clears the
         // selection and refreshes, and the second finds it null and finishes with RESULT_OK.
         case 21: {
            ChatActivity activity = (ChatActivity) this.target;
            if (activity.selection != null) {
               // The field is cleared before refreshSelection runs, so the refresh sees no
               // selection.
               activity.selection = null;
               activity.refreshSelection();
            } else {
               activity.setResult(-1);
               activity.finish();
            }
            return;
         }
         // From here on each case raises the confirm alert on every press, with no flag check and
         // no offer path. Case 22 uses codes 18 and 26 on a SaleDiscountDialog.
         case 22: {
            SaleDiscountDialog dialog = (SaleDiscountDialog) this.target;
            DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
            Context context = dialog.activity;
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
            binding.messageText.setText(context.getString(R.string.ids_renewal_01145));
            TextView confirmButton = binding.confirmButton;
            confirmButton.setText(context.getString(R.string.ids_blind_match_00084));
            confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 18));
            TextView cancelButton = binding.cancelButton;
            cancelButton.setText(context.getString(R.string.ids_blind_match_00085));
            cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 26));
            alertDialog.setCancelable(false);
            Window window = alertDialog.getWindow();
            if (window != null) {
               window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.show();
            return;
         }
         // Cases 23, 24 and 25 differ only in their codes: action codes 19, 20 and 21 and
         // ButtonCallback codes 27, 28 and 29. All three hand the alert to
         // StringHelper.showColoredDialog.
         case 23: {
            RubyPurchaseDialog dialog = (RubyPurchaseDialog) this.target;
            DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
            // dialog.activity is cast to BaseActivity before use as a Context, so it must hold a
            // BaseActivity or the press throws.
            Context context = (BaseActivity) dialog.activity;
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
            binding.messageText.setText(context.getString(R.string.ids_renewal_01145));
            TextView confirmButton = binding.confirmButton;
            confirmButton.setText(context.getString(R.string.ids_blind_match_00084));
            confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 19));
            TextView cancelButton = binding.cancelButton;
            cancelButton.setText(context.getString(R.string.ids_blind_match_00085));
            cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 27));
            alertDialog.setCancelable(false);
            Window window = alertDialog.getWindow();
            StringHelper.showColoredDialog(0, window, alertDialog);
            return;
         }
         // Same as case 23 with action code 20 and button code 28.
         case 24: {
            RubyPurchaseDialog dialog = (RubyPurchaseDialog) this.target;
            DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
            Context context = (BaseActivity) dialog.activity;
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
            binding.messageText.setText(context.getString(R.string.ids_renewal_01145));
            TextView confirmButton = binding.confirmButton;
            confirmButton.setText(context.getString(R.string.ids_blind_match_00084));
            confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 20));
            TextView cancelButton = binding.cancelButton;
            cancelButton.setText(context.getString(R.string.ids_blind_match_00085));
            cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 28));
            alertDialog.setCancelable(false);
            Window window = alertDialog.getWindow();
            StringHelper.showColoredDialog(0, window, alertDialog);
            return;
         }
         // Same as case 23 with action code 21 and button code 29.
         case 25: {
            RubyPurchaseDialog dialog = (RubyPurchaseDialog) this.target;
            DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
            Context context = (BaseActivity) dialog.activity;
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
            binding.messageText.setText(context.getString(R.string.ids_renewal_01145));
            TextView confirmButton = binding.confirmButton;
            confirmButton.setText(context.getString(R.string.ids_blind_match_00084));
            confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 21));
            TextView cancelButton = binding.cancelButton;
            cancelButton.setText(context.getString(R.string.ids_blind_match_00085));
            cancelButton.setOnClickListener(new ButtonCallback(alertDialog, (byte) 29));
            alertDialog.setCancelable(false);
            Window window = alertDialog.getWindow();
            StringHelper.showColoredDialog(0, window, alertDialog);
            return;
         }
         // Cancel uses DialogDismissListener code 0 instead of a ButtonCallback. The alert is
         // shown inline with a transparent background. Action code 22.
         case 26: {
            RubyPurchaseDialog dialog = (RubyPurchaseDialog) this.target;
            DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
            Context context = (BaseActivity) dialog.activity;
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
            binding.messageText.setText(context.getString(R.string.ids_renewal_01145));
            TextView confirmButton = binding.confirmButton;
            confirmButton.setText(context.getString(R.string.ids_blind_match_00084));
            confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 22));
            TextView cancelButton = binding.cancelButton;
            cancelButton.setText(context.getString(R.string.ids_blind_match_00085));
            cancelButton.setOnClickListener(new DialogDismissListener(alertDialog, (byte) 0));
            alertDialog.setCancelable(false);
            Window window = alertDialog.getWindow();
            if (window != null) {
               window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.show();
            return;
         }
         // Same as case 26 with action code 23 and DialogDismissListener code 1.
         case 27: {
            RubyPurchaseDialog dialog = (RubyPurchaseDialog) this.target;
            DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
            Context context = (BaseActivity) dialog.activity;
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
            binding.messageText.setText(context.getString(R.string.ids_renewal_01145));
            TextView confirmButton = binding.confirmButton;
            confirmButton.setText(context.getString(R.string.ids_blind_match_00084));
            confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 23));
            TextView cancelButton = binding.cancelButton;
            cancelButton.setText(context.getString(R.string.ids_blind_match_00085));
            cancelButton.setOnClickListener(new DialogDismissListener(alertDialog, (byte) 1));
            alertDialog.setCancelable(false);
            Window window = alertDialog.getWindow();
            if (window != null) {
               window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.show();
            return;
         }
         // Only this always-confirm case targets RenewalDialog3. It uses action code 24,
         // DialogDismissListener code 2, and StringHelper.showColoredDialog to show the alert.
         case 28: {
            RenewalDialog3 dialog = (RenewalDialog3) this.target;
            DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
            Context context = dialog.activity;
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
            binding.messageText.setText(context.getString(R.string.ids_renewal_01145));
            TextView confirmButton = binding.confirmButton;
            confirmButton.setText(context.getString(R.string.ids_blind_match_00084));
            confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 24));
            TextView cancelButton = binding.cancelButton;
            cancelButton.setText(context.getString(R.string.ids_blind_match_00085));
            cancelButton.setOnClickListener(new DialogDismissListener(alertDialog, (byte) 2));
            alertDialog.setCancelable(false);
            Window window = alertDialog.getWindow();
            StringHelper.showColoredDialog(0, window, alertDialog);
            return;
         }
         // Reached for any type outside 0 to 28. It assumes a RubyPurchaseDialog target, with
         // action code 25 and DialogDismissListener code 3, and a target of any other class throws
         // ClassCastException here.
         default: {
            RubyPurchaseDialog dialog = (RubyPurchaseDialog) this.target;
            DialogBinding2 binding = DialogBinding2.inflate(dialog.getLayoutInflater());
            Context context = (BaseActivity) dialog.activity;
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AppAlertDialog alertDialog = StringHelper.createViewWrapper(builder, binding.root, builder);
            binding.messageText.setText(context.getString(R.string.ids_renewal_01145));
            TextView confirmButton = binding.confirmButton;
            confirmButton.setText(context.getString(R.string.ids_blind_match_00084));
            confirmButton.setOnClickListener(new ActionClickListener(alertDialog, dialog, (byte) 25));
            TextView cancelButton = binding.cancelButton;
            cancelButton.setText(context.getString(R.string.ids_blind_match_00085));
            cancelButton.setOnClickListener(new DialogDismissListener(alertDialog, (byte) 3));
            alertDialog.setCancelable(false);
            Window window = alertDialog.getWindow();
            if (window != null) {
               window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.show();
            return;
         }
      }
   }

   private final void ignoreBack() {
   }

   private final void ignoreBackEvent(BackEventCompat event) {
   }

   private final void ignoreBackProgress(BackEventCompat event) {
   }
}
