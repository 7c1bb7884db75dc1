/*
 * Pairs a billing result with its purchase list as a value. equals compares the billing result
 * first and then the lists. hashCode is the billing result's hash times 31 plus the list's hash,
 * so equal values hash equally.
 */
package unnamed

class PurchasesResult constructor(val billingResult: BillingResult, val purchasesList: List<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PurchasesResult) {
            return false
        }

        return if (!this.billingResult.equals(other.billingResult)) false else this.purchasesList == other.purchasesList
    }

    override fun hashCode(): Int {
        var result = this.billingResult.hashCode()
        return result * 31 + this.purchasesList.hashCode()
    }

    override fun toString() = "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ")"
}
