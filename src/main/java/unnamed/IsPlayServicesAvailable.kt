/*
 * True only when Play services report SUCCESS for the helper's context; missing or outdated
 * services give false.
 */
package unnamed

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun GoogleApiUtil.isPlayServicesAvailable(): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
