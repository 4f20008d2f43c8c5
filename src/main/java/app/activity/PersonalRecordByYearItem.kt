/*
 * One named distance row with three optional id, activity and time slots; any slot may be null.
 */
package app.activity

data class PersonalRecordByYearItem(
	val name: String,
	val distance: String,
	val id1: Long?,
	val activityId1: Long?,
	val time1: String?,
	val id2: Long?,
	val activityId2: Long?,
	val time2: String?,
	val id3: Long?,
	val activityId3: Long?,
	val time3: String?,
)
