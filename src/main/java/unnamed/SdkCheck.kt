package unnamed

/** Platform checks under the name the sheets use. */
object SdkCheck {
    /** Whether Bundle has the typed getSerializable(key, class) (API 33). */
    fun hasTypedBundleGetters(): Boolean = SdkChecks.isTiramisuOrAbove()
}
