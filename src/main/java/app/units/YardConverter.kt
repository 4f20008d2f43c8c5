package app.units

/**
 * Translates a [metres] value into yards.
 */
internal object YardConverter {
    /**
     * One yard is exactly 0.9144 m, so 91.44 m gives 100 yd.
     */
    fun toYards(metres: Double) = metres / 0.9144
}
