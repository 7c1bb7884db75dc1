package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.ralletix.model.business.PriceFormat
import com.ralletix.ui.screen.PricingFormatBottomSheet

/** The price format rows are the merged adapter's pricing list (9): header and one radio row per format. */
typealias PricingFormatAdapter = MultiTypeAdapter3

fun PricingFormatAdapter(context: Context, listener: PricingFormatItemListener): MultiTypeAdapter3 =
    MultiTypeAdapter3(MultiTypeAdapter3.pricingItemType, 9).also { it.setup(context, listener) }

/** A row click saves the format the row stands for. */
class PricingFormatItemListener(private val sheet: PricingFormatBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = AdapterItems.fromView(view) as ConversationItem?
        when (item?.itemId) {
            PriceFormatItemId.PER_WEEK -> sheet.viewModel.setPriceFormat(PriceFormat.Weekly)
            PriceFormatItemId.PER_MONTH -> sheet.viewModel.setPriceFormat(PriceFormat.Monthly)
            PriceFormatItemId.AS_ADVERTISED -> sheet.viewModel.setPriceFormat(PriceFormat.Default)
        }
    }
}

/** Shows the sheet's rows. */
class PricingFormatObserver(private val sheet: PricingFormatBottomSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is PriceFormatSheetState) sheet.adapter.submitList(value.items)
    }
}

/** Closes the sheet once the chosen format is saved. */
class PricingFormatErrorObserver(private val sheet: PricingFormatBottomSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value === PriceFormatChangedEffect) sheet.dismiss()
    }
}
