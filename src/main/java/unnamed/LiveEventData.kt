/*
 * A second name for LiveEvent; both denote one class.
 */
package unnamed

typealias LiveEventData<T> = LiveEvent<T>
