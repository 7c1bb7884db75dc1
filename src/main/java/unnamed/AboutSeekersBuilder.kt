/*
 * AboutSeekersBuilder is another name for Coordinator, not a type of its own.
 */
package unnamed

typealias AboutSeekersBuilder = Coordinator
