/*
 * Binds this process to SessionLifecycleService only when some registered subscriber is enabled
 * and sampling allows it. bind refreshes remote config and takes the sampling flag from local
 * settings, then remote settings, then true. It passes a messenger whose handler runs on the
 * background context. After the bind attempt it records the AdvertDetails binding in
 * ServiceTracker, replays a pending bind by setting state 1, and adds an AppListener to the
 * Firebase app.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Messenger
import android.os.Process
import com.google.firebase.sessions.SessionLifecycleService
import kotlin.coroutines.CoroutineContext

internal class BindSessionCoroutine(
    private val sessionDependencies: SessionDependencies,
    private val backgroundContext: CoroutineContext,
    private val firebaseApp: FirebaseAppWrapper
) {
    suspend fun bind() {
        // Nothing to do unless at least one registered subscriber is enabled
        val subscribers = SubscriberRegistry.getSubscribers()
        if (subscribers.values.none { it.subscriber.isEnabled() }) {
            return
        }
        sessionDependencies.remoteConfig.refresh()
        val sampleFlag: Boolean = sessionDependencies.remoteConfig.localSettings.getSamplingRate()
            ?: sessionDependencies.remoteConfig.remoteSettings.getSamplingRate()
            ?: true
        if (sampleFlag) {
            val details = AdvertDetails(backgroundContext)
            val messenger = Messenger(MultiHandler(backgroundContext))
            val connection: ServiceConnection = details.serviceConnection
            val context = firebaseApp.firebaseApp
                .apply { checkNotDeleted() }
                .context
                .applicationContext
            val intent = Intent(context, SessionLifecycleService::class.java).apply {
                // The intent action carries the process id as text.
                action = Process.myPid().toString()
                putExtra("ClientCallbackMessenger", messenger)
            }
            var bound = false
            try {
                bound = context.bindService(intent, connection, Context.BIND_IMPORTANT or Context.BIND_AUTO_CREATE)
            } catch (ignored: SecurityException) {
            }
            // A SecurityException leaves bound false, and every failed bind is followed by
            // unbindService, ignoring IllegalArgumentException from a connection that was never
            // registered.
            if (!bound) {
                try {
                    context.unbindService(connection)
                } catch (ignored: IllegalArgumentException) {
                }
            }
            // The binding is recorded whether or not the bind succeeded.
            ServiceTracker.setBinding(details)
            if (ServiceTracker.getPendingBind()) {
                ServiceTracker.changePendingBindState(false)
                details.setState(1)
            }
            val appListener = AppListener()
            sessionDependencies.firebaseApp.let {
                it.checkNotDeleted()
                it.listeners.add(appListener)
            }
        }
    }
}
