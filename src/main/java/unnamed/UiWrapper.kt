/*
 * Exposes a bottom sheet toolbar binding through the UiHolder interface.
 */
package unnamed

class UiWrapper(
    val ui: BottomSheetToolbarBinding,
) : UiHolder
