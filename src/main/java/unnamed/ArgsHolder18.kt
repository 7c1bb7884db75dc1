/*
 * Wraps one OpenArgs value so it can be passed where a SnackbarPresenter is expected.
 */
package unnamed

class ArgsHolder18(
    val args: OpenArgs
) : SnackbarPresenter
