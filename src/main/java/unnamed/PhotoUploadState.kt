package unnamed

/** A state of a photo upload. */
abstract class PhotoUploadState
