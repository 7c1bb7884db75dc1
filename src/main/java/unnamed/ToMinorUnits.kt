package unnamed

import java.math.RoundingMode

/**
 * A typed amount in minor units (pence, cents): "12.50" and "1,200" give 1250 and 120000. Null for
 * text that is not a number.
 */
fun StringUtils.toMinorUnits(amount: String?): Long? =
    amount?.replace(",", "")?.trim()?.toBigDecimalOrNull()?.movePointRight(2)?.setScale(0, RoundingMode.HALF_UP)?.toLong()
