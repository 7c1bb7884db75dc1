package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralletix.model.business.PermissionType
import com.ralletix.model.business.PermissionsBottomSheetRequest
import com.ralletix.spareroomuk.R

/** Explains why a permission the user refused is needed and opens the app's settings to grant it. */
class PermissionsBottomSheet : BaseBottomSheetFragment() {

    private val request: PermissionsBottomSheetRequest?
        get() = arguments?.getSerializableCompat<PermissionsBottomSheetRequest>("args")

    private fun message(type: PermissionType?): Int = when (type) {
        PermissionType.Location.RoomsSearch -> R.string.location_permission_rooms
        PermissionType.Location.FlatmatesSearch -> R.string.location_permission_flatmates
        PermissionType.Location.PostcodeLookup -> R.string.location_permission_postcode
        PermissionType.RecordVideo -> R.string.record_video_permission_desc
        else -> R.string.permission_required
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val text = message(request?.permissionType)
            setContent {
                Column(Modifier.fillMaxWidth().padding(24.dp)) {
                    Text(stringResource(R.string.permission_required), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(text), Modifier.padding(vertical = 12.dp))
                    Button(onClick = { openSettings() }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.grant_permissions))
                    }
                }
            }
        }

    private fun openSettings() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
        dismiss()
    }
}
