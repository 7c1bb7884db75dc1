/*
 * Wraps one Int; @JvmField exposes value to Java as a public field with no getter.
 */
package unnamed

class ModeValue(@JvmField val value: Int)
