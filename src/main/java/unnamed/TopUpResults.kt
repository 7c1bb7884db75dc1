package unnamed

import com.ralletix.model.business.fads.ValidatedInput

/** The card details of a top-up form that passed validation. */
typealias SavedCard = ValidatedInput.PaymentInfo

/** What creating or topping up a featured-ads campaign came to. */
abstract class CreateCampaignResult

/** The bank asks for 3-D Secure; the client secret lets Stripe run it. */
data class CreateCampaignResult2(val clientSecret: String) : CreateCampaignResult()

/** The top-up failed; [message] is shown to the user. */
data class CreateCampaignResultError(val message: String) : CreateCampaignResult()

/** A top-up form that failed validation: every field with validation on, the first failing one focused. */
data class PaymentState(
    val amount: TextInputState,
    val cardNumber: TextInputState,
    val expiryDate: TextInputState,
    val cvc: TextInputState,
    val dailyBudget: TextInputState,
)
