/*
 * Gives Coordinator a second name, RoomBuilder; both name one type.
 */
package unnamed

typealias RoomBuilder = Coordinator
