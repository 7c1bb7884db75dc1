/*
 * Puts a title on a bottom sheet toolbar; null passes through unchanged.
 */
package unnamed

import com.ralletix.ui.widget.BottomSheetToolbar

fun BottomSheetToolbar.setupTitle(title: String?) = setToolbarTitle(title)
