/*
 * Holds an athlete profile; the bike and shoe lists are mutable and nullable, so they can be
 * filled or replaced after construction.
 */
package app.activity

data class Athlete(
    val id: Long,
    val username: String?,
    val firstName: String,
    val lastName: String,
    val profileImage: String,
    val profileImageMedium: String,
    val city: String,
    val state: String,
    val country: String,
    val sex: String?,
    val summit: Boolean,
    val badgeTypeId: Int,
    val measurementPreference: String?,
    var bikes: List<Gear>?,
    var shoes: List<Gear>?
)
