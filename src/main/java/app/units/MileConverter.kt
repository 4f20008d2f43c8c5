package app.units

/**
 * Translates a [metres] value into miles.
 */
internal object MileConverter {
    /**
     * One mile is exactly 1609.344 m, so 3218.688 m gives 2.0.
     */
    fun toMiles(metres: Double) = metres / 1609.344
}
