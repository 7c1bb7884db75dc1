package unnamed

/** Resets a store to empty. */
interface StoreResetter {
    fun reset(ba: ClearableStore)
}
