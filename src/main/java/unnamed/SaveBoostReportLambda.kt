/*
 * Parses the JSON as a StatisticsItem. When the item is inactive, it clears the hasBoostItemReport
 * preference synchronously through commit and sends the item on errorEvents.
 */
package unnamed

import com.google.gson.Gson
import com.quaranex.meeff.model.StatisticsItem
import org.json.JSONObject

suspend fun SaveBoostReportLambda(viewModel: SettingsViewModel, data: JSONObject) {
    val statisticsItem = Gson().fromJson<StatisticsItem>(data.toString(), StatisticsItem::class.java)
    if (!statisticsItem.isActive) {
        viewModel.getPrefs().edit().putBoolean("hasBoostItemReport", false).commit()
        viewModel.errorEvents.send(statisticsItem)
    }
}
