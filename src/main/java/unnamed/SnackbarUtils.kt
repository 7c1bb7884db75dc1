/*
 * SnackbarHelper under a second name; both names refer to one object.
 */
package unnamed

typealias SnackbarUtils = SnackbarHelper
