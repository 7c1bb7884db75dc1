package unnamed

import java.io.Serializable

/** A wanted advert's budget: [value] per [unit]. */
data class Budget(val value: Int, val unit: PricePerUnit) : Serializable
