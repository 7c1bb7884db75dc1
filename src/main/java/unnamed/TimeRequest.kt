/*
 * TimeRequest is another name for ModePair.
 */
package unnamed

typealias TimeRequest = ModePair
