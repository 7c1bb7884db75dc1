/*
 * Being Serializable, each key can be kept in a Bundle or saved state; the keys implementing
 * Identifier also serve as row ids, the rest only as click keys.
 */
package unnamed

import java.io.Serializable

/** Ids and click keys of the rows of the listing screens (saved adverts, rooms, confirmation). */

data object ListEndKey : Identifier, Serializable

data object LoadingMoreKey : Identifier, Serializable

data object EmptyStateKey : Identifier, Serializable

data object SearchClickKey : Serializable

data object RegisterClickKey : Serializable

data object LogInClickKey : Serializable

data object RetryClickKey : Serializable

data object BillsKey : Identifier, Serializable

data object AgentFeesKey : Identifier, Serializable

data object SortClickKey : Serializable

data object FilterClickKey : Serializable

data object MapClickKey : Serializable

data object ConfirmationCloseKey : Serializable

data object RoomsToolbarKey : Serializable

/**
 * Equality follows id and class, so RoomSpacerKey(1) never equals RoomKey(1).
 */
data class RoomSpacerKey(val id: Any?) : Identifier, Serializable

data class RoomKey(val id: Any?) : Identifier, Serializable
