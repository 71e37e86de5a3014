/*
 * One callback serving four visitor-screen events, chosen by a fixed id. Id 0 refreshes the
 * adapter. Id 1 rebuilds the list as a title row, date headers, visitor rows and a closing more
 * row. Id 2 shows or hides the container. Any other id refreshes the dashboard and opens the given
 * user's detail screen.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.Visitor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class VisitorListCallback implements Function1 {
   public final byte id;
   public final VisitorFragment fragment;

   public VisitorListCallback(VisitorFragment fragment, byte id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      byte id = this.id;
      VisitorFragment fragment = this.fragment;
      Unit result;
      switch(id) {
      case 0:
         String key = (String)value;
         androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }

         result = Unit.INSTANCE;
         break;
      case 1:
         ArrayList visitors = (ArrayList)value;
         if (!visitors.isEmpty()) {
            // Only the first visitor's id is used to clear the new badge.
            GlobalApplication.instance.visitorHandler.clearNewBadge(((Visitor)visitors.get(0)).getId());
         }

         MultiTypeAdapter2 listAdapter = fragment.adapter;
         if (listAdapter != null) {
            // The adapter's own item list is refilled in place, so the adapter sees the new rows
            // without being replaced.
            ArrayList items = (ArrayList)listAdapter.host;
            ArrayList rows = new ArrayList();

            Visitor row;
            for(Object entry : visitors) {
               Visitor visitor = (Visitor)entry;
               // The first visitor always gets a date header before it.
               if (rows.isEmpty()) {
                  Visitor dateRow = new Visitor();
                  dateRow.setId("VIEW_TYPE_DATE " + visitor.getId());
                  dateRow.setViewType(1);
                  dateRow.setRecent_at(visitor.getRecent_at());
                  rows.add(dateRow);
               } else {
                  Calendar previous = Calendar.getInstance();
                  // The last row is either a date header or a visitor; both carry recent_at, so
                  // either can be compared.
                  row = (Visitor)CollectionsKt.last((java.util.List) rows);
                  Date previousAt = row.getRecent_at();
                  // A null date leaves the calendar at the current time, so that row is compared
                  // as if it were now.
                  if (previousAt != null) {
                     previous.setTime(previousAt);
                  }

                  Calendar current = Calendar.getInstance();
                  Date currentAt = visitor.getRecent_at();
                  if (currentAt != null) {
                     current.setTime(currentAt);
                  }

                  // a new date header whenever the day of year changes
                  if (previous.get(6) != current.get(6)) {
                     row = new Visitor();
                     row.setId("VIEW_TYPE_DATE " + visitor.getId());
                     row.setViewType(1);
                     row.setRecent_at(visitor.getRecent_at());
                     rows.add(row);
                  }
               }

               visitor.setViewType(2);
               rows.add(visitor);
            }

            // View types are 0 title, 1 date, 2 visitor and 3 more. An empty visitor list still
            // gives a title row and a more row.
            row = new Visitor();
            row.setId("VIEW_TYPE_TITLE");
            row.setViewType(0);
            result = Unit.INSTANCE;
            rows.add(0, row);
            Visitor moreRow = new Visitor();
            moreRow.setId("VIEW_TYPE_MORE");
            moreRow.setViewType(3);
            rows.add(moreRow);
            // The new rows are fully built before the old ones are cleared, so the adapter is
            // notified once, with the complete list.
            items.clear();
            items.addAll(rows);
            listAdapter.notifyDataSetChanged();
         }

         result = Unit.INSTANCE;
         break;
      case 2:
         Boolean shown = (Boolean)value;
         AnimationViews views = fragment.binding;

         byte visibility;
         LinearLayout container = (LinearLayout)views.container;
         if (shown) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            visibility = 0;
         } else {
            visibility = 8;
         }

         container.setVisibility(visibility);
         result = Unit.INSTANCE;
         break;
      default:
         User user = (User)value;
         // The dashboard is queried even when the user is null; only opening the detail screen
         // needs a user.
         GlobalApplication.instance.visitorHandler.queryDashboard();
         if (user != null) {
            FragmentActivity activity = fragment.getActivity();
            BaseActivity baseActivity = (BaseActivity)activity;
            baseActivity.openUserDetail(user, "UserActivity.Visitor");
         }

         result = Unit.INSTANCE;
      }

      return result;
   }
}
