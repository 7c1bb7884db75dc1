/*
 * Holds one value, possibly null, in a field Java code reads directly.
 */
package unnamed

class WrappedValue(@JvmField val value: Any?)
