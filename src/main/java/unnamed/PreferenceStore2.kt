/*
 * Builds notifications from the GENERAL notification data and posts them through the system
 * NotificationManager. showNotification passes the image, title, text and tap intent to
 * buildNotification, then hands the result to sendNotification under that data's notification id.
 * Failures while posting are recorded as non-fatal instead of thrown, and reading active
 * notifications falls back to an empty array.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat.BigTextStyle as NotificationStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import unnamed.FranceConfig as PartnerSiteConfig
import unnamed.RalleTixUkConfig as MainSiteConfig
import unnamed.RalleTixUsConfig as UsSiteConfig

import com.ralletix.spareroomuk.R

class PreferenceStore2(val application: Application) {
    fun showNotification(
        bitmap: Bitmap?,
        title: String,
        message: String,
        contentIntent: PendingIntent
    ) {
        NotificationData.GENERAL.run {
            sendNotification(
                notificationData = this,
                notification = buildNotification(
                    notificationData = this,
                    image = bitmap,
                    title = title,
                    content = message,
                    intent = contentIntent
                )
            )
        }
    }

    private fun sendNotification(notificationData: NotificationData, notification: Notification) {
        try {
            // The tag is null, so a later post with the same id replaces this notification instead
            // of adding another.
            getNotificationManager()?.notify(null, notificationData.notificationId(), notification)
        } catch (e: Exception) {
            AnalyticsEventBus.recordNonFatal("Sending notification", e)
        }
    }

    fun getActiveNotifications(): Array<StatusBarNotification> = runCatching {
        // A missing manager throws at !!, and runCatching turns that, like any other failure of
        // the call, into the empty array.
        getNotificationManager()!!.activeNotifications
    }.getOrElse { emptyArray() }

    fun getNotificationManager(): NotificationManager? =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    private fun buildNotification(
        notificationData: NotificationData,
        image: Bitmap?,
        title: String,
        content: String,
        intent: PendingIntent,
        autoCancel: Boolean = false
    ): Notification = NotificationBuilder(
        application,
        notificationData.channelId()
    ).apply {
        // With DEFAULT_LIGHTS among the defaults, the builder also sets FLAG_SHOW_LIGHTS.
        setDefaults(Notification.DEFAULT_SOUND or
                Notification.DEFAULT_VIBRATE or
                Notification.DEFAULT_LIGHTS)

        setOngoing(notificationData.isOngoing())

        setAutoCancel(autoCancel)

        setSmallIcon(R.drawable.ic_notification)

        setLargeIcon(image)

        // The title, the big text and the content text are each cut to the builder's length limit.
        setContentTitle(title)

        setStyle(NotificationStyle().bigText(content))

        // This call comes after the autoCancel argument, so its value takes effect and tapping the
        // notification dismisses it.
        setAutoCancel(true)

        setContentText(content)

        // Main and US site configs get the orient colour; every other region gets astronaut blue.
        val colorRes = when (RegionUtils.current()) {
            is MainSiteConfig, is UsSiteConfig -> R.color.orient
            else -> R.color.astronaut_blue
        }
        setColor(ViewUtils3.resolveColor(application, colorRes))

        setContentIntent(intent)

        // With false, a repost under the same id alerts again.
        setOnlyAlertOnce(false)

        setVisibility(1)
    }.build()
}
