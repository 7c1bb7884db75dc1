package unnamed

/** An entered top-up amount is checked as an AmountCheck. */
typealias AmountValidation = AmountCheck

typealias EmptyAmount = AmountMissing

typealias ValidAmount = AmountValid
