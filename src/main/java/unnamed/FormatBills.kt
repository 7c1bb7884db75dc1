package unnamed

import com.ralletix.spareroomuk.R

fun LabelFormatter.formatBills(bills: BillsOption): String = billsLabel(bills)

/** Whether agent fees apply to the listing. */
fun LabelFormatter.formatAgentFees(feesApply: Boolean): String = getString(if (feesApply) R.string.fees_apply else R.string.no_fees)
