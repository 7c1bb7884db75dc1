/*
 * Items state holding a loaded list of untyped, nullable entries.
 */
package unnamed

data class Loaded(val items: List<Any?>) : ItemsState()
