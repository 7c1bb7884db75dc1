/*
 * Another name for CollectionUtils2; both refer to the same object.
 */
package unnamed

typealias CollectionUtils = CollectionUtils2
