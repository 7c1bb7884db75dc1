package unnamed

import com.ralletix.model.business.Session
import com.ralletix.model.business.User
import java.time.LocalDate

/** The user's search status as the server sends it ("lookingforashare", "haveashare", "makeashare", ...). */
fun Session.searchStatus(): String = userTypeNew

/** A professional advertiser (agent or letting company) rather than a private user. */
fun Session.isProfessional(): Boolean = isProUser

/** The user looks for a room. */
fun Session.isRoomSeeker(): Boolean = isSearching

/** The date the user can move in from. */
val User.moveInDate: LocalDate? get() = availableFrom
