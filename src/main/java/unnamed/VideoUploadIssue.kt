package unnamed

/** Why a picked video was rejected before upload. */
enum class VideoUploadIssue { UNREADABLE, TOO_LONG, TOO_LARGE }
