/*
 * Carries a single LocalDate value through code typed against nt0.
 */
package unnamed

import java.time.LocalDate

class DateHolder3(val date: LocalDate) : nt0
