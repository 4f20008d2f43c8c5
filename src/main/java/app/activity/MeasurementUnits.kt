/*
 * Localized unit labels chosen for one distance unit, plus a metric flag.
 */
package app.activity

data class MeasurementUnits(
	val isMetric: Boolean,
	val unitSystem: String,
	val distance: String,
	val elevation: String,
	val pace: String,
	val swim: String,
	val swimPace: String,
)
