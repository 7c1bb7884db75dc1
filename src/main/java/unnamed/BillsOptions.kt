package unnamed

import java.io.Serializable

/** Whether an offered room's rent includes the bills: [BillsIncluded], [BillsExcluded] or [SomeBillsIncluded]. */
sealed interface BillsOption : Serializable
