package unnamed

import java.io.Serializable

/**
 * Arguments of the onboarding screens: which onboarding to show, and an optional extra.
 */
data class OnboardingArgs(val type: Any, val extra: Any?) : Serializable
