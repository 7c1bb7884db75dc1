/*
 * An ObjectPool whose acquire and tryRelease each run while holding one shared lock object, so
 * threads calling them cannot interleave inside the pool.
 */
package unnamed

class SynchronizedPool<T>(
        maxSize: Int
) : ObjectPool<T>(maxSize) {
    val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun tryRelease(instance: T): Boolean {
        synchronized(lock) {
            return super.tryRelease(instance)
        }
    }
}
