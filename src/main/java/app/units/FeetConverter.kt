package app.units

/**
 * Translates a [metres] value into feet.
 */
internal object FeetConverter {
    /**
     * One foot is exactly 0.3048 m, so 30.48 m gives 100 ft.
     */
    fun toFeet(metres: Double) = metres / 0.3048
}
