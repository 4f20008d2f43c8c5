package app.units

/**
 * Translates a [metres] value into kilometres.
 */
internal object KilometreConverter {
    /**
     * Metres to kilometres, e.g. 2500 m gives 2.5 km.
     */
    fun toKilometres(metres: Double) = metres / 1000.0
}
