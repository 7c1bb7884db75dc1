/*
 * UI event carrying a single SnackbarItem.
 */
package unnamed

internal class SnackbarHolder4(val snackbar: SnackbarItem) : UiEvent
