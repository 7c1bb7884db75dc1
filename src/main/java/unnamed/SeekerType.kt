package unnamed

import java.io.Serializable

/** Who is searching, as the about-the-seekers form offers it. */
sealed interface SeekerType : Serializable

data object MALE_ROOM : SeekerType
data object FEMALE_ROOM : SeekerType
data object MATCH_ROOM : SeekerType
