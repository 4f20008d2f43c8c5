package app.units

/**
 * Translates distance according to unit settings with consideration of nullability.
 */
internal object NullableDistanceConverter {
    /**
     * Null stays null; metric keeps metres, otherwise feet, e.g. 3.048 m gives 10 ft.
     */
    fun convertOptional(isMetric: Boolean, metres: Double?) =
        metres?.let { if (isMetric) it else FeetConverter.toFeet(it) }
}
