/*
 * Names the Material Components snackbar type for use within this package.
 */
package unnamed

typealias AppSnackbar = com.google.android.material.snackbar.Snackbar
