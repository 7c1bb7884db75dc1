package unnamed

/** The rows the price format sheet shows. */
data class PriceFormatSheetState(val items: List<PriceFormatItem>)
