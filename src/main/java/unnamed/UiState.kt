/*
 * Profile screen state with settings items, pictures, an image-loading flag and whether the viewer
 * owns the profile.
 */
package unnamed

import com.ralletix.model.business.Picture

internal data class UiState(
    val noPhotoDescription: String,
    val content: List<SettingItem>,
    val images: List<Picture>,
    val isLoadingImages: Boolean,
    val viewingOwnProfile: Boolean,
) : ProfileContentState {

    /**
     * Prints as Ui(...) instead of the class name.
     */
    override fun toString(): String =
        "Ui(noPhotoDescription=$noPhotoDescription, content=$content, images=$images, " +
            "isLoadingImages=$isLoadingImages, viewingOwnProfile=$viewingOwnProfile)"
}
