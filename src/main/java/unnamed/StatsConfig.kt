/*
 * Value holder for a stats query whose toString, equals and hashCode cover all eight properties,
 * with nullable fields counting as 0 in the hash.
 */
package unnamed

public class StatsConfig(
    val token: String,
    val category: StatsCategory,
    val startTime: Long?,
    val endTime: Long?,
    val frequencySeconds: Int?,
    val intervalMode: IntervalMode,
    val filters: List<*>,
    val lastFetchTimestamp: Long?
) {
    public override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("StatsConfig(token=")
        sb.append(this.token)
        sb.append(", category=")
        sb.append(this.category)
        sb.append(", startTime=")
        sb.append(this.startTime)
        sb.append(", endTime=")
        sb.append(this.endTime)
        sb.append(", frequencySeconds=")
        sb.append(this.frequencySeconds)
        sb.append(", intervalMode=")
        sb.append(this.intervalMode)
        sb.append(", filters=")
        sb.append(this.filters)
        sb.append(", lastFetchTimestamp=")
        sb.append(this.lastFetchTimestamp)
        sb.append(')')
        return sb.toString()
    }

    public override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash. The filters
        // list enters through HashHelpers.mix, and lastFetchTimestamp is added last without a
        // further multiply.
        val result: Int = ((((((this.token.hashCode() * 31) + category.hashCode()) * 31 + (startTime?.hashCode() ?: 0)) * 31 + (endTime?.hashCode() ?: 0)) * 31) + (frequencySeconds?.hashCode() ?: 0)) * 31
        val combined: Int = HashHelpers.mix((intervalMode.hashCode() + result) * 31, 31, filters)
        return (lastFetchTimestamp?.hashCode() ?: 0) + combined
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StatsConfig) {
            return false
        }
        val statsConfig: StatsConfig = other
        // category and intervalMode compare by identity, so they match only for the same instance;
        // the other fields use equals, which compares the filters lists by content.
        if (this.token != statsConfig.token || this.category !== statsConfig.category || this.startTime != statsConfig.startTime || this.endTime != statsConfig.endTime || this.frequencySeconds != statsConfig.frequencySeconds || this.intervalMode !== statsConfig.intervalMode || this.filters != statsConfig.filters || this.lastFetchTimestamp != statsConfig.lastFetchTimestamp)
            return false
        return true
    }
}
