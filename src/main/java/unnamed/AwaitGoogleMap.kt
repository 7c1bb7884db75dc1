package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the fragment's map is ready and returns it. */
suspend fun SupportMapFragment.awaitGoogleMap(): GoogleMap =
    suspendCancellableCoroutine { continuation -> getMapAsync { continuation.resume(it) } }
