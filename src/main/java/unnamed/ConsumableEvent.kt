/*
 * A one-shot event holder whose value may be of any type, null included.
 */
package unnamed

typealias ConsumableEvent = Consumable<Any?>
