package unnamed


/**
 * The filter row that shows the billing period prices are given in; [billingPeriod] is the one
 * selected.
 */
class BillingPeriodSelectorParams : FilterItemParams {
    override val id: String
        get() = "billingPeriod"

    override val key: Any?
        get() = id

    override val type: SelectionStyle = SelectionStyle.SUMMARY

    var iconRes: Int = 0
    var labelRes: Int = 0
    var valueText: String? = null
    var billingPeriod: BillingPeriod = MonthlyUnit
        private set

    fun selectBillingPeriod(period: BillingPeriod) {
        billingPeriod = period
    }
}
