/*
 * Handles clicks for a BudgetRentFragment. A clickId of 0 reads the clicked item and switches the
 * fragment's PriceViewModel to weekly, monthly or default pricing. Any other clickId dismisses the
 * fragment.
 */
package unnamed

import android.view.View
import com.ralletix.model.business.PriceFormat.Weekly as WeeklyPriceFormat
import com.ralletix.model.business.PriceFormat.Monthly as MonthlyPriceFormat
import com.ralletix.model.business.PriceFormat.Default as YearlyPriceFormat

class ClickListener3 (
    private val owner: BudgetRentFragment,
    private val clickId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickId) {
            0 -> {
                // Fails early if the adapter has not been set up yet
                val itemAdapter = owner.adapter
                // The view must not be null here. If no item is attached, the when receives null
                // and no branch runs, so the format stays unchanged.
                val item: ConversationItem? = AdapterItems.fromView(view!!) as ConversationItem?
                when (if (item != null) item.itemId else null) {
                    PriceFormatItemId.PER_WEEK -> (owner.viewModel.value as PriceViewModel).updatePriceFormat(WeeklyPriceFormat)
                    PriceFormatItemId.PER_MONTH -> (owner.viewModel.value as PriceViewModel).updatePriceFormat(MonthlyPriceFormat)
                    // AS_ADVERTISED maps to PriceFormat.Default.
                    PriceFormatItemId.AS_ADVERTISED -> (owner.viewModel.value as PriceViewModel).updatePriceFormat(YearlyPriceFormat)
                }
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}
