/*
 * A marker interface with no members, for other types to implement.
 */
package unnamed

interface Signal
