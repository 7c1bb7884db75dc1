/*
 * Marker interface with no members; implementing it only tags a type.
 */
package unnamed

interface ItemKey2
