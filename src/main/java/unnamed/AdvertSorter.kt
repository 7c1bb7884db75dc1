package unnamed

import android.app.Application

/** Sorts adverts for display, with the display helper and price calculator; [kind] picks the list. */
class AdvertSorter(
    val application: Application,
    val displayHelper: AdvertDisplayHelper,
    val priceCalculator: PriceCalculator,
    val kind: Int,
)
