/*
 * Wraps an UpgradeSheetArgs value as a SnackbarSink, holding it unchanged.
 */
package unnamed

internal class ArgsWrapper21(
    val args: UpgradeSheetArgs
) : SnackbarSink
