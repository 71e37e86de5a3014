/*
 * Turns one tab's published visitor list into the adapter's typed rows. invoke walks the visitors
 * in order and compares each one's day with the previous visitor's, inserting a header row, built
 * as a new Visitor, when the day changes. It then adds a title row in front and a more row at the
 * end, and replaces the adapter's items in place. For example, visitors A and B on day-of-year 10
 * and C on day 11 give seven rows: title, header, A, B, header, C, more.
 */
package unnamed;

import com.quaranex.meeff.model.Visitor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Puts a visitor page's visitors into its list (VisitorListHandler's kind 2, split out of that
 * R8-merged class): the title row, a date header before each day's visitors, the visitors, and the
 * "more" row.
 */
public final class VisitorRowsByDay implements Function1 {
    public final VisitorListPageFragment page;

    public VisitorRowsByDay(VisitorListPageFragment page) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object value) {
        ArrayList result = (ArrayList)value;
        // Read on every call, since the page nulls its adapter when its view is destroyed.
        VisitorAdapter adapter = page.adapter;
        // Without an adapter the incoming result is discarded.
        if (adapter == null) return Unit.INSTANCE;
        // This is the adapter's own list, so after the update the adapter still holds the same
        // list object.
        ArrayList items = (ArrayList)adapter.items;
        // Builds rows in this order: title (type 0), then for each day a date header (type
        // 1) followed by visitors (type 2), then a trailing more row (type 3).
        ArrayList grouped = new ArrayList();
        int size = result.size();
        int index = 0;
        while (index < size) {
            Visitor visitor = (Visitor)result.get(index);
            index++;
            // The first visitor always gets a date header.
            if (grouped.isEmpty()) {
                Visitor dateHeader = new Visitor();
                // The header id embeds the visitor's id so each header id differs.
                dateHeader.setId("VIEW_TYPE_DATE " + visitor.getId());
                dateHeader.setViewType(1);
                // The header carries its first visitor's recent_at, so it can show that day.
                dateHeader.setRecent_at(visitor.getRecent_at());
                grouped.add(dateHeader);
            } else {
                // a new date header starts whenever the day differs from the previous entry
                Calendar previous = Calendar.getInstance();
                // The last element of grouped is always the previously added visitor,
                // because each iteration ends by adding one.
                Date previousDate = ((Visitor)CollectionsKt.last((java.util.List) grouped)).getRecent_at();
                // A null date leaves the calendar at the current time, so the entry is
                // compared as if it were today.
                if (previousDate != null) {
                    previous.setTime(previousDate);
                }
                Calendar current = Calendar.getInstance();
                Date currentDate = visitor.getRecent_at();
                if (currentDate != null) {
                    current.setTime(currentDate);
                }
                // The year is not compared. Adjacent visitors on the same day-of-year in different
                // years share one header.
                if (previous.get(Calendar.DAY_OF_YEAR) != current.get(Calendar.DAY_OF_YEAR)) {
                    Visitor dateHeader = new Visitor();
                    dateHeader.setId("VIEW_TYPE_DATE " + visitor.getId());
                    dateHeader.setViewType(1);
                    dateHeader.setRecent_at(visitor.getRecent_at());
                    grouped.add(dateHeader);
                }
            }
            // This mutates the incoming Visitor object itself.
            visitor.setViewType(2);
            grouped.add(visitor);
        }
        Visitor title = new Visitor();
        title.setId("VIEW_TYPE_TITLE");
        title.setViewType(0);
        // The title is inserted at index 0 after the loop so it sits above the first date
        // header.
        grouped.add(0, title);
        Visitor more = new Visitor();
        more.setId("VIEW_TYPE_MORE");
        more.setViewType(3);
        grouped.add(more);
        // Items are replaced in place. An empty result still yields the title and more
        // rows.
        items.clear();
        items.addAll(grouped);
        // Every row is redrawn, since the whole list was replaced.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
