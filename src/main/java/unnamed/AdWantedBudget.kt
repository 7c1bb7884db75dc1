package unnamed

import com.ralletix.model.business.advert.wanted.AdWanted

/** The wanted advert's combined budget, charged per its price period ("pw" weekly, else monthly); null when not a number. */
fun AdWanted.budget(): Rent? =
    getCombinedBudget().toIntOrNull()?.let {
        Rent(it, PricePeriod(if (pricePeriod == "pw") PricePerUnit.RentPerWeek else PricePerUnit.MonthlyUnit))
    }

val AdWanted.budget: Rent?
    get() = budget()
