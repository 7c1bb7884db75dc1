package unnamed

import com.ralletix.ui.screen.SearchResultsMapFragment

class FragmentResultObserver(val fragment: SearchResultsMapFragment, val kind: Int) : ValueObserver {

    // kind 0 receives a filter action directly; any other kind receives it wrapped in a one-time event
    override fun onChanged(value: Any) {
        // Any kind other than 0 is treated as an event, so a wrong value type fails at the cast.
        when (kind) {
            0 -> {
                val result = value as SearchFilterAction
                fragment.getSearchViewModel().applyFilter(result)
            }
            else -> {
                val event = value as Event<*>
                // The event hands out its item once; later deliveries return null and are skipped,
                // so a filter is not applied twice.
                val item = event.getContentIfNotHandled() as SearchFilterItem?
                if (item != null) {
                    fragment.getSearchViewModel().applyFilter(item)
                }
            }
        }
    }
}
