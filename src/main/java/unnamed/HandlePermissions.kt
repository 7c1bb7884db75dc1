package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ralletix.model.business.PermissionType
import com.ralletix.model.business.PermissionsBottomSheetRequest

/**
 * Handles the result of a permission request: when every permission was granted [onGranted] runs,
 * otherwise the sheet explaining why [type] is needed is shown.
 */
fun handlePermissions(
    fragment: Fragment,
    results: Map<String, Boolean>,
    type: PermissionType,
    onGranted: () -> Any?,
) {
    if (results.isNotEmpty() && results.values.all { it }) {
        onGranted()
    } else {
        val sheet = PermissionsBottomSheet()
        sheet.arguments = bundleOf("args" to PermissionsBottomSheetRequest(type))
        sheet.show(fragment.childFragmentManager, "PermissionsBottomSheet")
    }
}
