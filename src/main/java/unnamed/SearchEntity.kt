/*
 * One stored search row: its saved id, owner, name, type, category, last use, alert flags and
 * filters.
 */
package unnamed

import com.ralletix.model.business.Parameters
import java.util.Date

/**
 * A row of the `searches` table.
 */
class SearchEntity(
    val savedSearchId: String?,
    val userId: String?,
    val name: String?,
    val type: String?,
    val category: String?,
    val lastUsed: Date?,
    val dailyEmailAlerts: Boolean,
    val instantEmailAlerts: Boolean,
    val filters: Parameters?
) {
    /**
     * The only mutable field; it stays null until assigned after construction.
     */
    var id: String? = null
}
