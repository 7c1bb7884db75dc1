/*
 * Serializable date filter row: parent key, title, four nullable dates and a pending flag.
 */
package unnamed

import java.io.Serializable
import java.time.LocalDate

class DateFilterItem(
    val parent: ItemKey,
    val title: String,
    val selection: LocalDate?,
    val start: LocalDate?,
    val end: LocalDate?,
    val openAt: LocalDate?,
    val isPending: Boolean,
) : Serializable
