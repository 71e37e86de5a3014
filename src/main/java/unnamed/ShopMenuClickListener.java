/*
 * Click handler for the shop screen whose kind byte, fixed at construction, picks one action:
 * showing a purchase or sale dialog, starting another activity, requesting shop info from the
 * server, or opening a plan page. Several kinds also record an analytics event after showing their
 * screen. Kinds 0 to 19 have their own case and any other value opens the upgrade plan page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.CustomLocationActivity;
import com.quaranex.meeff.activity.HistoryActivity;
import com.quaranex.meeff.activity.RubyExpirationActivity;
import com.quaranex.meeff.activity.RubyQuestActivity;
import com.quaranex.meeff.activity.RubyRechargeActivity;
import com.quaranex.meeff.activity.ShopActivity;
import com.quaranex.meeff.model.User;

import okhttp3.MediaType;

public final class ShopMenuClickListener implements View.OnClickListener {
   public final byte kind;
   public final ShopAdapter host;

   @Override
   public final void onClick(View view) {
      byte kind = this.kind;
      ShopAdapter host = this.host;
      switch (kind) {
         case 0:
            // The trailing byte on each helper picks which branch that shared callback class runs.
            // TaggedHolder has no kind 24 in the code; BuyDialog only keeps its source.
            new BuyDialog(host.activity, false, (CrossFilterSource)null).show();
            break;
         case 1: {
            Context context = host.activity;
            // Kinds 1, 5, 8 and 11 just start an activity from the shop activity's context, with
            // no extras.
            context.startActivity(new Intent(context, CustomLocationActivity.class));
            break;
         }
         case 2:
            // Kinds 2, 3, 6 and 7 each show a dialog built with false and a listener that reports
            // back to this adapter.
            new CustomLocationSaleDialog(host.activity, false, new ShopCustomLocationListener(host)).show();
            break;
         case 3:
            new RenewalDialog2(host.activity, false, new ExploreBlockPurchase(host)).show();
            break;
         case 4: {
            // Kind 4 refreshes the session before sending the shop info request.
            host.activity.refreshSession();
            ShopInfoCallback dispatcher = new ShopInfoCallback(host);
            MediaType mediaType = RestClient.octetStreamType;
            // Posts empty parameters; the reply goes to the shop's info callback.
            RestClient.post("/shop/info/v1", new JsonParams(), dispatcher, true);
            break;
         }
         case 5: {
            Context context = host.activity;
            context.startActivity(new Intent(context, HistoryActivity.class));
            break;
         }
         case 6:
            new BuyHistoryDialog(host.activity, false, new ShopHistoryQuotaListener(host)).show();
            break;
         case 7:
            new RenewalSaleDialog2(host.activity, false, new ShopResetAllListener(host)).show();
            break;
         case 8: {
            Context context = host.activity;
            context.startActivity(new Intent(context, RubyQuestActivity.class));
            break;
         }
         case 9: {
            ShopActivity activity = host.activity;
            Context context = activity;
            Intent intent = new Intent(context, RubyRechargeActivity.class);
            // The tabIndex extra selects the recharge screen's tab: kind 9 sends 0 and kind 10
            // sends 1, and only kind 9 logs an analytics event.
            intent.putExtra("tabIndex", 0);
            activity.startActivity(intent);
            activity.logAnalyticsEvent(new Bundle(), "shop_ruby_charge");
            return;
         }
         case 10: {
            Context context = host.activity;
            Intent intent = new Intent(context, RubyRechargeActivity.class);
            intent.putExtra("tabIndex", 1);
            context.startActivity(intent);
            break;
         }
         case 11: {
            Context context = host.activity;
            context.startActivity(new Intent(context, RubyExpirationActivity.class));
            break;
         }
         case 12: {
            ShopActivity activity = host.activity;
            SpecialLikePurchaseDialog dialog = new SpecialLikePurchaseDialog(activity);
            // The completion callback is set before show, so it is already in place for any
            // purchase made through the dialog.
            dialog.onComplete = new ShopSpecialLikePurchase(host);
            dialog.show();
            activity.logAnalyticsEvent(new Bundle(), "shop_special_like");
            return;
         }
         case 13: {
            ShopActivity activity = host.activity;
            BuyInappAdblockDialog dialog = activity.getAdBlockDialog();
            // The ad-block dialog is built once and stored on the activity, so later clicks reuse
            // it and its dismiss listener instead of creating a new one.
            if (dialog == null) {
               dialog = new BuyInappAdblockDialog(activity, new ShopAdblockListener(activity));
               dialog.setOnDismissListener(new ShopDismissListener(activity, (byte)1));
               activity.setAdBlockDialog(dialog);
            }

            dialog.show();
            Bundle bundle = new Bundle();
            activity.logAnalyticsEvent(bundle, "shop_adblock");
            return;
         }
         case 14: {
            ShopActivity activity = host.activity;
            activity.showBoostDialog();
            Bundle bundle = new Bundle();
            activity.logAnalyticsEvent(bundle, "shop_boost");
            return;
         }
         case 15: {
            ShopActivity activity = host.activity;
            // Unlike kind 13, kinds 15 and 16 build a fresh package dialog on every click and hand
            // it to the activity before showing it.
            DiscoveryDiscountDialog dialog = new DiscoveryDiscountDialog(activity, new ShopPackagePurchase(activity, "com.quaranex.meeff.kr.package.discovery"));
            dialog.setOnDismissListener(new ShopDismissListener(activity, (byte)2));
            activity.setPlusDialog(dialog);
            dialog.show();
            Bundle bundle = new Bundle();
            activity.logAnalyticsEvent(bundle, "shop_package_discovery");
            return;
         }
         case 16: {
            ShopActivity activity = host.activity;
            BuyFaceTalkDialog dialog = new BuyFaceTalkDialog(activity, new ShopPackagePurchase(activity, "com.quaranex.meeff.kr.package.facetalk"));
            dialog.setOnDismissListener(new ShopDismissListener(activity, (byte)0));
            activity.setBasicDialog(dialog);
            dialog.show();
            Bundle bundle = new Bundle();
            activity.logAnalyticsEvent(bundle, "shop_package_facetalk");
            return;
         }
         case 17: {
            User user = GlobalApplication.getCurrentUser();
            // With no current user the click does nothing; hour-pass users go to the "plus_70"
            // page with 8002 and 4, everyone else to "plus" with 0 and 6.
            if (user != null) {
               if (user.isHourPassUser()) {
                  BaseActivity.openPlanPage(host.activity, "plus_70", 8002, (String)null, 4);
               } else {
                  BaseActivity.openPlanPage(host.activity, "plus", 0, (String)null, 6);
               }
            }
            break;
         }
         case 18:
            // Kinds 18 and 19 open the basic and plus pages with the same 0 and 6 arguments that a
            // regular plus user gets.
            BaseActivity.openPlanPage(host.activity, "basic", 0, (String)null, 6);
            break;
         case 19:
            BaseActivity.openPlanPage(host.activity, "plus", 0, (String)null, 6);
            break;
         default:
            // Any kind outside 0 to 19, negatives included, lands here.
            BaseActivity.openPlanPage(host.activity, "plus_upgrade", 0, (String)null, 6);
      }

   }

   /**
    * The adapter supplies the shop activity that every case uses.
    */
   public ShopMenuClickListener(ShopAdapter host, byte kind) {
      this.kind = kind;
      this.host = host;
   }
}
