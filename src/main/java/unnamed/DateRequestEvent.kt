/*
 * Wraps a DateFilterItem as a DateEvent2 for code that handles date events.
 */
package unnamed

class DateRequestEvent(
    val dateRequest: DateFilterItem
) : DateEvent2
