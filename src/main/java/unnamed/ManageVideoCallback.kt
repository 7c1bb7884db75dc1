/*
 * Routes results registered by ManageVideoFragment, whether delivered as activity results or
 * through accept. Kind 0 takes a nullable Uri, and kind 1 an ActivityResult whose intent data
 * holds the Uri. Both start an upload through the adverts repository, passing false and true
 * respectively as the third MediaUploadLambda argument. Any other kind casts the value to a
 * permission map and passes it to handlePermissions for RecordVideo.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResult as ActivityResultData
import androidx.activity.result.ActivityResultCallback
import com.ralletix.model.business.PermissionType
import com.ralletix.ui.screen.ManageVideoFragment

/**
 * Handles the results registered by [ManageVideoFragment]; [kind] selects which result this instance receives.
 */
class ManageVideoCallback<O>(val fragment: ManageVideoFragment, val kind: Int) : ValueCallback, ActivityResultCallback<O> {
  override fun onActivityResult(result: O) = accept(result)

  override fun accept(i: Any?) {
    when (kind) {
      0 -> {
        fragment.apply {
          val uri = i as Uri?
          if (uri != null) {
            val repository = advertsViewModel.repository
            repository.launchUpload(MediaUploadLambda(repository, uri, false, null, 1))
          }
        }
      }
      1 -> {
        (i as ActivityResultData?)?.let {
          fragment.apply {
            val data = it.data
            // A null result, intent or Uri ends here without an upload.
            if (data != null) {
              val uri = data.data
              if (uri != null) {
                val repository = advertsViewModel.repository
                repository.launchUpload(MediaUploadLambda(repository, uri, true, null, 1))
              }
            }
          }
        }
      }
      else -> {
        fragment.apply {
          handlePermissions(
            this, i as Map<String, Boolean>, PermissionType.RecordVideo, PermissionGrantedCallback(
              this, 0
            )
          )
        }
      }
    }
  }
}
