package unnamed

/** A runtime permission the app checks before it uses what the permission guards. */
interface PermissionChecker {
    fun isGranted(): Boolean

    fun hasPermission(): Boolean = isGranted()
}
