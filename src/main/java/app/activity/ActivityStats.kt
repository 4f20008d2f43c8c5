/*
 * Holds one statistics table: a type tag, a title, a sport header and three yearly totals, plus
 * rows of already-formatted string values.
 */
package app.activity

data class ActivityStats(
    val id: StatType,
    val title: String,
    val sportHeader: String,
    val threeYearsAgo: Int,
    val twoYearsAgo: Int,
    val lastYear: Int,
    val items: List<StatItem>
) {

    enum class StatType {
        COUNT,
        DISTANCE,
        TIME
    }

    data class StatItem(
        val type: String,
        val value1: String,
        val value2: String,
        val value3: String
    )
}
