package unnamed

/** Ids of the manage video list's rows: record a new video, pick one from the gallery. */
object RecordVideoItem

object GalleryVideoItem
