package unnamed

import java.io.Serializable

/** The user's gender as the gender picker opens on it; null when none is given yet. */
data class GenderSelection2(val gender: Gender?) : Serializable
