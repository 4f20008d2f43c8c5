package app.activity

enum class GearType(val id: Int) {
    BIKE(1),
    SHOES(2);

    companion object {
        // ids start at 1, in declaration order
        fun get(id: Int): GearType {
            // Id 1 gives BIKE and 2 gives SHOES; any other id throws
            // ArrayIndexOutOfBoundsException.
            return values()[(id - 1)]
        }
    }
}
