/*
 * Serves the multi-instance invalidation interface over Binder for a Room
 * MultiInstanceInvalidationService. onTransact decodes each incoming call by its code and
 * dispatches it to registration, unregistration or change notification. Registration takes a new
 * client id from the service's counter and stores the client's name under that id. A notification
 * forwards the changed table names to every other client registered under the same name. All
 * access to the service's callback list and name map happens while holding the lock on
 * invalidationService.i, so registrations and broadcasts never interleave.
 */
package unnamed

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import androidx.room.MultiInstanceInvalidationService

class MultiInstanceInvalidationBinder(val invalidationService: MultiInstanceInvalidationService) :
    Binder(), IMultiInstanceInvalidationService {
    init {
        // With the interface attached, queryLocalInterface on this binder returns the object
        // itself, so callers in the same process skip Parcel marshalling.
        this.attachInterface(this, IMultiInstanceInvalidationService.DESCRIPTOR)
    }

    /**
     * A null name registers nothing and returns 0, the same value returned when registration
     * fails.
     */
    fun registerCallback(callback: IMultiInstanceInvalidationCallback, name: String?): Int = when (name) {
        null -> 0
        else -> {
            synchronized(this.invalidationService.i) {
                val service = this.invalidationService
                // The counter is advanced before registering. If register refuses, it is rolled
                // back so the next id is not skipped: with d at 4 the attempt uses id 5, and on
                // failure d goes back to 4 and 0 is returned.
                val clientId = service.d + 1
                service.d = clientId
                when (this.invalidationService.i.register(callback, clientId)) {
                    false -> {
                        this.invalidationService.d -= 1
                        0
                    }
                    else -> {
                        // The name is stored under the id so notifyTablesChanged can match clients
                        // that share it.
                        this.invalidationService.e[clientId] = name
                        clientId
                    }
                }
            }
        }
    }

    fun notifyTablesChanged(clientId: Int, tables: Array<String>) {
        synchronized(this.invalidationService.i) {
            // An id with no stored name, whether unknown or unregistered, makes the call return
            // without broadcasting.
            val name = invalidationService.e[clientId] ?: return
            // finishBroadcast sits in finally, so the broadcast is closed even if a callback
            // throws something other than RemoteException.
            val count = invalidationService.i.beginBroadcast()

            try {
                for (index in 0 until count) {
                    // The cookie is the clientId passed to register, which is also the key into e.
                    val cookie = invalidationService.i.getBroadcastCookie(index) as Int
                    val otherName = invalidationService.e[cookie]
                    // The sender is skipped and only clients with the same name are told. For
                    // clients 1 and 2 named a.db and client 3 named b.db, a change from 1 reaches
                    // only 2.
                    if (clientId != cookie && name == otherName) {
                        try {
                            invalidationService.i.getBroadcastItem(index).onInvalidation(tables)
                        } catch (ignored: RemoteException) {
                            // Skip clients that can no longer be reached.
                        }
                    }
                }
            } finally {
                invalidationService.i.finishBroadcast()
            }
        }
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val descriptor: String = IMultiInstanceInvalidationService.DESCRIPTOR
        // Only user-defined transaction codes carry the interface token.
        if (code >= 1 && code <= 16777215) {
            // enforceInterface throws when the caller's interface token does not match this
            // descriptor.
            data.enforceInterface(descriptor)
        }
        // Interface descriptor query.
        if (code == 1598968902) {
            reply!!.writeString(descriptor)
            return true
        } else {
            val binder: IBinder?
            val callback: IMultiInstanceInvalidationCallback?
            when (code) {
                1 -> {
                    // A binder from this process is used directly; a remote one is wrapped in a
                    // proxy that forwards calls to it.
                    binder = data.readStrongBinder()
                    callback = when {
                        binder == null -> null
                        else -> {
                            val localInterface = binder.queryLocalInterface(IMultiInstanceInvalidationCallback.DESCRIPTOR)
                            if (localInterface != null && localInterface is IMultiInstanceInvalidationCallback) {
                                localInterface
                            } else {
                                MultiInstanceInvalidationCallbackProxy().also {
                                    it.binder = binder
                                }
                            }
                        }
                    }
                    // The binder is read first and the name second, which must match the order the
                    // caller wrote them.
                    val clientId = this.registerCallback(callback!!, data.readString())
                    // writeNoException goes before the result, because the caller reads the
                    // exception status before it reads the returned id.
                    reply!!.writeNoException()
                    reply.writeInt(clientId)
                    return true
                }

                2 -> {
                    binder = data.readStrongBinder()
                    callback = when {
                        binder == null -> null
                        else -> {
                            val localInterface = binder.queryLocalInterface(IMultiInstanceInvalidationCallback.DESCRIPTOR)
                            if (localInterface != null && localInterface is IMultiInstanceInvalidationCallback) {
                                localInterface
                            } else {
                               MultiInstanceInvalidationCallbackProxy().also {
                                   it.binder = binder
                               }
                            }
                        }
                    }
                    val clientId = data.readInt()
                    val target = callback!!
                    synchronized(this.invalidationService.i) {
                        // The callback and its stored name are removed together under the lock, so
                        // a broadcast in progress never sees one without the other.
                        this.invalidationService.i.unregister(target)
                        this.invalidationService.e.remove(clientId)
                    }
                    reply!!.writeNoException()
                    return true
                }

                3 -> {
                    // No reply is written for code 3, unlike the two registration calls.
                    this.notifyTablesChanged(data.readInt(), data.createStringArray()!!)
                    return true
                }

                else -> return super.onTransact(code, data, reply, flags)
            }
        }
    }

    override fun asBinder(): IBinder {
        return this
    }
}
