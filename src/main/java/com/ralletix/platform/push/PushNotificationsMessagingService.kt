/*
 * Receives push messages and turns them into system notifications that open MainActivity. onCreate
 * takes the session and image loader from the application's component before the base class
 * starts, so both are set before any message is handled. Each message must pass checks on login
 * state, payload presence and target user. Its filtered data map is then routed by its type to one
 * of three builders. Each builder shows a notification through NotificationsHelper, with a
 * PendingIntent that carries the screen tag to open and the recipient id.
 */
package com.ralletix.platform.push

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import com.ralletix.model.business.ConversationInfo
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.MainActivity
import javax.inject.Inject
import com.google.firebase.messaging.FirebaseMessagingService as BaseMessagingService
import unnamed.AppModule
import unnamed.BitmapUtils
import unnamed.ComponentHolder
import unnamed.ImageLoader
import com.bumptech.glide.Glide as ImageLoading
import unnamed.Logging
import unnamed.NotificationTitle
import unnamed.NotificationsHelper
import unnamed.PushManager
import com.google.firebase.messaging.RemoteMessage as PushMessage
import unnamed.SessionManager

class PushNotificationsMessagingService : BaseMessagingService() {
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var imageLoader: ImageLoader

    override fun onCreate() {
        // The fields are assigned here by hand; the casts throw if the application is not a
        // ComponentHolder or the component is not an AppModule.
        val component = (application as ComponentHolder).generatedComponent() as AppModule
        sessionManager = component.requestClientProvider.get() as SessionManager
        imageLoader = component.imageLoaderProvider.get() as ImageLoader
        super.onCreate()
    }

    /**
     * Each rejected message is logged as an error, with a new exception carrying the reason.
     */
    fun logNotificationEvent(errorMsg: String) {
        Logging.logger().logError("Notification received", Exception(errorMsg))
    }

    override fun onMessageReceived(remoteMessage: PushMessage) {
        super.onMessageReceived(remoteMessage)

        when {
            // Checked first: with no one logged in, the token is unregistered and nothing is
            // shown, whatever the payload holds.
            !sessionManager.isLoggedIn() -> {
                logNotificationEvent("User logged out")
                PushManager.unregisterToken()
            }

            remoteMessage.data == null -> {
                logNotificationEvent("Empty payload")
            }

            // A message addressed to another user id is logged and dropped.
            sessionManager.currentUserId() != remoteMessage.data["user_id_to"] -> {
                logNotificationEvent("Notification for the wrong user")
            }

            else -> {
                val payload = extractPayload(remoteMessage)
                // isSingleConversation is tested first, so an unread_conversations message with a
                // count of exactly 1 gets the single-conversation notification; any unmatched type
                // is ignored silently.
                when {
                    isSingleConversation(payload) -> createSingleNotification(payload)
                    payload["type"] == "unread_conversations" -> createMultipleConversationsNotification(payload)
                    payload["type"] == "upgrade" -> createUpgradeNotification(payload)
                }
            }
        }
    }

    // Drops entries without a key or a value
    private fun extractPayload(remoteMessage: PushMessage): Map<String, String> =
        remoteMessage.data.filter { (key, value) -> key != null && value != null }

    /**
     * True for new_message, or for any type whose unread_conversation_count parses to 1; a missing
     * or non-numeric count counts as 0. For example, "3" gives false and "1" gives true.
     */
    private fun isSingleConversation(payload: Map<String, String>): Boolean =
        payload["type"] == "new_message" ||
            (payload["unread_conversation_count"]?.toIntOrNull() ?: 0) == 1

    private fun createSingleNotification(payload: Map<String, String>) {
        PushManager.onConversationNotification()
        // Title and subtitle are both taken from the one title field; they become the contact name
        // and the property title in the conversation intent.
        val title = NotificationTitle.extractTitle(payload["title"])
        val subtitle = NotificationTitle.extractSubtitle(payload["title"])

        NotificationsHelper.showConversationNotification(
            this,
            getBitmap(payload),
            payload["type"].orEmpty(),
            NotificationTitle.formatTitle(title, subtitle),
            payload["message"].orEmpty(),
            userConversationPendingIntent(payload, title, subtitle)
        )
    }

    private fun createMultipleConversationsNotification(payload: Map<String, String>) {
        PushManager.onConversationNotification()
        NotificationsHelper.showConversationNotification(
            this,
            BitmapUtils.fromDrawable(R.drawable.ic_contact_message, this),
            payload["type"].orEmpty(),
            payload["summary_title"].orEmpty(),
            payload["summary_message"].orEmpty(),
            createPendingIntent(payload, "ConversationListFragmentTag", 1)
        )
    }

    private fun createUpgradeNotification(payload: Map<String, String>) {
        // An upgrade message missing its title or its message shows nothing.
        val title = payload["title"] ?: return
        val message = payload["message"] ?: return

        NotificationsHelper.showUpgradeNotification(
            context = this,
            largeIcon = BitmapUtils.fromDrawable(R.drawable.ic_upgrade, this),
            group = "upgrade",
            title = title,
            message = message,
            contentIntent = createPendingIntent(payload, "UpgradeFragmentTag", 2)
        )
    }

    override fun onNewToken(token: String) {
        // A refreshed token is registered only while a user is logged in; otherwise it is ignored.
        if (sessionManager.isLoggedIn()) {
            PushManager.registerToken()
        }
    }

    // Falls back to the default avatar when there is no icon or it can't be loaded
    private fun getBitmap(payload: Map<String, String>): Bitmap {
        val defaultIcon = BitmapUtils.fromDrawable(R.drawable.ic_avatar_whole, this)
        val largeIcon = payload["large_icon"].orEmpty()
        if (largeIcon.isBlank()) {
            return defaultIcon
        }

        val bitmap = try {
            // future.get() blocks until the image loads or fails; any exception yields null, so
            // the default avatar is used.
            val request = ImageLoading.with(imageLoader.context).asBitmap()
            request.load(largeIcon)
            val future = request.centerCrop().submit()
            future.get() as Bitmap?
        } catch (ex: Exception) {
            null
        }

        return bitmap ?: defaultIcon
    }

    private fun userConversationPendingIntent(
        payload: Map<String, String>,
        with: String,
        subject: String
    ): PendingIntent = Intent(
        this,
        MainActivity::class.java
    ).apply {
        // Together these flags reuse a MainActivity already at the top of the stack, delivering
        // the extras through onNewIntent instead of starting a new instance.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        putExtra("requested_fragment_tag", "ConversationFragmentTag")
        putExtra("user_id_to", payload["user_id_to"])
        putExtra(
            "ConversationInfoTag",
            ConversationInfo(
                advertId = payload["advert_id"].orEmpty(),
                conversationWith = payload["conversation_with"].orEmpty(),
                contactName = with,
                propertyTitle = subject,
                largeIcon = payload["large_icon"].orEmpty()
            )
        )
    }.let { PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT) }

    fun createPendingIntent(
        payload: Map<String, String>,
        navigateTo: String,
        requestCode: Int
    ): PendingIntent = Intent(
        this,
        MainActivity::class.java
    ).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        putExtra("requested_fragment_tag", navigateTo)
        putExtra("user_id_to", payload["user_id_to"])
    }.let { PendingIntent.getActivity(this, requestCode, it, PendingIntent.FLAG_UPDATE_CURRENT) }
}
