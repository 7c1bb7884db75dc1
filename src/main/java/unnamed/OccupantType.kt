package unnamed

import java.io.Serializable

/** The occupants a seeker prefers to live with. */
sealed interface OccupantType : Serializable

data object FemaleOccupants : OccupantType
data object MaleOccupants : OccupantType
data object MixedOccupants : OccupantType
