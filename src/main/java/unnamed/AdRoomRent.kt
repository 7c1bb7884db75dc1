package unnamed

import com.ralletix.model.business.AdRoom

/** The room's price per its period ("pw" weekly, else monthly); null when the price is not a number. */
fun AdRoom.rent(): PriceInfo? =
    price.toIntOrNull()?.let {
        PriceInfo(it, if (pricePeriod == "pw") PricePerUnit.RentPerWeek else PricePerUnit.MonthlyUnit)
    }

fun PricePerUnit.isWeekly(): Boolean = !isMonthly()

/** A room let as shared (room_type "shared"), neither single nor double. */
fun AdRoom.isShared(): Boolean = "shared".equals(type, ignoreCase = true)
