/*
 * A date event whose only payload is a single SimpleDate.
 */
package unnamed

class DateHolder(
        val date: SimpleDate
) : DateEvent2
