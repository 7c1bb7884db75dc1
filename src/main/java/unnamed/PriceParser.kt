package unnamed

/** Reads a typed price ("1,250.50") as minor units (125050); null when it is not a number. */
object PriceParser {
    fun toPennies(text: String?): Long? =
        text?.replace(",", "")?.trim()?.toBigDecimalOrNull()?.movePointRight(2)?.toLong()
}
