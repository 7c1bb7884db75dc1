/*
 * Routes a BottomSheetToolbar's navigation clicks to its own click setter.
 */
package unnamed

import android.view.View
import com.ralletix.ui.widget.BottomSheetToolbar

fun BottomSheetToolbar.setOnNavigationClickListener(listener: View.OnClickListener) = setNavigationClickListener(listener)
