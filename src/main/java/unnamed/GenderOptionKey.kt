package unnamed

import java.io.Serializable

/** The key of a gender picker row; derived from its gender, so it stays stable across rebuilds. */
data class GenderOptionKey(val gender: Any?) : Serializable
