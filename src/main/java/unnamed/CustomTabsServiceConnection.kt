/*
 * Routes service connection callbacks by kind to one of four client types kept in target, which
 * must match the kind or the cast fails. Kind 0 needs a Context target. Kind 1 hands the binder to
 * a messenger client and flushes its queued messages. Kinds 2 and higher log the event and post a
 * runnable to the owner's handler, so the follow-up work runs on that handler's thread rather than
 * in the callback.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Service connection whose behavior depends on [kind]; [target] holds the connected client.
 */
class iH(val kind: Int, var target: Any?) : ServiceConnection {
    /**
     * Kind 0 with a null target, so a connection arriving in this state throws.
     */
    constructor() : this(0, null)

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val t = target
        when (kind) {
            0 -> {
                // A null target means no application context was provided, so the connection is
                // refused with an exception.
                t as Context?
                    ?: throw IllegalStateException(
                        "Custom Tabs Service connected before an application"
                        + "context has been provided.")
                if (binder != null) {
                    binder.queryLocalInterface(TabsServiceInterface.descriptor)
                }
                TabsClient(20)
            }
            1 -> {
                t as MessengerClient
                t.pendingMessages.size
                t.messenger = Messenger(
                    binder)
                val list = ArrayList<Any?>()
                // Messages queued before the binder arrived are drained into a list at once and
                // handed to the launched task, which sends them with the new messenger.
                t.pendingMessages.drainTo(list)
                CoroutineScope(t.scopeContext).launch(
                    block = SendPendingTask(t, list, null)
                )
            }
            2 -> {
                t as BoundServiceManager
                t.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name)
                val e = ServiceConnectedRunnable(
                    this,
                    binder
                )
                t.handler().post(e)
            }
            else -> {
                t as RemoteServiceManager
                t.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name)
                val m =
                    RemoteServiceConnectedRunnable(
                        this,
                        binder
                    )
                t.handler().post(m)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        val t =
            target
        when (kind) {
            0 -> {
            }
            // Dropping the messenger leaves the client without the disconnected service's
            // messenger until the next connection.
            1 -> {
                t as MessengerClient
                t.messenger = null
            }
            2 -> {
                t as BoundServiceManager
                t.logger.log(
                    "ServiceConnectionImpl.onServiceDisconnected(%s)", name
                )
                // Both disconnect paths post their runnable to the handler, matching the connect
                // paths for kinds 2 and higher.
                val k = ServiceDisconnectedRunnable(
                    1,
                    this
                )
                t.handler().post(k)
            }
            else -> {
                t as RemoteServiceManager
                t.logger.log(
                    "ServiceConnectionImpl.onServiceDisconnected(%s)", name
                )
                val bm = RemoteServiceDisconnectedRunnable(
                    1, this
                )
                t.handler().post(bm)
            }
        }
    }
}
