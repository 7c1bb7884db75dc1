/*
 * Runs collect by suspending in the owner's timeout awaitTimeout call.
 */
package unnamed

class CollectCoroutine3(
    val owner: AwaitingHost,
) {
    suspend fun collect() {
        owner.timeout.awaitTimeout()
    }
}
