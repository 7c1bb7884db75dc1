/*
 * Handles one incoming Firebase push message. It copies the message data into a map that holds
 * only non-null entries, then checks on the IO dispatcher whether the push session is valid. If it
 * is, it picks at most one display method on the messaging service, based on the message type or
 * the unread conversation count. Any Throwable is caught and reported to the service's analytics
 * tracker, so the call does not throw.
 */
package unnamed

import com.google.firebase.messaging.RemoteMessage
import com.ralletix.notification.PushNotificationsMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushMessageProcessor(
    private val remoteMessage: RemoteMessage,
    private val notifier: Analytics,
    private val service: PushNotificationsMessagingService
) {

    suspend fun process() {
        try {
            // Entries with a null key or value are dropped, so later lookups only ever see
            // non-null strings.
            val data: Map<String, String> = remoteMessage.data.mapNotNull { entry ->
                if (entry.key != null && entry.value != null) {
                    entry.key to entry.value
                } else {
                    null
                }
            }.toMap()

            // The validator may block, so it runs on the IO dispatcher, and process suspends until
            // it returns.
            val isSessionValid = withContext(Dispatchers.IO) {
                PushSessionValidator(service, data).validate()
            }

            // An invalid session shows no notification and tracks nothing.
            if (!isSessionValid) {
                return
            }

            // This case is checked first. A missing or non-numeric count counts as 0. For example,
            // type "unread_conversations" with count "1" shows a conversation notification, not
            // the summary.
            val isConversationNotification = PushNotificationsMessagingService.getNotificationType(data) == "new_message" ||
                (data["unread_conversation_count"]?.toIntOrNull() ?: 0) == 1
            if (isConversationNotification) {
                PushNotificationsMessagingService.showConversationNotification(service, data)
            } else if (data["type"] == "unread_conversations") {
                PushNotificationsMessagingService.showSummaryNotification(service, data)
            } else if (data["type"] == "upgrade") {
                PushNotificationsMessagingService.showAdvertNotification(service, data)
            } else if (data["type"] == "saved_search") {
                PushNotificationsMessagingService.showSearchUpdateNotification(service, data)
            } else if (data["type"] == "matching_ads") {
                PushNotificationsMessagingService.showSearchNotification(service, data)
            } else if (data["type"] == "new_interest") {
                PushNotificationsMessagingService.showPriceDropNotification(service, data)
            } else if (data["type"] == "post_ad_reminder") {
                PushNotificationsMessagingService.showWantedNotification(service, data)
            }
        } catch (t: Throwable) {
            // The error is reported as a handled exception with code 4 and not rethrown, so
            // process returns normally.
            service.analyticsTracker.track(HandledAppException(4, t))
        }
    }
}
