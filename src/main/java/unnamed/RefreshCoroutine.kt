/*
 * Suspends while fetching a fresh snapshot, then replaces the store's snapshot.
 */
package unnamed

suspend fun ContentStore.refresh() {
    snapshot = fetchSnapshot()
}
