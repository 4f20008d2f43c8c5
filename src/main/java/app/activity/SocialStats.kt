/*
 * A titled list of statistic items, each with a type and optional activity details.
 */
package app.activity

data class SocialStats(
    val title: String,
    val items: List<Item>,
) {
    /**
     * The count is kept as text.
     */
    data class Item(
        val type: String,
        val activityId: Long?,
        val activityName: String?,
        val activityDate: String?,
        val count: String?,
    )
}
