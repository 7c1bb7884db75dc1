/*
 * Consumes events for the filter summary screen, with the role chosen by handlerId. With 0, screen
 * content is rendered into the list, title and loading state. With 1, navigation and analytics
 * events are routed. Every other id forwards the event to summaryViewModel.load.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.filters.screen.FilterSummaryFragment

class FilterSummaryHandler(
    private val fragment: FilterSummaryFragment,
    private val handlerId: Int
) : EventConsumer2 {

    override fun onChanged(maybeEvent: Any?) {
        val handlerId = handlerId
        val fragment = fragment

        when (handlerId) {
            0 -> {
                // The cast throws if the event is not a FilterSummaryEvent.
                val event = maybeEvent as FilterSummaryEvent

                // Only ScreenContent updates the screen; other summary events are dropped here.
                val screenContent = event as? ScreenContent ?: return

                // No commit callback is needed, so null is passed.
                fragment.adapter.submitList(screenContent.content, null)
                fragment.binding!!.txtMatches.text = screenContent.title
                // isVisible drives both views in opposite directions: true shows the progress bar
                // and hides the match title, false does the reverse.
                if (screenContent.isVisible) {
                    ViewUtils2.show(fragment.binding!!.progressBar)
                } else {
                    ViewUtils2.hide(fragment.binding!!.progressBar)
                }
                if (screenContent.isVisible) {
                    ViewUtils2.hide(fragment.binding!!.txtMatches)
                } else {
                    ViewUtils2.show(fragment.binding!!.txtMatches)
                }
            }
            1 -> {
                val event = maybeEvent as FilterSummaryEvent

                when (event) {
                    is OpenDetail -> fragment.navigate(R.id.filterDetailFragment,   event.args)
                    is OpenKeywords -> fragment.navigate(R.id.filterKeywordsFragment,     event.args)
                    is OpenMaps -> fragment.navigate(R.id.filterMapsFragment,    event.args)
                    is AnalyticsEventWrapper -> {
                        // Tracking happens before goBack, so the event is recorded before the
                        // screen is left.
                        fragment.sharedViewModel.track(event.event)
                        fragment.goBack()
                    }
                }
            }
            else -> {
                // Any handlerId other than 0 or 1 takes the shared search updates into the summary.
                fragment.summaryViewModel.load(maybeEvent)
            }
        }
    }
}
