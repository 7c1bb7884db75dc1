package unnamed

import java.io.Serializable

/** The order a shortlist page is sorted in; key is the server's sort_by value. */
data class ShortlistSort(val key: String) : Serializable

/** A folder of the user's saved adverts; AllAdverts lists every folder at once. */
sealed interface ShortlistFolder : Serializable

object ShortlistedAdverts : ShortlistFolder
object InterestedAdverts : ShortlistFolder
object ContactedAdverts : ShortlistFolder
object UnsuitableAdverts : ShortlistFolder

/** Which folder of saved adverts a shortlist page lists (a ShortlistFolder or AllAdverts), and in what order. */
data class ShortlistQuery(val sort: ShortlistSort, val folder: Serializable) : Serializable
