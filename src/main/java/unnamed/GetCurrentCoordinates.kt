package unnamed

import android.annotation.SuppressLint
import android.app.Application
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.ralletix.viewmodel.LocationViewModel

/**
 * Asks the fused location provider for the device's current position and posts the outcome
 * ([LocationFound] or [LocationUnavailable]) to the view model's observers.
 */
@SuppressLint("MissingPermission")
fun LocationViewModel.getCurrentCoordinates() {
    LocationServices.getFusedLocationProviderClient(getApplication<Application>())
        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
        .addOnSuccessListener { location -> post(if (location != null) LocationFound(location) else LocationUnavailable) }
        .addOnFailureListener { post(LocationUnavailable) }
}
