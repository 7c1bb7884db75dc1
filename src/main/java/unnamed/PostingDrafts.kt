package unnamed

import java.io.Serializable

/** The rent step of posting an offered advert, kept in saved state under "savedDraft". */
class RentDraft(
    var rent: InputField,
    var billingPeriod: RentBillingPeriod,
    var deposit: InputField,
    var billsIncluded: Boolean?,
    var billsField: InputField,
    val billsRequired: Boolean,
) : Serializable {
    /** Set when validation failed without naming a field. */
    var noFieldError: Boolean = false
}

/** The household preferences step of posting a wanted advert, kept in saved state under "savedDraft". */
class HouseholdDraft(
    var gender: Any,
    var occupation: Any?,
    var minAge: InputField,
    var maxAge: InputField,
    var couplesAllowed: Boolean,
    var smokersAllowed: Boolean,
) : Serializable

/** The reset password screen's draft. */
class ResetPasswordDraft(var email: String?) : Serializable {
    var loading: Boolean = false
}
