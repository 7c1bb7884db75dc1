package unnamed

/** Base of the currency-bearing records that carry a transaction id. */
abstract class Currency
