/*
 * Connection plan for a connection that is already established: it always reports ready, and
 * connecting, retrying or cancelling throw IllegalStateException through error().
 */
package unnamed

internal class ConnectedPlan(
  override val connection: Connection,
) : ConnectionPlan {
  override val isReady: Boolean
    get() = true

  override fun connect(): Connected = error("already connected")

  override fun connectIfNeeded(): Connected = error("already connected")

  override fun retry(): ConnectionPlan = error("unexpected retry")

  override fun cancel() {
    error("unexpected cancel")
  }
}
