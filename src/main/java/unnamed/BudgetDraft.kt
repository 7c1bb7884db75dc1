/*
 * Serializable budget in progress: a nullable amount plus its billing period.
 */
package unnamed

import java.io.Serializable

data class BudgetDraft(
    val amount: Int?,
    val billingPeriod: BillingPeriod
) : Serializable
