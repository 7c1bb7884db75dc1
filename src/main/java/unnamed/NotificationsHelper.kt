/*
 * Builds and posts push notifications through two public entry points that differ only in channel
 * (messages or general advice), and both hand off to post. post fills a NotificationCompat builder
 * with the icon, texts, expandable big text, group, default sound and vibration, auto-cancel and
 * the tap intent. It then posts the result under the group as its tag.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ralletix.spareroomuk.R

/** Posts the notifications that push messages carry, on the channels the app creates at start. */
object NotificationsHelper {
    private const val MESSAGES_CHANNEL = "com.ralletix.spareroomuk_messages"
    /**
     * Matches the channel id of NotificationData.GENERAL.
     */
    private const val GENERAL_CHANNEL = "com.ralletix.spareroomuk_advicePromosTips"

    @JvmStatic
    fun showConversationNotification(
        context: Context,
        largeIcon: Bitmap,
        group: String,
        title: String,
        message: String,
        contentIntent: PendingIntent
    ) = post(context, MESSAGES_CHANNEL, largeIcon, group, title, message, contentIntent)

    @JvmStatic
    fun showUpgradeNotification(
        context: Context,
        largeIcon: Bitmap,
        group: String,
        title: String,
        message: String,
        contentIntent: PendingIntent
    ) = post(context, GENERAL_CHANNEL, largeIcon, group, title, message, contentIntent)

    private fun post(
        context: Context,
        channel: String,
        largeIcon: Bitmap,
        group: String,
        title: String,
        message: String,
        contentIntent: PendingIntent
    ) {
        // BigTextStyle lets a long message expand beyond the single line that the content text
        // shows.
        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setGroup(group)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        // Each group keeps one notification: a new one replaces the last of its group.
        try {
            NotificationManagerCompat.from(context).notify(group, 0, notification)
        } catch (e: SecurityException) {
            // A SecurityException, such as one raised when notification permission is missing, is
            // logged instead of propagating to the caller.
            Logging.logger().logError("Showing notification", e)
        }
    }
}
