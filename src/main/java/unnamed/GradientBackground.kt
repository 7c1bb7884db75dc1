package unnamed

import java.io.Serializable

/** A background drawn as a gradient through [stops]. */
data class GradientBackground(val stops: List<GradientStop>) : Serializable
