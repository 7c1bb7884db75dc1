package unnamed

/** What checking a picked video gives: a rejection marker or the upload state. */
typealias VideoUploadResult = Any
