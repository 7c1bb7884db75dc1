package unnamed

// Yields a state when an upload for the current draft is already known, if that check is enabled
class DraftCheckCoroutine(
    val owner: UploadVideoViewModel,
) : suspend (V30) -> VideoUploadState? {
    /**
     * Returns null when the feature is off or no upload is found for this draft id.
     */
    override suspend fun invoke(scope: V30): VideoUploadState? {
        var value: VideoUploadState? = null
        val enabled = owner.uploadFeature.isEnabled()
        if (enabled) {
            val videoDraftRepository: IVideoDraftRepository = owner.videoDraftRepository
            if (videoDraftRepository.findUpload(owner.draft.id) != null) {
                // A state with both fields null marks an upload that is already known.
                value = VideoUploadState(null, null)
            }
        }
        return value
    }
}
