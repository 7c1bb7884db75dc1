package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import android.content.Context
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

    /** The app, which retryCoroutine reaches the services through. */
    val app: Context get() = App.instance

    @JvmStatic
    fun registerToken() = sendToken(true)

    @JvmStatic
    fun unregisterToken() = sendToken(false)

    @JvmStatic
    fun onConversationNotification() {
        conversationPushes.value += 1
    }

    /** Sends this device's token to the server, retried until the server has taken it (retryCoroutine). */
    private fun sendToken(register: Boolean) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            scope.launch { retryCoroutine(this@PushManager, token, register) }
        }
    }
}

/** retryCoroutine's name for the token's owner. */
typealias Repository = PushManager
