package unnamed

import java.io.Serializable
import java.time.LocalDate

/**
 * Java serialization of this item also needs ItemKey to be serializable.
 */
class DateFilterItem(
    val key: ItemKey,
    val title: String,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val reviewDate: LocalDate?,
    val date: LocalDate?,
    val active: Boolean,
) : Serializable
