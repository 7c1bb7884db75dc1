package unnamed

/** A draft holding two amounts; an amount of zero stands for none (DispatchAction kind 11 clears it to null). */
interface AmountsDraft {
    var primaryAmount: Int?
    var secondaryAmount: Int?
}

/** A screen view model over a draft of two amounts. */
interface ScreenViewModel5<T : AmountsDraft> {
    val draft: T
}
