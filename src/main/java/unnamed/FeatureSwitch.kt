package unnamed

/** One optional feature of a screen, asked whether it is on when the screen is built. */
fun interface FeatureSwitch {
    fun isEnabled(): Boolean
}

/** FeatureManager serves no switches, so every feature it is asked about by name is on. */
@Suppress("UNUSED_PARAMETER")
fun FeatureManager.isEnabled(feature: String): Boolean = true
