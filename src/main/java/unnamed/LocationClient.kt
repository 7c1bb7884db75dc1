package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.Job
import com.google.android.gms.location.LocationRequest as FusedLocationRequest

/**
 * Asks the fused location provider for the device location: first that the location settings are
 * on, then for one fix. The request state and the result are posted to [requestState] and
 * [locationData].
 */
class LocationClient(private val context: Context) {
    val requestState = MutableLiveData<LocationRequestState>()
    val locationData = MutableLiveData<LocationResult>()

    /**
     * Checks the location settings from [activity]. When they are on, [onReady] runs; when they
     * can be turned on, the system dialog opens with [requestCode] and [onUnavailable] runs.
     */
    fun requestLocation(activity: Activity, requestCode: Int, onReady: LocationCallbacks, onUnavailable: LocationCallbacks) {
        val request = FusedLocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
        val settings = LocationSettingsRequest.Builder().addLocationRequest(request).build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(settings)
            .addOnSuccessListener { onReady(this) }
            .addOnFailureListener { error ->
                if (error is ResolvableApiException) {
                    runCatching { error.startResolutionForResult(activity, requestCode) }
                }
                onUnavailable(this)
            }
    }

    /** The fix being waited for, if any. */
    var session: LocationSession? = null

    /** One current fix; a missing fix or a failure posts [LocationUnavailable]. */
    @SuppressLint("MissingPermission")
    fun requestSingleUpdate() {
        val cancellation = CancellationTokenSource()
        val job = Job().also { it.invokeOnCompletion { cancellation.cancel() } }
        session = LocationSession(LocationSession.Handle(job))
        LocationServices.getFusedLocationProviderClient(context)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token)
            .addOnSuccessListener { location ->
                locationData.postValue(if (location != null) LocationFound(location) else LocationUnavailable)
                requestState.postValue(LocationRequestFinished)
            }
            .addOnFailureListener {
                locationData.postValue(LocationUnavailable)
                requestState.postValue(LocationRequestFinished)
            }
            .addOnCompleteListener { job.complete() }
    }
}

/** A running location request: cancelling its [handle]'s job gives up waiting for the fix. */
class LocationSession(val handle: Handle) {
    class Handle(val job: Job)
}
