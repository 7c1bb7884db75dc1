package unnamed

open class ObjectPool @JvmOverloads constructor(maxSize: Int = 256) {
  var size: Int = 0

  val items: Array<Any?>

  init {
        // A non-positive size is rejected, because the backing array must hold at least one item.
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

  open fun acquire(): Any? {
        var size: Int = this.size
        if (size > 0) {
            // Items are taken from the top of the stack, and the slot is nulled so the pool drops
            // its reference. The !! throws, after the slot is cleared, if it held null, which
            // release can store.
            val item: Any? = items[--size]
            items[size] = null
            this.size--
            return item!!
        } else {
            return null
        }
    }

    /**
     * When the pool is full, the instance is dropped silently.
     */
    open fun release(instance: Any?) {
        val size = this.size
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
        }
    }

    /**
     * An instance that is already pooled throws IllegalStateException. Otherwise the method
     * returns false only when the pool is full.
     */
    open fun tryRelease(instance: Any): Boolean {
        val pooled = this.size
        var inPool = false
        for (index in 0 until pooled) {
            if (items[index] === instance) {
                inPool = true
                break
            }
        }
        check(!inPool) { "Already in the pool!" }

        val size: Int = this.size
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
            return true
        } else {
            return false
        }
    }
}
