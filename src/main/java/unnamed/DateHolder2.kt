/*
 * Holds one CalendarDate; it is not a data class, so two instances are equal only if they are the
 * same object.
 */
package unnamed

class DateHolder2(val date: CalendarDate)
