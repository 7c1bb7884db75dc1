/*
 * A single shared object with no data, so the event's type alone carries its meaning.
 */
package unnamed

object OpenLandingEvent
