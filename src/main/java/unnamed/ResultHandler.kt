/*
 * Routes results to the list view model. Kind 0 treats the argument as an error, handled only
 * while the owner is active. Other kinds submit the argument as the item list.
 */
package unnamed

class ResultHandler(
    val owner: ItemListViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val error = p1 as Throwable
                if (owner.isActive()) {
                    owner.handleError(error)
                }
                return ErrorHandled
            }
            else -> {
                val items = p1 as List<*>
                return owner.submitItems(items)
            }
        }
    }
}
