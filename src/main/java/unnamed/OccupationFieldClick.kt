package unnamed

/** The click on the occupation field of the basic profile form. */
class OccupationFieldClick private constructor() {
    companion object {
        @JvmField
        val INSTANCE = OccupationFieldClick()
    }
}
