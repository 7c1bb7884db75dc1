package unnamed

import java.io.Serializable

/** The profile screen while its profile is being loaded. */
object ProfileLoading : ProfileContentState, Serializable

/** The profile asked for is not available (the handler's ProfileNotFound); the screen says so and closes. */
typealias ProfileUnavailable = ProfileNotFound

/** Opens the settings screen with [args]. */
data class OpenSettingsAction(val args: Any?) : Serializable

/** Closes the screen or sheet that receives it. */
object Dismiss : Serializable
