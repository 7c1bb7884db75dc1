package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

/** The analytics service connection of [owner]: keeps the bound service while it is connected. */
class ServiceConnectionHandler(val owner: AdvertRepository, val context: Context) : ServiceConnection {

    @Volatile
    var service: IBinder? = null
        private set

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = binder
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
