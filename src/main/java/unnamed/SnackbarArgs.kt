/*
 * Wraps a ModePair as the args of a SnackbarSink implementation.
 */
package unnamed

class SnackbarArgs(val args: ModePair) : SnackbarSink
