package unnamed

import java.io.Serializable

/** The brand of a payment card, as the top-up screen keeps it. */
sealed class PaymentCardBrand : Serializable

object VisaBrand : PaymentCardBrand()

object MasterCardBrand : PaymentCardBrand()

object AmericanExpressBrand : PaymentCardBrand()

object DiscoverBrand : PaymentCardBrand()

object JcbBrand : PaymentCardBrand()

object DinersClubBrand : PaymentCardBrand()

object UnionPayBrand : PaymentCardBrand()

object UnknownBrand : PaymentCardBrand()
