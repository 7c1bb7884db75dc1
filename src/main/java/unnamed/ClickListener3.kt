package unnamed

import android.view.View

class ClickListener3 (
    private val owner: BudgetRentFragment,
    private val clickId: Int
) : View.OnClickListener {

    /**
     * clickId 0 handles price-format rows; any other id dismisses the fragment.
     */
    override fun onClick(view: View?) {
        when (clickId) {
            0 -> {
                // Fails early if the adapter has not been set up yet
                val itemAdapter = owner.adapter
                // view must be non-null here; a click without a view throws.
                val item: ConversationItem? = AdapterItems.fromView(view!!) as ConversationItem?
                when (if (item != null) item.itemId else null) {
                    PriceFormatRows.weekly -> (owner.viewModel.value as PriceViewModel).updatePriceFormat(WeeklyPriceFormat)
                    PriceFormatRows.monthly -> (owner.viewModel.value as PriceViewModel).updatePriceFormat(MonthlyPriceFormat)
                    PriceFormatRows.yearly -> (owner.viewModel.value as PriceViewModel).updatePriceFormat(YearlyPriceFormat)
                }
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}
