package unnamed

import java.lang.ref.WeakReference

/** The image loader's system callbacks: whether the device is online, and their shutdown. */
interface LoaderCallbacks {
    val imageLoaderRef: WeakReference<*>
    var isOnline: Boolean

    fun registerNetworkObserver()

    fun shutdown()
}
