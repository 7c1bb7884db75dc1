/*
 * Calls onComplete when the permission results are non-empty and every value is true. When the map
 * is empty or any result is false, it shows a PermissionsBottomSheet for the permission type on
 * parent.
 */
package unnamed

class PermissionResultAction(
    val results: Map<*, *>,
    val onComplete: () -> Unit,
    val parent: Ny0,
    val permissions: PermissionType2

) {
    public suspend operator fun invoke() {
        if (!results.isEmpty()) {
            if (results.isEmpty() || results.entries.all { (_, isGranted) ->
                    isGranted as Boolean
                }) {
                onComplete()
                return
            }
        }

        val permissionsArgs = Args(permissions)

        val sheet = PermissionsBottomSheet()
        sheet.putArgs(permissionsArgs, null)
        sheet.show(parent, "PermissionsBottomSheet")
    }
}
