/*
 * Represents a group of layout metrics together with its child and entry lists. It has value
 * equality and hashing over all ten properties, and iterates through a ReadOnlyIterator built on
 * the group itself.
 */
package unnamed

class MetricsGroup(val label: String, val paddingLeft: Float, val paddingTop: Float, val paddingRight: Float, val paddingBottom: Float, val spacing: Float, val radius: Float, val elevation: Float, val children: List<*>, val entries: ArrayList<AdItem2>) : AdItem2(), Iterable<AdItem2> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Floats are compared with ==, so 0.0f equals -0.0f. The entries ArrayList is compared
        // element by element.
        return other != null && other is MetricsGroup && this.label == other.label && this.paddingLeft == other.paddingLeft && this.paddingTop == other.paddingTop && this.paddingRight == other.paddingRight && this.paddingBottom == other.paddingBottom && this.spacing == other.spacing && this.radius == other.radius && this.elevation == other.elevation && this.children == other.children && this.entries == other.entries
    }

    override fun hashCode(): Int {
        // Starts from the label hash and threads each float through hashFloatMix, in the same
        // order that equals checks them. Children follow, and the entries hash is added last
        // without another multiply by 31.
        val r0 = this.label.hashCode() * 31
        val r1 = ReportHelper.hashFloatMix(this.paddingLeft, r0, 31)
        val r2 = ReportHelper.hashFloatMix(this.paddingTop, r1, 31)
        val r3 = ReportHelper.hashFloatMix(this.paddingRight, r2, 31)
        val r4 = ReportHelper.hashFloatMix(this.paddingBottom, r3, 31)
        val r5 = ReportHelper.hashFloatMix(this.spacing, r4, 31)
        val r6 = ReportHelper.hashFloatMix(this.radius, r5, 31)
        val r7 = HashUtils.hashWith(ReportHelper.hashFloatMix(this.elevation, r6, 31), 31, this.children)
        return this.entries.hashCode() + r7
    }

    override fun iterator(): Iterator<AdItem2> {
        return ReadOnlyIterator(this)
    }
}
