/*
 * Pairs three year values with record rows that each carry three numbered slots.
 */
package app.activity

data class PersonalRecordByYear(
	val year1: Int,
	val year2: Int,
	val year3: Int,
	val items: List<PersonalRecordByYearItem>,
)
