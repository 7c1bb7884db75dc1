package unnamed

import java.time.Period

/** An upgrade product for a fixed period, with its price data and the endpoint that sells it. */
abstract class InAppProduct3(
    val timeFrame: String,
    val duration: Period,
    val priceData: BoldAdvertising,
    val daily: Endpoint,
    val months: Int,
)
