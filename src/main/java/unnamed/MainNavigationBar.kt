/*
 * Drives the bottom navigation bar. Menu taps and openPostAd both go through
 * navigateToDestination, while a destination listener and a window-insets listener react to
 * navigation and to the keyboard. Hiding and showing slide and fade the bar, and they move the
 * content's bottom padding between zero and the bar's measured height, kept in bottomPadding. The
 * running animator and the current visibility are kept as view tags on the bar, so each new
 * request first ends any animation in progress. release detaches the destination listener added at
 * construction.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.spareroomuk.R
import androidx.core.view.doOnLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import unnamed.InsetsListener as NavigationInsetsListener

class MainNavigationBar(
    window: Window?,
    @JvmField val sessionManager: SessionManager,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val navController: NavController,
    content: CoordinatorLayout,
    @JvmField val dividerView: View,
    @JvmField val bottomNavView: BottomNavigationView
) {
    /**
     * This is the measured bar height, and it stays zero until the first layout. It serves both as
     * the content's bottom padding and as the slide distance.
     */
    @JvmField
    var bottomPadding: Int = 0

    @JvmField
    var bottomBarHidden: Boolean = false

    @JvmField
    val contentView: View = content

    @JvmField
    val navListener: NavDestinationListener

    init {
        updateMenuTitles()
        // Returning true tells the bar to show the tapped item as selected.
        bottomNavView.setOnItemSelectedListener { menuItem: MenuItem ->
            navigateToDestination(menuItem.itemId, menuItem = menuItem)
            true
        }
        navListener = NavDestinationListener(this)
        // Also reports the destination that is already on top of the back stack, if any.
        navController.addOnDestinationChangedListener(navListener)
        // Window insets hide the bar while the keyboard is up.
        window?.decorView?.setOnApplyWindowInsetsListener(NavigationInsetsListener(this))
    }

    /**
     * With no args, tapping the current destination does nothing unless ignore is set, and the
     * home tab tries navigateUp first. Otherwise the destination is launched single-top, popping
     * the stack back to home while keeping home. Example: on the messages tab, tapping saved ads
     * pops back to home and then pushes saved ads, so tabs do not pile up.
     */
    fun navigateToDestination(
        destinationId: Int,
        args: Bundle? = null,
        menuItem: MenuItem? = null,
        ignore: Boolean = false
    ) {
        // The item is checked before any early return, so the bar reflects the tap even when no
        // navigation follows.
        menuItem?.isChecked = true

        if (args == null) {
            val destination = navController.currentDestination
            if (destination != null && destination.id == destinationId && !ignore) {
                return
            }
            if (R.id.homeFragment == destinationId) {
                // Try to navigate up first; with a single entry on the back stack the
                // parent stack is relaunched, as when the app was opened from a deep link
                val navigatedUp = navController.navigateUp()
                if (navigatedUp) {
                    return
                }
            }
        }
        navController.navigate(
            destinationId, args,
            NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.homeFragment, false).build()
        )
    }

    fun openPostAd() {
        analyticsTracker.logPostAdTabTap()
        analyticsTracker.trackPlaceAdvert()
        navigateToDestination(R.id.placeAdvertFragment)
    }

    fun hide(animationDuration: Long) {
        // Any running animation is ended first, so two animations never drive the bar at the same
        // time.
        val animator = bottomNavView.getTag(R.id.animation_tag) as? Animator
        animator?.end()
        // Only an explicit false tag skips the hide; a missing tag lets the hide go ahead.
        if (bottomNavView.getTag(R.id.visible_tag) as? Boolean == false) return
        // A padding of zero means the bar has not been measured yet, so hiding waits until after
        // the next layout.
        if (bottomPadding > 0) {
            animateHide(animationDuration)
            return
        }
        bottomNavView.doOnLayout {
            bottomPadding = it.height
            animateHide(animationDuration)
        }
    }

    fun show() {
        val animator = bottomNavView.getTag(R.id.animation_tag) as? Animator
        animator?.end()
        // A missing tag counts as not visible, so show goes ahead.
        if (bottomNavView.getTag(R.id.visible_tag) as? Boolean == true) return
        if (bottomPadding > 0) {
            animateShow()
            return
        }
        bottomNavView.doOnLayout {
            bottomPadding = it.height
            animateShow()
        }
    }

    fun animateShow() {
        ViewUtils.show(dividerView)
        // Content padding is restored when the fade-in starts. The show duration is fixed at 300
        // ms whatever duration was used to hide.
        contentView.setPadding(
            contentView.paddingLeft,
            contentView.paddingTop,
            contentView.paddingRight,
            bottomPadding
        )
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(bottomNavView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(bottomNavView, "translationY", bottomPadding.toFloat(), 0f)
            )
            setDuration(300L)
            addListener(VisibilityAnimatorListener(this@MainNavigationBar, 1))
            bottomNavView.setTag(R.id.animation_tag, this)
        }.start()
    }

    fun animateHide(animationDuration: Long) {
        ViewUtils.hide(dividerView)
        // Padding drops to zero at once, so the content extends under the bar while the bar slides
        // down by its own height.
        contentView.setPadding(
            contentView.paddingLeft,
            contentView.paddingTop,
            contentView.paddingRight,
            0
        )
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(bottomNavView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(bottomNavView, "translationY", 0f, bottomPadding.toFloat())
            )
            setDuration(animationDuration)
            addListener(VisibilityAnimatorListener(this@MainNavigationBar, 0))
            bottomNavView.setTag(R.id.animation_tag, this)
        }.start()
    }

    /**
     * A count of zero removes the badge from the messages tab.
     */
    fun updateConversationsTabBadge(number: Int) {
        if (number > 0) {
            bottomNavView.getOrCreateBadge(R.id.conversationsListFragment).number = number
        } else {
            bottomNavView.removeBadge(R.id.conversationsListFragment)
        }
    }

    fun release() {
        navController.removeOnDestinationChangedListener(navListener)
    }

    fun setMenuItemTitle(menu: Menu, menuId: Int, titleId: Int) {
        // Menu ids with no matching item are skipped.
        menu.findItem(menuId)?.title = ViewUtils.getString(bottomNavView, titleId)
    }

    fun updateMenuTitles() {
        val menu = bottomNavView.menu
        setMenuItemTitle(menu, R.id.homeFragment, R.string.search)
        setMenuItemTitle(menu, R.id.conversationsListFragment, R.string.messages)
        setMenuItemTitle(menu, R.id.savedAdvertsListHostFragment, R.string.saved_ads_nav_bar)
        setMenuItemTitle(menu, R.id.accountFragment, R.string.account)
        setMenuItemTitle(menu, R.id.placeAdvertFragment, R.string.post_ad_short)
    }
}
