package unnamed

import java.io.Serializable

/** A range from [min] to [max]; either end may be open. */
data class AgeRange2(val min: Int?, val max: Int?) : Serializable
