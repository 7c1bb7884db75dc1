/*
 * Lets code name StringProvider as StringResolver; same class.
 */
package unnamed

typealias StringResolver = StringProvider
