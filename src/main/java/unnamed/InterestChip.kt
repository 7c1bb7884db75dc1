package unnamed

import com.ralletix.model.business.interests.Interest

/** Which list an interest chip stands in: the user's own interests, a destination or an origin. */
enum class InterestType2 { DEFAULT, DESTINATION, ORIGIN }

/** One chip of an interests group: the [interest] it shows under [label], and whether it is [selected]. */
data class InterestChip(
    val interest: Interest,
    val label: String,
    val selected: Boolean,
    val type: InterestType2,
    val location: Int,
    val excluded: Boolean = false,
) {
    val item: Interest get() = interest
}
