/*
 * Adds several alternate names for the toolbar's title and navigation-click setters. Each one
 * forwards to setToolbarTitle or setNavigationClickListener, and the lambda forms wrap the action
 * in a listener that ignores the clicked view.
 */
package unnamed

import android.view.View
import com.ralletix.ui.widget.BottomSheetToolbar

fun BottomSheetToolbar.setTitle(title: String?) = setToolbarTitle(title)

fun BottomSheetToolbar.setOnCloseClick(action: () -> Unit) = setNavigationClickListener { action() }

fun BottomSheetToolbar.setOnCloseListener(listener: View.OnClickListener) = setNavigationClickListener(listener)

fun BottomSheetToolbar.setNavigationListener(listener: View.OnClickListener) = setNavigationClickListener(listener)

fun BottomSheetToolbar.setCloseListener(action: () -> Unit) = setNavigationClickListener { action() }

fun BottomSheetToolbar.setOnNavigationClick(listener: View.OnClickListener) = setNavigationClickListener(listener)

fun BottomSheetToolbar.setTitleText(title: String?) = setToolbarTitle(title)
