/*
 * Lists the three pages of the first-open dialog as string and drawable resource ids. All three
 * share one picture and differ only in their title and sub title texts.
 */
package unnamed

import com.quaranex.meeff.kr.R

/** The pages of the Today open dialog: title, sub title and picture of each. */
object TodayOpenItems {
    class Page(val title: Int, val subTitle: Int, val image: Int)

    @JvmField
    val items = listOf(
        Page(R.string.today_open_title_1, R.string.today_open_sub_title_1, R.drawable.today_open_page),
        Page(R.string.today_open_title_2, R.string.today_open_sub_title_2, R.drawable.today_open_page),
        Page(R.string.today_open_title_3, R.string.today_open_sub_title_3, R.drawable.today_open_page),
    )
}
