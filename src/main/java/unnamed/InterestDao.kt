package unnamed

import com.ralletix.model.business.interests.InterestsRestResponse

/** The user's interests on the server and in the local store: the config reader the DI builds from the JSON parser, user DAO, user REST service and HTTP client (kind 9). */
typealias InterestDao = ConfigReader

/** The interests of the user [userId], as the user REST service lists them. */
fun InterestDao.getAllInterestsForUser(userId: String): InterestsRestResponse =
    (fourth as HttpClient).execute((third as UserRestService).getInterests(userId))

/** Refreshes the user's blocked-messenger list on the user REST service. */
fun InterestDao.syncBlockedMessengers(userId: String) = (fourth as HttpClient).execute((third as UserRestService).getBlockedMessengers(userId))

/** Refreshes the user's spam list on the user REST service. */
fun InterestDao.syncSpamList(userId: String) = (fourth as HttpClient).execute((third as UserRestService).getSpamList(userId))
