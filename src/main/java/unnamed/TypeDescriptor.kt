package unnamed

import java.io.Serializable

/** Who is looking for a room: the user alone, with a partner or with a friend. */
sealed interface TypeDescriptor : Serializable

object JustMe : TypeDescriptor

object MeAndPartner : TypeDescriptor

object MeAndFriend : TypeDescriptor
