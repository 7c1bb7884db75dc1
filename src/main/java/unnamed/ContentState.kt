package unnamed

/** What a content screen shows. */
abstract class ContentState
