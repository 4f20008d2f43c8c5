/*
 * Maps a DistanceUnit to label strings read from string resources, so each function needs a
 * Context. FEET yields imperial labels and METERS yields metric ones, and toMeasurementUnits
 * gathers all six labels into one MeasurementUnits. Each when has no else branch, so adding a
 * DistanceUnit value means updating every function here.
 */
package app.activity

import android.content.Context
import api.model.DistanceUnit
import com.ixvivia.sstats.R

fun DistanceUnit.toUnitSystem(context: Context): String {
	return when (this) {
		DistanceUnit.FEET -> context.getString(R.string.unit_system_imperial)
		DistanceUnit.METERS -> context.getString(R.string.unit_system_metric)
	}
}

fun DistanceUnit.toDistanceUnit(context: Context): String {
	return when (this) {
		DistanceUnit.FEET -> context.getString(R.string.unit_mile_short)
		DistanceUnit.METERS -> context.getString(R.string.unit_kilometer_short)
	}
}

fun DistanceUnit.toElevationUnit(context: Context): String {
	return when (this) {
		DistanceUnit.FEET -> context.getString(R.string.unit_feet_short)
		DistanceUnit.METERS -> context.getString(R.string.unit_meter_short)
	}
}

fun DistanceUnit.toPaceUnit(context: Context): String {
	return when (this) {
		DistanceUnit.FEET -> context.getString(R.string.unit_minute_per_mile)
		DistanceUnit.METERS -> context.getString(R.string.unit_minute_per_kilometer)
	}
}

/**
 * Swimming under FEET uses yards rather than miles, while METERS reuses the meter label from
 * elevation.
 */
fun DistanceUnit.toSwimUnit(context: Context): String {
	return when (this) {
		DistanceUnit.FEET -> context.getString(R.string.unit_yard_short)
		DistanceUnit.METERS -> context.getString(R.string.unit_meter_short)
	}
}

/**
 * Swim pace is per 100 yards or 100 meters, unlike run pace, which is per mile or per kilometer.
 */
fun DistanceUnit.toSwimPaceUnit(context: Context): String {
	return when (this) {
		DistanceUnit.FEET -> context.getString(R.string.unit_minute_per_100_yards)
		DistanceUnit.METERS -> context.getString(R.string.unit_minute_per_100_meters)
	}
}

/**
 * Each label is looked up separately, so one call makes six resource lookups; isMetric is true
 * only for METERS.
 */
fun DistanceUnit.toMeasurementUnits(context: Context): MeasurementUnits =
	MeasurementUnits(
		isMetric = (this == DistanceUnit.METERS),
		unitSystem = toUnitSystem(context),
		distance = toDistanceUnit(context),
		elevation = toElevationUnit(context),
		pace = toPaceUnit(context),
		swim = toSwimUnit(context),
		swimPace = toSwimPaceUnit(context),
	)
