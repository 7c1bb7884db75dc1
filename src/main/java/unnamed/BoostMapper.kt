package unnamed

import com.ralletix.model.business.BoostToken

/** Turns a held boost into its row of the boosts list: the number of boosts and the date they expire. */
class BoostMapper(private val builder: Coordinator, private val kind: Int) : (BoostToken) -> GroupItem2 {
    override fun invoke(token: BoostToken): GroupItem2 =
        BoostsGroupItem(Label.body(builder.formatBoosts(token.amount ?: 0)), Label.body(token.expiryDate.orEmpty()), null)
}

/** The rows of the boosts the user holds. */
fun Coordinator.boostItems(boosts: List<BoostToken>, mapper: (BoostToken) -> GroupItem2): List<GroupItem2> = boosts.map(mapper)
