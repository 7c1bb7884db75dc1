/*
 * Makes ProfilePhotoErrorHandler another name for FailureHandler; both are one type.
 */
package unnamed

typealias ProfilePhotoErrorHandler = FailureHandler
