package unnamed

/** The billing period drop-down row under the price range of the room filters. */
class BillingPeriodItem2 : AbstractDropDownItem("billingPeriod") {
    override val id: String
        get() = "billingPeriod"

    var titleRes: Int
        get() = labelRes
        set(value) { labelRes = value }

    var valueText: String?
        get() = label
        set(value) { label = value }

    var period: BillingPeriod = PricePerUnit.MonthlyUnit
        private set

    fun updatePeriod(period: BillingPeriod) {
        this.period = period
    }
}
