/*
 * Places a scrolling child below an AppBarLayout using the standard scrolling-view behavior, and
 * on every app bar move also sets the child's bottom padding from the toolbar inside the app bar.
 */
package com.ralletix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.ralletix.spareroomuk.R

@Keep
class FooterScrollingBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private var toolbar: View? = null


    override fun onDependentViewChanged(parent: CoordinatorLayout, viewPager: View, appBarLayout: View): Boolean {

        super.onDependentViewChanged(parent, viewPager, appBarLayout)
        // The toolbar is looked up once and cached. A failed lookup is retried on the next change.
        if (toolbar == null)
            toolbar = appBarLayout.findViewById(R.id.toolbar)

        // bottom padding follows the part of the toolbar that is still on screen
        toolbar?.let { toolbar ->
            val top = toolbar.height + appBarLayout.top
            viewPager.setPadding(viewPager.paddingLeft, viewPager.paddingTop, viewPager.paddingRight, top)
        }

        return false
    }

}
