/*
 * Wraps a SnackbarItem as a UiHolderContract, exposed through snackbar.
 */
package unnamed

internal class SnackbarHolder(val snackbar: SnackbarItem) : UiHolderContract
