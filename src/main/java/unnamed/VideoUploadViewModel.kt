/*
 * VideoUploadViewModel is another name for ManageVideoRepository; both name one type.
 */
package unnamed

typealias VideoUploadViewModel = ManageVideoRepository
