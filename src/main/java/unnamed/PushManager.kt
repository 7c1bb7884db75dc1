package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import com.ralletix.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Keeps this device's push token registered on the server for the signed-in user. */
object PushManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val conversationPushes = MutableStateFlow(0)

    /** How many conversation pushes arrived since the app started. */
    val conversationNotifications: StateFlow<Int> get() = conversationPushes

    @JvmStatic
    fun registerToken() = sendToken("register")

    @JvmStatic
    fun unregisterToken() = sendToken("unregister")

    @JvmStatic
    fun onConversationNotification() {
        conversationPushes.value += 1
    }

    private fun sendToken(action: String) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            scope.launch {
                try {
                    val api = (App.instance.generatedComponent() as AppModule).createAuthService()
                    api.registerPushToken(mapOf("action" to action, "platform" to "GCM", "token" to token)).execute()
                } catch (e: Exception) {
                    Logging.logger().logError("Push token $action", e)
                }
            }
        }
    }
}
