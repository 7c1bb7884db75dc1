package unnamed

internal data class UiState(
    val noPhotoDescription: String,
    val content: List<NavigationAction2>,
    val images: List<String>,
    val isLoadingImages: Boolean,
    val viewingOwnProfile: Boolean,
) : ProfileContentState {

    /**
     * Lists every field in declaration order; keep this in step when fields change.
     */
    override fun toString(): String =
        "Ui(noPhotoDescription=$noPhotoDescription, content=$content, images=$images, " +
            "isLoadingImages=$isLoadingImages, viewingOwnProfile=$viewingOwnProfile)"
}
