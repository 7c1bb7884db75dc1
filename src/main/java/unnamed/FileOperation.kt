package unnamed

/** A change to the files of a photo or video list. */
abstract class FileOperation
