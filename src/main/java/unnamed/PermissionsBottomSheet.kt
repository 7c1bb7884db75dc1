/*
 * The sheet has two forms, chosen by what the "args" argument holds. A PermissionWrapper gets a
 * view drawn from the states of the view model's handler, with buttons that either ask for the
 * permissions again or open settings. Anything else gets a fixed explanation picked from the
 * request's permission type, with one button to the app's settings page. Both routes close the
 * sheet: opening settings dismisses it at once, and the permission request dismisses it when its
 * result comes back.
 */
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.ralletix.viewmodel.PermissionsViewModel
import com.ralletix.model.business.PermissionType
import com.ralletix.model.business.PermissionsBottomSheetRequest
import com.ralletix.spareroomuk.R

/** Explains why a permission the user refused is needed and opens the app's settings to grant it. */
class PermissionsBottomSheet : BaseBottomSheetFragment() {

    /**
     * Null when the fragment has no arguments.
     */
    private val request: PermissionsBottomSheetRequest?
        get() = arguments?.getSerializableCompat<PermissionsBottomSheetRequest>("args")

    /**
     * The three location search kinds and video recording have their own texts. Any other type,
     * null included, falls back to the generic text that also serves as the title.
     */
    private fun message(type: PermissionType?): Int = when (type) {
        PermissionType.Location.RoomsSearch -> R.string.location_permission_rooms
        PermissionType.Location.FlatmatesSearch -> R.string.location_permission_flatmates
        PermissionType.Location.PostcodeLookup -> R.string.location_permission_postcode
        PermissionType.RecordVideo -> R.string.record_video_permission_desc
        else -> R.string.permission_required
    }

    /** The sheet the program opens with a [PermissionWrapper]: its content comes from [PermissionsViewModel]. */
    private val permissionsViewModel by viewModels<PermissionsViewModel>()

    /**
     * Registered as a field initialiser, because activity result launchers must be registered
     * before the fragment is created. The result is ignored and the sheet just closes.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { dismiss() }

    /**
     * The same "args" key is read twice: here as any Serializable, to pick the form, and in
     * request as the fixed-form type.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (arguments?.getSerializableCompat<java.io.Serializable>("args") is PermissionWrapper) permissionsView() else ComposeView(requireContext()).apply {
            // The message id is fixed when the view is built, so later changes to the arguments do
            // not change the text.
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

    /**
     * The sheet closes right after starting the settings screen, so it is not still showing when
     * the user comes back.
     */
    private fun openSettings() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
        dismiss()
    }

    /**
     * The state starts null, and setContent draws nothing until the first PermissionsState
     * arrives. States of any other type are ignored. Observing with the fragment as owner ties the
     * updates to its lifecycle.
     */
    private fun permissionsView(): View = ComposeView(requireContext()).apply {
        val repository = permissionsViewModel.repository
        val state = androidx.compose.runtime.mutableStateOf<PermissionsState?>(null)
        repository.observeStates(this@PermissionsBottomSheet) { if (it is PermissionsState) state.value = it }
        setContent {
            val content = state.value?.content ?: return@setContent
            Column(Modifier.fillMaxWidth().padding(24.dp)) {
                // The header is expected to be a SheetTitle. Footer rows follow the body rows.
                // Rows that are neither TextItem nor ButtonState are skipped.
                Text((content.header as SheetTitle).text, style = MaterialTheme.typography.titleMedium)
                (content.rows + content.footer.orEmpty()).forEach { row ->
                    when (row) {
                        is TextItem -> Text(row.text ?: row.annotatedText?.toString().orEmpty(), Modifier.padding(vertical = 4.dp))
                        is ButtonState -> Button(onClick = { onAction(row.key?.data, repository) }, modifier = Modifier.fillMaxWidth()) {
                            // A label that is not a Label shows as an empty string.
                            Text((row.label as? Label)?.text.orEmpty())
                        }
                    }
                }
            }
        }
    }

    /** Grant asks for the permission the sheet explains; open settings goes to the app's settings page. */
    private fun onAction(action: Any?, repository: FlowHandler) {
        when (action) {
            // The permissions asked for come from the handler's secondary dependency, not from the
            // sheet's arguments. Any other action does nothing.
            GrantPermissionsClick -> permissionLauncher.launch((repository.secondaryDependency as PermissionRequest).getPermissions())
            OpenSettingsClick -> openSettings()
        }
    }
}
