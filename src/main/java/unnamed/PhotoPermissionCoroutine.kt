/*
 * Requests photo permissions, showing the permission error each time the callback runs.
 */
package unnamed

internal fun ComposeListFragment2.requestPhotoPermissions() {
    takePhotoPermissions.request(requestPermissions) {
        when {
            else -> showPhotoPermissionError()
        }
    }
}
