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
import androidx.core.os.bundleOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.spareroomuk.R
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

/**
 * Bottom navigation wrapper that keeps the selected tab in step with the nav controller and slides
 * the bar in and out while adjusting the content's bottom padding.
 */
class MainNavigationBar(
    window: Window?,
    @JvmField val sessionManager: SessionManager,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val navController: NavController,
    content: CoordinatorLayout,
    @JvmField val dividerView: View,
    @JvmField val bottomNavView: BottomNavigationView
) {
    @JvmField
    var bottomPadding: Int = 0

    @JvmField
    var bottomBarHidden: Boolean = false

    @JvmField
    val contentView: View = content

    @JvmField
    val navListener: NavDestinationListener

    /**
     * Titles are set before the selection listener is attached, so the menu shows its final labels
     * from the start.
     */
    init {
        updateMenuTitles()
        bottomNavView.setOnItemSelectedListener { menuItem: MenuItem ->
            navigateToDestination(menuItem.itemId, menuItem = menuItem)
            // Returning true lets the bottom bar mark the tapped item as selected.
            true
        }
        navListener = NavDestinationListener(this)
        navController.onDestinationChangedListeners.add(navListener)
        // Report the destination that is already on top of the back stack
        val backQueue = navController.backQueue
        // An empty back stack means no destination exists yet, so the listener is not called.
        if (!backQueue.isEmpty()) {
            val entry = backQueue.last()
            val destination = entry.destination
            entry.arguments()
            navListener.onDestinationChanged(navController, destination)
        }
        // Window insets feed the bottom padding that the show and hide animations depend on.
        window?.decorView?.setOnApplyWindowInsetsListener(NavigationInsetsListener(this))
    }

    /**
     * With args present the same-destination check and the up-navigation to home are skipped, and
     * the call always navigates. Passing ignore as true reopens the current destination anyway.
     */
    fun navigateToDestination(
        destinationId: Int,
        args: Bundle? = null,
        menuItem: MenuItem? = null,
        ignore: Boolean = false
    ) {
        menuItem?.isChecked = true

        if (args == null) {
            val destination = navController.currentDestination()
            if (destination != null && destination.id == destinationId && !ignore) {
                return
            }
            // Going home first tries to go up rather than pushing a new entry, so home is not
            // stacked on top of itself.
            if (R.id.homeFragment == destinationId) {
                // Try to navigate up first; with a single entry on the back stack the
                // parent stack is relaunched, as when the app was opened from a deep link
                var navigatedUp = false
                if (navController.destinationCountOnBackStack() == 1) {
                    val activity = navController.activity
                    val extras = activity?.intent?.extras
                    // No deep link ids in the launch intent means the activity was not started
                    // from a deep link. Its parent graph is then rebuilt as a new task.
                    if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                        val currentDestination = navController.currentDestination()!!
                        var childId = currentDestination.id
                        var parent = currentDestination.parent
                        while (parent != null) {
                            // The walk climbs past graphs whose start destination is the child,
                            // because going up to those would land on the same screen. The first
                            // parent with a different start destination becomes the target.
                            if (parent.startDestinationId != childId) {
                                val deepLinkExtras = Bundle()
                                // The original intent and its matched deep link arguments are
                                // forwarded only when the intent carries data. Otherwise the
                                // relaunched stack gets empty extras.
                                if (activity != null && activity.intent != null && activity.intent.data != null) {
                                    deepLinkExtras.putParcelable(
                                        "android-support-nav:controller:deepLinkIntent",
                                        activity.intent
                                    )
                                    val graph = navController.navGraph!!
                                    val intent = activity.intent
                                    val match = graph.matchDeepLink(NavDeepLinkRequest(intent))
                                    if (match?.matchingArgs != null) {
                                        deepLinkExtras.putAll(match.destination.addInDefaultArgs(match.matchingArgs))
                                    }
                                }
                                val builder = NavDeepLinkBuilder(navController)
                                val destinations = builder.destinations
                                destinations.clear()
                                destinations.add(DeepLinkDestination(parent.id, null))
                                if (builder.graph != null) {
                                    builder.verifyAllDestinations()
                                }
                                builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras)
                                builder.createTaskStackBuilder().startActivities()
                                // The new task replaces this one, so the current activity is
                                // closed.
                                activity?.finish()
                                navigatedUp = true
                                break
                            }
                            childId = parent.id
                            parent = parent.parent
                        }
                    } else if (navController.deepLinkHandled) {
                        val intent = activity!!.intent
                        val intentExtras = intent.extras!!
                        val deepLinkIds =
                            intentExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!.toMutableList()
                        val deepLinkArgs =
                            intentExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                        var targetId = deepLinkIds.removeLast()
                        deepLinkArgs?.removeLast()
                        // A single deep link id leaves nothing to go up to. The code then falls
                        // through to a plain navigate.
                        if (!deepLinkIds.isEmpty()) {
                            val target = NavController.findDestination(navController.requireGraph(), targetId)
                            // A nested graph target resolves to its start destination, so it can
                            // be compared with the current destination's id.
                            if (target is NavGraph) {
                                targetId = NavGraphs.findStartDestination(target).id
                            }
                            val current = navController.currentDestination()
                            // The task is rebuilt only when the dropped target is the screen on
                            // top. Otherwise the code falls through to navigate.
                            if (current != null && targetId == current.id) {
                                val builder = NavDeepLinkBuilder(navController)
                                val deepLinkExtras =
                                    bundleOf("android-support-nav:controller:deepLinkIntent" to intent)
                                val previousExtras =
                                    intentExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                                if (previousExtras != null) {
                                    deepLinkExtras.putAll(previousExtras)
                                }
                                builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras)
                                deepLinkIds.forEachIndexed { index, id ->
                                    builder.destinations.add(DeepLinkDestination(id, deepLinkArgs?.get(index)))
                                    if (builder.graph != null) {
                                        builder.verifyAllDestinations()
                                    }
                                }
                                builder.createTaskStackBuilder().startActivities()
                                activity.finish()
                                navigatedUp = true
                            }
                        }
                    }
                } else {
                    // With more than one entry on the back stack, a normal pop is tried first. If
                    // it fails, the code falls through to navigate.
                    navigatedUp = navController.popBackStack()
                }
                if (navigatedUp) {
                    return
                }
            }
        }
        // These options pop up to the home fragment, so tabs do not pile up on the back stack.
        navController.navigate(
            destinationId, args,
            NavOptions(true, false, R.id.homeFragment, false, false, -1, -1, -1, -1)
        )
    }

    fun openPostAd() {
        analyticsTracker.logPostAdTapped()
        analyticsTracker.logPostAdOpened()
        navigateToDestination(R.id.placeAdvertFragment)
    }

    /**
     * Any running animation is ended first, so the visibility tag it sets is up to date before it
     * is checked.
     */
    fun hide(animationDuration: Long) {
        val animator = bottomNavView.getTag(R.id.animation_tag) as? Animator
        animator?.end()
        if (bottomNavView.getTag(R.id.visible_tag) as? Boolean == false) return
        // A padding of zero means insets have not been measured yet, so hiding waits until after
        // the next layout.
        if (bottomPadding > 0) {
            animateHide(animationDuration)
            return
        }
        LayoutCallbacks.runAfterLayout(
            bottomNavView,
            HideAfterLayoutAction(bottomNavView, this, animationDuration)
        )
    }

    fun show() {
        val animator = bottomNavView.getTag(R.id.animation_tag) as? Animator
        animator?.end()
        // This returns early when the bar is already visible. A missing tag counts as not visible.
        if (bottomNavView.getTag(R.id.visible_tag) as? Boolean == true) return
        if (bottomPadding > 0) {
            animateShow()
            return
        }
        LayoutCallbacks.runAfterLayout(bottomNavView, ViewRunnable(bottomNavView, 3, this))
    }

    /**
     * The padding is restored before the animation starts, so content does not sit under the bar
     * as it slides in. The slide distance equals the bottom padding.
     */
    fun animateShow() {
        ViewUtils.show(dividerView)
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
            // The running set is stored on the view, so a later show or hide can end it.
            bottomNavView.setTag(R.id.animation_tag, this)
        }.start()
    }

    /**
     * The padding drops to zero at once while the bar fades and slides down by the padding height.
     */
    fun animateHide(animationDuration: Long) {
        ViewUtils.hide(dividerView)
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

    fun setMenuItemTitle(menu: Menu, menuId: Int, titleId: Int) {
        // Menus that lack the item are skipped without error.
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
