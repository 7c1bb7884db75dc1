package unnamed

import java.io.Serializable

/**
 * The advert's stats summary on its manage screen: views today, views in the past week, and the
 * totals (base plus extra) for today and the past week, each already formatted.
 */
data class AdvertDetails2(
    val first: String,
    val second: String,
    val third: String,
    val fourth: String,
) : Serializable
