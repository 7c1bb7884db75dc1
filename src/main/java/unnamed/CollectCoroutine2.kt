/*
 * Suspends while collecting every value from source and hands each one to onValue.
 */
package unnamed

internal suspend fun CollectHolder.collect() {
    source.collect {
        onValue(it)
    }
}
