package unnamed

import java.io.Serializable

/** How often an offered room's rent is charged. */
sealed class RentBillingPeriod : Serializable, RentPeriod {
    override fun isMonthly(): Boolean = this == MonthlyBilling
}

object MonthlyBilling : RentBillingPeriod()

object WeeklyBilling : RentBillingPeriod()

/** Outcome of checking a posting step before it is saved. */
sealed class StepValidation

object ValidationPassed : StepValidation()

class ValidationFailed(val picker: Any?, val scrollTarget: Any?, val errorField: Any?) : StepValidation()
