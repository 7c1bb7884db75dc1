package unnamed

import com.ralletix.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The location step draft: the chosen location and area, the street address fields, and the lists
 * the choices come from.
 */
class AddressDraft2 : Serializable {
    var mode: AddressMode? = null
    var locationId: String? = null
    var areaId: String? = null
    var city: String? = null
    var verified: Boolean = false
    var isLoading: Boolean = false
    var locationField = InputField()
    var areaField = InputField()
    var streetField = InputField()
    var postcodeField = InputField()
    val locations: MutableList<Neighbourhood> = ArrayList()
    val areas: MutableList<Neighbourhood> = ArrayList()
    val addresses: MutableList<Any?> = ArrayList()

    /**
     * Clears the chosen area (and, as asked, the location and street); the area list is kept only
     * when the postcode stays the same.
     */
    fun reset(clearLocation: Boolean = false, clearStreet: Boolean = false, samePostcode: Boolean = false) {
        areaId = null
        areaField = InputField()
        if (!samePostcode) {
            areas.clear()
        }
        if (clearLocation) {
            locationId = null
            locationField = InputField()
        }
        if (clearStreet) {
            streetField = InputField()
            postcodeField = InputField()
            verified = false
        }
    }
}

/**
 * The location step of the advert form: holds [draft] and publishes it (with the location lookup
 * state) whenever it changes.
 */
class AddressViewModel2(
    scope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    val dependencies: Combiner,
    draftKey: String? = null,
    val prefillValue: String? = null,
) : BaseStateHandler(savedStateHandle, InitialState(), scope, draftKey) {

    lateinit var draft: AddressDraft2

    /** The state of the current-location lookup; null while none runs. */
    var locationState: Any? = null
        private set

    val addressDao: AddressDao
        get() = dependencies.first as AddressDao

    /** The location permissions the current-location search needs. */
    val permissions: PermissionRequest
        get() = dependencies.seventh as PermissionRequest

    /** Gives the activity in front, which the location settings dialog needs. */
    val activityProvider: AppDependencies
        get() = App.instance.config

    /**
     * Looks the addresses of [postcode] up for the address step; [showLoading] shows the loading
     * state while it runs, [refresh] publishes the form when it is done.
     */
    fun searchPostcode(postcode: String?, showLoading: Boolean, refresh: Boolean) {
        draft.postcodeField = InputField(postcode)
        if (postcode.isNullOrBlank()) {
            if (refresh) refreshForm()
            return
        }
        if (showLoading) showLocationLoading()
        launch {
            val found = runCatching {
                withContext(Dispatchers.IO) {
                    addressDao.api.searchByPostcode(RegionUtils.current().getCountryCode(), postcode).execute().body()
                }
            }.getOrNull()
            // No answer (no network, or an error status) marks the postcode in error.
            if (found == null) draft.postcodeField = draft.postcodeField.withError(true)
            draft.addresses.clear()
            found?.addressList?.let { draft.addresses.addAll(it) }
            draft.isLoading = false
            if (refresh) refreshForm()
        }
    }

    /**
     * Starts a search from the user's current location: the screen is asked for the location
     * permissions, whose result comes back as a PermissionResult event.
     */
    fun searchCurrentLocation(location: String?, showLoading: Boolean, refresh: Boolean) {
        if (location != null) {
            searchPostcode(location, showLoading, refresh)
            return
        }
        sendEvent(RequestLocationPermissions(permissions.names()))
        if (refresh) refreshForm()
    }

    /** Checks the location settings and asks for the device position. */
    val locationHelper: LocationClient by lazy { LocationClient(App.instance) }

    /** Looks a postcode's areas up on the server. */
    val postcodeLookup: PostcodeLookup by lazy {
        LocationDao(AppModule.provideLocationLookupRepository(App.instance.generatedComponent() as AppModule))
    }

    /** Turns a failed lookup into the message shown. */
    val errors: FormErrors by lazy { FormErrors(com.ralletix.model.business.ErrorTranslator(App.instance)) }

    /** Finds the postcode of the user's position. */
    val geocoder: PostcodeGeocoder by lazy { PostcodeGeocoder(App.instance) }

    val strings: FormStrings
        get() = FormStrings(App.instance, dependencies.third as ConnectivityChecker)

    /** Reports a step of the location lookup to analytics, under the event's name. */
    fun logEvent(event: Any) {
        analyticsTracker.trackEvent(event.javaClass.simpleName)
    }

    /** The field the form shows in error (street or postcode), or null. */
    var fieldError: Any? = null
        private set

    fun setError(error: Any?) {
        fieldError = error
        refreshForm()
    }

    /**
     * Checks the street field: [text] replaces its text when given; with [markError] a blank
     * street is marked in error; [refresh] publishes the form.
     */
    fun validateStreet(text: String?, markError: Boolean, refresh: Boolean) {
        if (text != null) draft.streetField = draft.streetField.copy(text = text)
        if (markError) draft.streetField = draft.streetField.copy(isError = draft.streetField.text.isNullOrBlank())
        if (refresh) refreshForm()
    }

    /** Checks the town (the location field) the same way as [validateStreet]. */
    fun validateTown(text: String?, markError: Boolean, refresh: Boolean) {
        if (text != null) draft.locationField = draft.locationField.copy(text = text)
        if (markError) draft.locationField = draft.locationField.copy(isError = draft.locationField.text.isNullOrBlank())
        if (refresh) refreshForm()
    }

    fun refreshForm() {
        setState(draft)
    }

    fun setLocationState(state: Any?) {
        locationState = state
        refreshForm()
    }

    fun showLocationLoading() {
        draft.isLoading = true
        refreshForm()
    }

    fun hideLocationLoading() {
        draft.isLoading = false
        refreshForm()
    }

    fun clearErrors() {
        draft.streetField = draft.streetField.withError(false)
        draft.postcodeField = draft.postcodeField.withError(false)
        draft.locationField = draft.locationField.withError(false)
        draft.areaField = draft.areaField.withError(false)
    }

    fun launchInScope(block: (Continuation<Any?>) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        val function = block as suspend () -> Any?
        launch { function() }
    }
}
