package app.activity

/**
 * Item values are strings, so they must be parsed before any arithmetic.
 */
data class ActivityStats(
    val id: StatType,
    val title: String,
    val field: String,
    val year1: Int,
    val year2: Int,
    val year3: Int,
    val items: List<Item>
) {

    enum class StatType {
        COUNT,
        DISTANCE,
        TIME
    }

    data class Item(
        val type: String,
        val value1: String,
        val value2: String,
        val value3: String
    )
}
