/*
 * The screen only draws and asks: the button hands a one-item permission array to
 * permissionLauncher, and what happens after the result is left to the code that registered that
 * launcher. The other view models and launchers passed in are not read here.
 */
package unnamed

import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.LocationViewModel

/**
 * The advert photos screen: its title and, unless read-only, the button that asks for access to the
 * gallery (the fragment opens the gallery once access is granted); messages show in the snackbar host.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PhotosScreen(
    isReadonly: Boolean,
    uiConfig: UiConfig,
    photoViewModel: PhotoViewModel2,
    settingsViewModel: SettingsViewModel,
    uploadViewModel: UploadViewModel,
    cameraViewModel: CameraViewModel,
    cameraLauncher: ActivityResultLauncher<Uri>,
    galleryLauncher: ActivityResultLauncher<String>,
    reviewViewModel: ReviewViewModel,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    locationViewModel: LocationViewModel,
    photoRepository: PhotoRepository,
) {
    // Messages appear through uiConfig's snackbar host state, so whoever holds that state shows
    // them. The scaffold's inner padding is applied before the 16dp, so the content clears the
    // scaffold's bars.
    Scaffold(snackbarHost = { SnackbarHost(uiConfig.snackbarHostState) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            Text(stringResource(R.string.photos))
            // When the screen is read-only, it shows only the title.
            if (!isReadonly) {
                Button(onClick = {
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From Android 13 (API 33, TIRAMISU) gallery images need
                        // READ_MEDIA_IMAGES. Older versions ask for READ_EXTERNAL_STORAGE instead.
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    permissionLauncher.launch(arrayOf(permission))
                }) {
                    Text(stringResource(R.string.add_a_photo))
                }
            }
        }
    }
}
