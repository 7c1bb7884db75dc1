/*
 * Lets the user choose a search radius around the filter's location, draws it on a map as a dashed
 * circle, and passes it to the activity-scoped FavouritesViewModel on confirm. onCreate reads the
 * SearchRequest2 from the arguments and sets the radius, in miles, from the saved state or the
 * filters. onViewCreated wires the buttons, waits for the GoogleMap and subscribes to MapViewModel
 * for new values. Every change goes through onRadiusChanged, which posts a SearchResultCount2,
 * converts the value to miles, rewrites the location text and redraws the circle. Until the map is
 * available, drawRadiusCircle sends an event on eventChannel instead of drawing.
 */
package com.ralletix.ui.filters.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ralletix.spareroomuk.R
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import unnamed.AdvertRepository
import unnamed.AppPreferences
import unnamed.AppRegion
import unnamed.distanceUnit
import com.google.android.gms.maps.CameraUpdateFactory
import unnamed.BindingFragment as BaseBindingFragment
import unnamed.ChannelEvent
import unnamed.Channels
import unnamed.send
import com.google.android.gms.maps.model.CircleOptions
import com.ralletix.model.business.Coordinates
import unnamed.FavouritesViewModel
import unnamed.FilterSet2
import unnamed.FiltersSearchRadiusBinding
import com.google.android.gms.maps.GoogleMap
import unnamed.InputLayoutBinder
import unnamed.InputLayoutData
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import unnamed.Kilometres
import unnamed.MapViewModel
import unnamed.Miles
import unnamed.SdkVersion
import unnamed.SearchRequest2
import unnamed.SearchResultCount2
import unnamed.applyWindowInsets
import unnamed.awaitGoogleMap
import unnamed.getDimensionPixels
import unnamed.isAtLeastTiramisu
import androidx.lifecycle.lifecycleScope
import unnamed.setupToolbar
import unnamed.toBounds

private const val ARGS = "args"
private const val RADIUS = "radius"

class FilterMapsFragment : BaseBindingFragment<FiltersSearchRadiusBinding>() {

    private val sharedViewModel: FavouritesViewModel by activityViewModels()

    private val mapViewModel: MapViewModel by activityViewModels()

    /**
     * Must be assigned before onViewCreated, because updateLocationText reads it there; otherwise
     * an UninitializedPropertyAccessException is thrown.
     */
    lateinit var searchUtils: AdvertRepository
    private lateinit var filters: FilterSet2

    // Instance data
    private lateinit var listener: AppPreferences
    /**
     * Always held in miles, whatever the region's unit; it feeds the saved state, the location
     * text, the circle bounds and the confirm call.
     */
    private var radius = 0.0

    /**
     * Null until the coroutine started in onViewCreated receives the map.
     */
    var map: GoogleMap? = null

    /** Events of this screen: a redraw asked for before the map was ready, and the radius entered. */
    val eventChannel = Channels<Any?>(0)

    @MainThread
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Typed lookup where the platform supports it, legacy lookup otherwise; any failure leaves it null
        val args: SearchRequest2? = arguments?.let { bundle ->
            runCatching {
                if (SdkVersion.isAtLeastTiramisu()) {
                    bundle.getSerializable(ARGS, SearchRequest2::class.java)
                } else {
                    bundle.getSerializable(ARGS) as? SearchRequest2
                }
            }.getOrNull()
        }
        // The `!!` throws if the arguments are missing or are not a SearchRequest2.
        filters = args!!.filters
        // getDouble returns 0.0 when the key is absent; without saved state, a null filter radius
        // also becomes 0.0.
        radius = when {
            null != savedInstanceState -> savedInstanceState.getDouble(RADIUS)
            else -> filters.radius ?: 0.0
        }
    }

    @MainThread
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FiltersSearchRadiusBinding.inflate(inflater, container, false).attachBinding()
    }

    @MainThread
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putDouble(RADIUS, radius)
        super.onSaveInstanceState(outState)
    }

    @MainThread
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupToolbar(binding.appBarLayout.toolbar, getString(R.string.search_radius))

        updateLocationText()

        binding.btnRadius.clickOverlay.setOnClickListener {
            // Reopens the picker from the filter's original radius, not the edited one, in the
            // region's unit and rounded to whole units.
            val miles = filters.radius ?: 0.0
            // In a kilometre region a filter radius of 5 miles gives 8.04672, rounded to 8, which
            // onRadiusChanged then turns back into about 4.97 miles.
            onRadiusChanged(
                when (AppRegion.current().distanceUnit) {
                    is Miles -> miles
                    is Kilometres -> miles * 1.609344
                }.roundToInt()
            )
        }

        // Resets the radius to 0 through the usual path, so the text and the circle are updated
        // too.
        binding.filtersSpecificInclude.primaryButton.setOnClickListener { onRadiusChanged(0) }
        // Sends the stored miles value, not the number shown in the region's unit.
        binding.filtersSpecificInclude.secondaryButton.setOnClickListener { sharedViewModel.updateRadius(radius) }

        val mapFragment = binding.mapFragment.getFragment<SupportMapFragment>()
        // Runs in the map fragment's lifecycle scope, so it is cancelled with that fragment; once
        // the map arrives, the circle is drawn with whatever radius is current then.
        mapFragment.lifecycleScope.launchWhenCreated {
            map = mapFragment.awaitGoogleMap()
            drawRadiusCircle()
        }

        binding.root.applyWindowInsets()

        // Incoming values are treated as whole numbers in the region's unit, the same as the
        // picker and reset paths.
        mapViewModel.observe(viewLifecycleOwner) { newRadius ->
            onRadiusChanged(newRadius)
        }
    }

    @MainThread
    fun drawRadiusCircle() {
        // Without a map it only signals and returns; the circle is drawn later by the coroutine
        // that sets `map`.
        val googleMap = map ?: return eventChannel.send(ChannelEvent.Unit)
        // Nothing is drawn once the fragment is no longer added.
        if (!isAdded) return
        val center: Coordinates = filters.coordinates
        val bounds: LatLngBounds = center.toBounds(radius)
        // The camera fits the radius bounds with a margin of padding, so the whole circle stays in
        // view.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, getDimensionPixels(R.dimen.margin)))
        val northEast = bounds.northeast
        // Clearing first removes the previous circle, so only one is ever shown.
        googleMap.clear()

        // Great-circle distance in metres from the centre to the northern edge of the bounds, along the centre's meridian
        val from = LatLng(center.latitude, center.longitude)
        val to = LatLng(northEast.latitude, center.longitude)
        val fromLat = Math.toRadians(from.latitude)
        val fromLng = Math.toRadians(from.longitude)
        val toLat = Math.toRadians(to.latitude)
        val sinHalfLat = sin((fromLat - toLat) * 0.5)
        val sinHalfLng = sin((fromLng - Math.toRadians(to.longitude)) * 0.5)
        // Haversine formula with an Earth radius of 6371009 m. Both points share a longitude, so
        // sinHalfLng is 0 and the result is the latitude difference times that radius: 0.1° is
        // 0.0017453 rad, which gives about 11,120 m.
        val circleRadius = asin(
            sqrt(cos(toLat) * (cos(fromLat) * (sinHalfLng * sinHalfLng)) + sinHalfLat * sinHalfLat)
        ) * 2.0 * 6371009.0

        // The circle's radius reaches the northern edge of the bounds the camera was fitted to.
        googleMap.addCircle(
            CircleOptions()
                .center(LatLng(center.latitude, center.longitude))
                .radius(circleRadius)
                .strokeColor(getColor(R.color.pizzaz_to_carrot_orange))
                .strokeWidth(getDimensionPixels(R.dimen.margin_small).toFloat())
                .strokePattern(
                    listOf(
                        Dash(getDimensionPixels(R.dimen.two).toFloat()),
                        Gap(getDimensionPixels(R.dimen.two).toFloat())
                    )
                )
                .fillColor(getColor(R.color.pizzaz_08_to_picton_blue_08))
        )
    }

    @MainThread
    private fun updateLocationText() {
        // The text is formatted from the normalized location and the radius in miles.
        val locationText = searchUtils.formatDistance(
            searchUtils.normalizeQuery(filters.location),
            radius,
            true
        )
        InputLayoutData("", locationText, R.drawable.ic_drop_down_arrow).let {
            InputLayoutBinder.bind(binding.btnRadius.inputLayout, it)
        }
    }

    @MainThread
    fun onRadiusChanged(newValue: Int) {
        // The value is posted in the region's unit, before the conversion below.
        eventChannel.post(
            SearchResultCount2(
                newValue
            )
        )

        // The stored radius is in miles
        radius = (when (AppRegion.current().distanceUnit) {
            is Miles -> newValue.toDouble()
            is Kilometres -> newValue / 1.609344
        })

        updateLocationText()

        drawRadiusCircle()
    }
}
