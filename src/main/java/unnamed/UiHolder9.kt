/*
 * Keeps a bottom sheet toolbar binding as a UiContainer.
 */
package unnamed

class UiHolder9(
    val ui: BottomSheetToolbarBinding
) : UiContainer
