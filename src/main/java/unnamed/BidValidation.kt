package unnamed

/** Outcome of checking a typed bid against the allowed range. */
sealed class BidValidation

object EmptyBid : BidValidation()

object BidTooLow : BidValidation()

object BidTooHigh : BidValidation()

object ValidBid : BidValidation()
