/*
 * Suspend block that sets up the advert details map. When Play Services are available it registers
 * a map-ready listener. Otherwise it hides the map and shows an error view that explains why. Only
 * the unavailable branch uses the fragment's binding, which must then be non-null, because each
 * use is force-unwrapped.
 */
package unnamed

import android.app.Application
import com.google.android.gms.maps.SupportMapFragment
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsMapFragment
import kotlinx.coroutines.CoroutineScope
import unnamed.ResourceUtils as StringResolver

class MapUnavailableContinuation(val mapFragment: SupportMapFragment,
                                 val advertFragment: AdvertDetailsMapFragment,
                                 val argument: MapsUiItem) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in both branches; when the map has no view yet, nothing changes.
        mapFragment.view?.isClickable = false
        val fragment = advertFragment
        if (fragment.googleApiUtil.isPlayServicesAvailable) {
            MapReadyListener(mapFragment, AdvertMapCallback(
                fragment, 0, argument
            ))
        } else {
            val activity = fragment.requireActivity()
            StringUtils.applyThemeColors(activity, ViewUtils3.resolveColor(activity, R.color.astronaut_blue_to_swamp))
            mapFragment.view?.hideView()
            (fragment.binding!! as AdvertDetailsMapBinding).mapHeader.container
                .setBackgroundColor(fragment.getColor(R.color.orient_to_swamp))
            val mapBinding = fragment.binding!! as AdvertDetailsMapBinding
            val apiUtil = fragment.googleApiUtil
            val versionCode = PlayServicesInfo.VERSION_CODE
            val availability = apiUtil.availability as PlayServicesAvailability
            val application = apiUtil.application as Application
            // A check result of 3 picks the disabled message; any other result, including success,
            // gets the outdated message.
            val subtitle = StringResolver.getString(application,
                if (availability.check(application, versionCode) == 3) R.string.play_services_disabled
                else R.string.play_services_outdated)
            val title = fragment.getString(R.string.maps_unavailable)
            val infoItem = InfoItem(title = title, subtitle = subtitle, icon = R.drawable.ic_map)

            val style = InfoViewStyle()
            // With onBtnClick null, the error view is bound without a button action.
            mapBinding.errorView.bind(
                item = infoItem,
                style = style,
                onBtnClick = null
            )
            (fragment.binding!! as AdvertDetailsMapBinding).errorView.showView()
        }
    }

}
