package unnamed

import com.ralletix.model.business.fads.Amount

/** The amount in major units (1250 minor units give 12.5). */
fun Amount.toDecimal(): Double = amount
