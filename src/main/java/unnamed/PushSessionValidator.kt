/*
 * Decides whether a push payload belongs to a user with a stored session. validate returns true as
 * soon as any session's user id equals the id taken from the payload. An empty payload, or no
 * matching session, is tracked as a HandledAppException and yields false.
 */
package unnamed

import com.ralletix.notification.PushNotificationsMessagingService

class PushSessionValidator(
    private val service: PushNotificationsMessagingService,
    private val payload: Map<String, String>,
) {
    suspend fun validate(): Boolean {
        var reason = ""
        val map = this.payload
        if (map.isEmpty()) {
            val message = "Empty payload"
            reason = message
            service.analyticsTracker.track(HandledAppException(4, Exception(reason)))
        } else {
            val list = this.service.sessionDao.sessions()
            for (countrySession in list) {
                if (
                    countrySession.session.user().userId == PushNotificationsMessagingService.getUserIdTo(map)
                ) {
                    return true
                }
            }

            val message = "User logged out"
            reason = message
            this.service.analyticsTracker.track(HandledAppException(4, Exception(reason)))
        }

        return false
    }
}
