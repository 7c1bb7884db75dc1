/*
 * Passes the fragment's activity, the style target and the raw style_json resource to
 * ComponentDispatcher.variantThirteen.fetchAndDeliver.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsMapFragment

internal suspend fun loadMapStyle(
    fragment: AdvertDetailsMapFragment,
    mapStyleOptions: MapStyleTarget
) {
    ComponentDispatcher.variantThirteen.fetchAndDeliver(
        fragment.requireActivity(), mapStyleOptions,
        R.raw.style_json,
    )
}
