/*
 * Routes events for an AdvertPhotosFragment according to kind. Kind 0 turns photo actions into
 * PhotoUpdateTasks launched on the photos manager, and kind 1 reports a picture download error.
 * Kind 2 registers the fragment for a context menu, and any other value forwards UI events to the
 * view model. Every branch casts its input, so a value of the wrong type for its kind throws
 * ClassCastException.
 */
package unnamed

import com.ralletix.ui.screen.AdvertPhotosFragment

class PhotoEventConsumer(@JvmField val fragment: AdvertPhotosFragment, @JvmField val kind: Int) :
    EventConsumer2<Any?> {

    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                when (val it = o as PhotoAction) {
                    is MainPhotoSelected -> {
                        val manager = fragment.viewModel.photosManager
                        // the last argument selects the task's operation
                        manager.launch(PhotoUpdateTask(manager, it.advertId, it.photoId, null, 1))
                    }
                    is PhotoMoved -> {
                        val manager = fragment.viewModel.photosManager
                        manager.launch(PhotoUpdateTask(manager, it.fromPhotoId, it.toPhotoId, null, 0))
                    }
                }
            }
            1 -> {
                fragment.viewModel.onDownloadPictureError(o as LimitedSource)
            }
            2 -> {
                val event = o as AdvertPhotosEvent
                if (event is AdvertPhotosEvent) {
                    fragment.registerForContextMenu()
                }
            }
            else -> {
                fragment.viewModel.onEvent(o as PhotosUiEvent)
            }
        }
    }
}
