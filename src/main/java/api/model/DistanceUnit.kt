package api.model

@Suppress("UNUSED")
enum class DistanceUnit(val id: String) {
    /**
     * Distance is expressed in feet.
     */
    FEET("feet"),

    /**
     * Distance is expressed in meters.
     */
    METERS("meters");

    /**
     * The id match is exact and case-sensitive, so a differently cased value also throws.
     */
    companion object {

        /**
         * Returns the [DistanceUnit] matching [id]. Will throw an [IllegalArgumentException] exception
         * if no match is found.
         */
        fun byId(id: String): DistanceUnit =
                values().firstOrNull { it.id == id } ?: throw IllegalArgumentException("unknown id: $id")
    }
}
