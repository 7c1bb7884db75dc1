/*
 * Gives Credentials the second name Body; both denote the same type.
 */
package unnamed

typealias Body = Credentials
