package unnamed

import java.io.Serializable

/** A vertical colour gradient given by its stops. */
data class Gradient(val stops: List<GradientStop>) : Serializable
