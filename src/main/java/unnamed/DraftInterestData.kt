package unnamed

import com.ralletix.model.business.interests.Interest

/** Where an interest on the interests screen came from. */
typealias InterestSource = com.ralletix.model.business.InterestType

/** Sent when a selection would go past the number of interests a user may pick: the interests screen's limit result. */
val InterestLimitReached: OutcomeResult get() = EmptyHolder.INSTANCE

/** One interest as the interests screen shows it: whether it is selected, already saved, and its shown name. */
data class DraftInterestData(
    val interest: Interest,
    val isSelected: Boolean,
    val isSaved: Boolean,
    val source: InterestSource,
    val displayName: String,
) {
    companion object {
        @JvmStatic
        fun withSelection(item: DraftInterestData, selected: Boolean): DraftInterestData = item.copy(isSelected = selected)
    }
}
