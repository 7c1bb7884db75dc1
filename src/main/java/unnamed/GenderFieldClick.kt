package unnamed

/** The click on the gender field of the basic profile form. */
class GenderFieldClick private constructor() {
    companion object {
        @JvmField
        val INSTANCE = GenderFieldClick()
    }
}
