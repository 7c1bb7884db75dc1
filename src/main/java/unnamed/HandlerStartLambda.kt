/*
 * Makes HandlerStartLambda another name for SuspendAction.
 */
package unnamed

typealias HandlerStartLambda = SuspendAction
