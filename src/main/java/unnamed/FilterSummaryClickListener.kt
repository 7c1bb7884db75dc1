/*
 * Turns clicks on the filter summary screen into actions handled by the summary view model. The
 * mode decides how the clicked view is read: mode 0 reads a FilterSummaryItem from the view's item
 * tag, mode 1 reads a FilterChip, and any other mode sends the fixed summary-button action without
 * looking at the view.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.filters.screen.FilterSummaryFragment

class FilterSummaryClickListener(
    val fragment: FilterSummaryFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val item = view.getTag(R.id.item_tag) as? FilterSummaryItem
                // The safe cast makes a missing tag, or a tag of another type, a silent no-op.
                if (item != null) {
                    val key = item.key
                    // Keys are matched exactly and case-sensitively, so only "search_Radius" and
                    // "keywords" get their own actions. Every other key, including an unknown one,
                    // is wrapped in a generic FilterOption.
                    when (key) {
                        "search_Radius" -> fragment.getSummaryViewModel().handle(ActionHandler(SearchRadiusFilter))
                        "keywords" -> fragment.getSummaryViewModel().handle(ActionHandler(KeywordsFilter))
                        else -> fragment.getSummaryViewModel().handle(ActionHandler(FilterOption(key)))
                    }
                }
            }
            1 -> {
                val chip = view.getTag(R.id.item_tag) as? FilterChip
                // As in mode 0, a view without a FilterChip tag is ignored.
                if (chip != null) {
                    fragment.getSummaryViewModel().handle(ActionHandler(FilterChipAction(FilterChipClick(chip))))
                }
            }
            else -> fragment.getSummaryViewModel().handle(ActionHandler(SummaryButtonAction))
        }
    }

}
