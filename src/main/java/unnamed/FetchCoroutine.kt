package unnamed

/**
 * Suspend block over a [LoadScope]; it fails with a [NullPointerException] before any list is produced.
 */
internal class FetchCoroutine(private val query: ListQuery) {
  /**
   * Always throws, so no caller gets a normal return.
   */
  suspend fun invoke(scope: LoadScope) {
    throw NullPointerException()
  }
}
