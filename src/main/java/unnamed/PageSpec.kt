/*
 * Opens pages by creating one from the factory and wrapping it in a SizedPage with the stored size
 * and timeout; two specs are equal when factory, size and timeout all match.
 */
package unnamed

internal class PageSpec(
  private val factory: PageFactory,
  private val size: Int,
  private val timeout: Long,
) : PageOpener {

  override fun open(request: PageRequest): Page =
    SizedPage(factory.create(request), size, timeout)

  override fun equals(other: Any?): Boolean =
    other is PageSpec && other.factory == factory && other.size == size && other.timeout == timeout

  override fun hashCode(): Int {
    return 31 * (31 * factory.hashCode() + size.hashCode()) + timeout.hashCode()
  }
}
