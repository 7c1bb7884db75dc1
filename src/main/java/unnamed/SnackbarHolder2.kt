/*
 * Holds one snackbar item as a SnackbarPresenter, adding no behavior.
 */
package unnamed

class SnackbarHolder2(
    val snackbar: SnackbarItem,
) : SnackbarPresenter
