package unnamed

/** A screen's model over a draft of two amounts (a range's lower and upper end). */
interface ScreenViewModel6<T> {
    val draft: AmountRangeDraft
}

/** The two amounts of a range; null where none is set. */
class AmountRangeDraft(
    var primaryAmount: Int? = null,
    var secondaryAmount: Int? = null,
)
