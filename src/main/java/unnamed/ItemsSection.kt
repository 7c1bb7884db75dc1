/*
 * Wraps an untyped item list; instances compare by identity, not contents.
 */
package unnamed

class ItemsSection(val items: List<Any>) : Any()
