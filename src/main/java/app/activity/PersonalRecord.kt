/*
 * One named record: distance and time text, source activity, optional gear, date.
 */
package app.activity

data class PersonalRecord(
	val name: String,
	val distance: String,
	val time: String,
	val activityId: Long,
	val activityName: String,
	val gearId: String?,
	val gearName: String?,
	val date: String,
)
