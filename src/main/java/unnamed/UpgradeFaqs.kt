package unnamed

import java.io.Serializable

/** The questions answered on the upgrade screens. */
sealed class UpgradeFaq : Serializable

object PaymentMethodFaq : UpgradeFaq()

object PaymentCurrencyFaq : UpgradeFaq()

object VatReceiptFaq : UpgradeFaq()

object SuccessGuaranteeFaq : UpgradeFaq()

object SubscriptionsFaq : UpgradeFaq()

object PauseFaq : UpgradeFaq()

object ReactivateFaq : UpgradeFaq()

object UpgradeErrorFaq : UpgradeFaq()

object ListingQuotasFaq : UpgradeFaq()

object PostMultipleFaq : UpgradeFaq()

object CannotPostAnotherFaq : UpgradeFaq()

object ContactSupportFaq : UpgradeFaq()

/** The user opened one of the questions. */
class FaqClicked(val faq: UpgradeFaq)
