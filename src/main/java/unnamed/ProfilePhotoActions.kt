package unnamed

/** What happens when a profile photo upload or update fails. */
object ProfilePhotoActions {
    val onPhotoUploaded: (Throwable) -> Unit = ErrorAction(6)

    val onPhotoUpdated: (Throwable) -> Unit = ErrorAction(8)
}
