/*
 * ConfirmationArgs is PostAdvertConfirmationArgs under a shorter name.
 */
package unnamed

typealias ConfirmationArgs = PostAdvertConfirmationArgs
