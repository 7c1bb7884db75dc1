/*
 * Observes a stream of UiStateHolder values for the manage-video screen, with kind choosing
 * between two roles. Kind 0 handles the initial load: it hides the progress bar, then shows the
 * items, or on a load failure shows a toast and closes the screen. Any other kind shows updated
 * items and reports upload and delete outcomes as messages. Any state not listed is ignored.
 */
package unnamed

import android.widget.Toast

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.ManageVideoFragment

class ManageVideoObserver(
    private val deps: ManageVideoFragment,
    private val kind: Int
) : StateObserver2
{
    override fun onChanged(value: Any?) {
        val fragment = deps
        val state = value as UiStateHolder
        when (kind) {
            0 -> {
                (fragment.binding!! as ManageVideoBinding).loadingProgressBar.hide()
                if (state is ItemsSection) {
                    // The list is replaced with no commit callback.
                    fragment.adapter.submitList(state.items, null)
                } else if (state is VideoLoadFailed) {
                    val message = fragment.getString(R.string.failed_to_load_video)
                    // The toast is shown with the application-wide context, and the fragment
                    // closes right after.
                    val context = AppContextProvider.get()
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    fragment.close()
                }
            }
            else -> {
                if (state is ItemsSection) {
                    fragment.adapter.submitList(state.items, null)
                } else {
                    if (state is VideoUploaded) {
                        fragment.showMessage(fragment.getString(R.string.video_uploaded))
                        // Only a successful upload or delete dispatches an action to the media
                        // view model; failures just show a message.
                        fragment.mediaViewModel.actions.dispatch(VideoUploadedAction)
                    } else if (state is VideoUploadFailed) {
                        fragment.showMessage(fragment.getString(R.string.video_failed_to_upload))
                    } else if (state is IncorrectVideoFile) {
                        fragment.showMessage(fragment.getString(R.string.incorrect_video_file))
                    } else if (state is VideoTooLong) {
                        fragment.showMessage(fragment.getString(R.string.video_too_long))
                    } else if (state is VideoTooBig) {
                        fragment.showMessage(fragment.getString(R.string.video_too_big))
                    } else if (state is VideoDeleted) {
                        fragment.showMessage(fragment.getString(R.string.video_deleted))
                        fragment.mediaViewModel.actions.dispatch(VideoDeletedAction)
                    } else if (state is VideoDeleteFailed) {
                        fragment.showMessage(fragment.getString(R.string.failed_to_delete_video))
                    }
                }
            }
        }
    }

}
