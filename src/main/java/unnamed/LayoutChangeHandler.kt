/*
 * Serves as one layout-change listener whose kind picks the job and whose target is cast to the
 * type that job needs. Kinds 1 to 3 remove the listener on their first call, so they run once
 * after a layout, while kind 4 and the default stay attached and run again on every layout. The
 * work is done here because sizes such as widths are known only after layout. Any kind other than
 * 0 to 4 takes the SearchView branch.
 */
package unnamed

import android.animation.AnimatorSet
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.ViewUtils
import androidx.core.view.children
import com.google.android.material.bottomappbar.BottomAppBar
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.MainActivity
import com.stripe.android.view.CardNumberTextInputLayout

class LayoutChangeHandler(val kind: Int, val target: Any) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, il: Int, it: Int, ir: Int, ib: Int) {
        when (this.kind) {
            0 -> {
                this.target as BottomAppBar.Behavior
                throw NullPointerException()
            }
            1 -> {
                // Removed first, so the layout pass that requestLayout causes does not call this
                // one-shot handler again.
                view.removeOnLayoutChangeListener(this)
                (this.target as FrameLayout).requestLayout()
            }
            2 -> {
                view.removeOnLayoutChangeListener(this)
                val cardNumberTextInputLayout = this.target as CardNumberTextInputLayout
                val progressBar = ProgressBar(cardNumberTextInputLayout.context)
                val targetView = progressBar.parent as? ViewGroup
                targetView?.removeView(progressBar)
                // Throws if the card layout has no children or if its first child is not a
                // FrameLayout.
                val parentFrameLayout = cardNumberTextInputLayout.children.first() as FrameLayout
                parentFrameLayout.addView(progressBar)
                val layoutParams = progressBar.layoutParams as FrameLayout.LayoutParams
                val progressBarEndMargin = cardNumberTextInputLayout.getResources().getDimensionPixelSize(R.dimen.stripe_card_number_text_input_layout_progress_end_margin)
                // The start margin puts the bar near the end: a frame 600 px wide with a 40 px end
                // margin gives a start margin of 560.
                layoutParams.setMarginStart(parentFrameLayout.getWidth() - progressBarEndMargin)
                layoutParams.topMargin = cardNumberTextInputLayout.getResources().getDimensionPixelSize(R.dimen.stripe_card_number_text_input_layout_progress_top_margin)
                progressBar.layoutParams = layoutParams
            }
            3 -> {
                // After removal, any AnimatorSet stored under animation_tag on this view gets a
                // listener, and when no such set is there nothing is attached.
                view.removeOnLayoutChangeListener(this)
                (view.getTag(R.id.animation_tag) as? AnimatorSet)?.addListener(AnimatorCallbackListener(view, this.target as MainActivity))
            }
            4 -> {
                val indicatorHost = this.target as IndicatorHost
                val anchorView = indicatorHost.anchorView
                val isVsibile = anchorView.getVisibility()
                // Zero is View.VISIBLE, so the badge is repositioned only while its anchor is
                // visible.
                if (isVsibile == 0) {
                    val badgeDrawable = indicatorHost.indicator
                    if (badgeDrawable != null) {
                        val rect = Rect()
                        anchorView.getDrawingRect(rect)
                        // The bounds follow the anchor's drawing rect, so the badge tracks each
                        // new anchor size.
                        badgeDrawable.setBounds(rect)
                        badgeDrawable.updateBadgeCoordinates(anchorView, null)
                    }
                }
            }
            else -> {
                val searchView = this.target as SearchView
                val queryTextView = searchView.findViewById<View>(androidx.appcompat.R.id.search_edit_frame)
                // A width of 1 or less means the edit frame is not laid out yet, so the drop-down
                // is left as it is.
                if (queryTextView.getWidth() > 1) {
                    val res = searchView.getContext().getResources()
                    val autoCompleteTextView = searchView.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text)
                    val dropDownAnchorView = searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
                    val dropDownAnchorPaddingLeft = dropDownAnchorView.getPaddingLeft()
                    val dropDownBackground = Rect()
                    val isLayoutRtl = ViewUtils.isLayoutRtl(searchView)
                    // When the view is iconified by default, the text is inset by the drop-down
                    // icon width plus text padding, and otherwise there is no inset.
                    val inputPaddingLeft = if (searchView.isIconfiedByDefault) {
                        res.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + res.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left)
                    } else {
                        0
                    }
                    autoCompleteTextView.getDropDownBackground().getPadding(dropDownBackground)
                    // In LTR, anchor padding 8, background left 4 and no inset give 8 - 4 = 4,
                    // while RTL only cancels the background's left padding.
                    val xOffset = if (isLayoutRtl) {
                        -dropDownBackground.left
                    } else {
                        dropDownAnchorPaddingLeft - (dropDownBackground.left + inputPaddingLeft)
                    }
                    autoCompleteTextView.setDropDownHorizontalOffset(xOffset)
                    // The width covers the frame plus both background paddings, so frame 300,
                    // paddings 4 and 4, anchor padding 8 and no inset give 300.
                    val dropDownWidth = inputPaddingLeft + (queryTextView.getWidth() + dropDownBackground.left + dropDownBackground.right) - dropDownAnchorPaddingLeft
                    autoCompleteTextView.setDropDownWidth(dropDownWidth)
                }
            }
        }
    }
}
