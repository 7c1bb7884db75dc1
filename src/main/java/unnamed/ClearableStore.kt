/*
 * Another name for Clearable, so the two types are interchangeable.
 */
package unnamed

typealias ClearableStore = Clearable
