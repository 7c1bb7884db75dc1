/*
 * Wraps an Info value so it can be passed wherever an InfoProvider is expected.
 */
package unnamed

class InfoWrapper(val info: Info): InfoProvider
