/*
 * Loads the raw style_json resource by passing the fragment's activity and the target to
 * ComponentDispatcher.variantThirteen.fetchAndDeliver.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.filters.screen.FilterMapsFragment

class FilterMapsStyleLoader(
    private val fragment: FilterMapsFragment,
    private val mapStyle: MapStyleTarget
) {

    suspend fun load() {
        val activity = fragment.requireActivity()
        ComponentDispatcher.variantThirteen.fetchAndDeliver(activity, mapStyle, R.raw.style_json)
    }
}
