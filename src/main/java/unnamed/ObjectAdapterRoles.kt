package unnamed

import android.graphics.Bitmap
import android.view.View
import coil.memory.MemoryCache
import okhttp3.Address
import okhttp3.Connection
import okhttp3.HttpUrl

/** One way of reaching a server, as a route planner hands it out. */
interface RoutePlan

/** Picks the routes a call tries, in order, for one address. */
interface RoutePlanner2 {
    val address: Address
    val deferredPlans: ArrayDeque<RoutePlan>

    fun isCanceled(): Boolean

    fun plan(): RoutePlan

    fun hasNext(ef: Connection?): Boolean

    fun sameHostAndPort(url: HttpUrl): Boolean
}

/** The image cache part that holds bitmaps by strong reference. */
interface StrongMemoryCache2 {
    fun get(w: MemoryCache.Key): MemoryCache.Value?

    fun set(w: MemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>)

    fun trimMemory(i: Int)
}

/** The image cache part that holds bitmaps by weak reference. */
interface WeakMemoryCache2 {
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}

/** Edges of a layout and of its children, for checking which children are visible. */
interface ViewBoundsCallback {
    fun getChildAt(i: Int): View?

    fun getParentStart(): Int

    fun getParentEnd(): Int

    fun getChildStart(view: View): Int

    fun getChildEnd(view: View): Int
}

/** Chooses the security provider a cipher, mac or digest instance comes from. */
interface ProviderPolicy {
    fun newCipher(algorithm: String): Any?
}
