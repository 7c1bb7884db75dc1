package unnamed

object ValidationResults {
    /** The result for a field left blank, which is not checked. */
    @JvmField
    val EMPTY: AgeValidation = AgeNotEntered
}
