package unnamed

/** Outcome of checking an entered amount against its bounds. */
sealed class AmountCheck

object AmountValid : AmountCheck()

object AmountMissing : AmountCheck()

object AmountTooLow : AmountCheck()

object AmountTooHigh : AmountCheck()
