/*
 * An Action whose only state is the String id it is given.
 */
package unnamed

class KeyedItem(val id: String) : Action()
