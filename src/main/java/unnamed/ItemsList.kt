/*
 * List section holding an untyped list of items, with no behaviour.
 */
package unnamed

class ItemsList(
    val items: List<Any>
) : ListSection()
