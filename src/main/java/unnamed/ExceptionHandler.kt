/*
 * Another name for FailureHandler, the reporter of failed handler tasks.
 */
package unnamed

typealias ExceptionHandler = FailureHandler
