/*
 * Carries DraftSheetData as its args, exposed through the ArgsProvider type.
 */
package unnamed

class ArgsWrapper5(
    val args: DraftSheetData,
) : ArgsProvider
