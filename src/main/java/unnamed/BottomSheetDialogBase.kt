/*
 * Names the Material bottom sheet dialog fragment by a shorter local alias.
 */
package unnamed

typealias BottomSheetDialogBase = com.google.android.material.bottomsheet.BottomSheetDialogFragment
