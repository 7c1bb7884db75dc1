/*
 * Lets code refer to ScreenEvent by the other name BaseEvent.
 */
package unnamed

typealias BaseEvent = ScreenEvent
