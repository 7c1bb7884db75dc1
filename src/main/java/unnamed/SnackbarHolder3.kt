/*
 * Wraps a single SnackbarItem so it can be passed as a SnackbarSink.
 */
package unnamed

internal class SnackbarHolder3(val snackbar: SnackbarItem) :
  SnackbarSink
