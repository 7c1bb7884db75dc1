package unnamed

/** The rent split amount check the DI builds: ObjectAdapter's kind 28 around the price calculator. */
typealias RentSplitAmountValidator = ObjectAdapter
