/*
 * Another name for WrappedTask; both refer to the same type.
 */
package unnamed

typealias LaunchTask = WrappedTask
