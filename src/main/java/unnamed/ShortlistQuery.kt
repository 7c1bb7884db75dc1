package unnamed

import java.io.Serializable

/** The order a shortlist page is sorted in; key is the server's sort_by value. */
data class ShortlistSort(val key: String) : Serializable

/** The folders of the user's saved adverts under the names the shortlist request uses (see SavedAdvertFolders.kt). */
typealias ShortlistedAdverts = SavedFolder
typealias InterestedAdverts = ShownInterestFolder
typealias ContactedAdverts = ContactedFolder
typealias UnsuitableAdverts = HiddenFolder

/** Which folder of saved adverts a shortlist page lists (one of the folders above, or AllAdverts for all), and in what order. */
data class ShortlistQuery(val sort: ShortlistSort, val folder: Serializable) : Serializable
