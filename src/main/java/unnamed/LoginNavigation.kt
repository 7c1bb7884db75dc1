package unnamed

import java.io.Serializable

/** Which search asked the user to log in. */
sealed interface SearchLoginOrigin : Serializable

data object OfferedSearchLogin : SearchLoginOrigin

data object WantedSearchLogin : SearchLoginOrigin

/** The login screen opened from a search, and where it was opened from. */
data class LoginNavigation(val origin: SearchLoginOrigin, val flags: Int = 0) : Serializable
