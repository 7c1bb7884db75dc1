/*
 * ConfirmEmailErrorHandler is FailureHandler itself, not a subtype.
 */
package unnamed

typealias ConfirmEmailErrorHandler = FailureHandler
