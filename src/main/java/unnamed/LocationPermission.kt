package unnamed

import android.Manifest

/** The location permission the location screens check. */
typealias LocationPermission = PermissionChecker

/** The permissions to ask for when the check fails. */
val PermissionChecker.request: Array<String>
    get() = (this as? BasePermissionRequest)?.getPermissions() ?: arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
