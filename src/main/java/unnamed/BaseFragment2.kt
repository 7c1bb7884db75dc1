package unnamed

import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsFragment
import com.ralletix.ui.screen.AdvertDetailsMapFragment
import com.ralletix.ui.screen.MainActivity
import com.ralletix.ui.screen.PostAdvertActivity
import com.ralletix.ui.screen.ProfileFragment
import unnamed.BaseActivity as Activity
import unnamed.ResourceUtils as StringResolver
import unnamed.ResourceUtils
import androidx.core.os.bundleOf
import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavOptions as NavigationOptions
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.launch

/**
 * [BaseFragment2] is a base fragment that must be attached to an [Activity] and contains several
 * commonly used utility functions.
 */
open class BaseFragment2 : Fragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory(requireActivity(), super.defaultViewModelProviderFactory)

    // true if the saved UI mode differs from the current one
    private var isUiModeChanged : Boolean = false

    // the current uiMode, used to check if the UI mode has changed or not
    private var uiMode : Int = 0
    open val screenName: String? = null

    /**
     * This fragment's view model, it's lazily loaded.
     */
    private val viewModel : AnalyticsEventBus by lazy { AnalyticsEventBus }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // This is true only when restoring from saved state and the saved mode differs from the
        // current one, as after a light or night switch recreates the fragment.
        isUiModeChanged = savedInstanceState != null &&
            savedInstanceState.getInt("uiMode", 0) != resources.configuration.uiMode

        // This stores the mode seen at creation. onSaveInstanceState writes it out so the next
        // recreation can compare against it.
        uiMode = resources.configuration.uiMode

        // Reading viewModel here creates the lazy instance during onCreate.
        viewModel.trackFragmentScreen(this)
    }

    override fun onResume() {

        super.onResume()

        when (val host = hostActivity) {
            is MainActivity -> {

                // These fragments keep their own status bar colour, and every other fragment in
                // MainActivity gets the shared colour. Other hosts are left untouched.
                if (!(this is AdvertDetailsFragment || this is AdvertDetailsMapFragment || this is ProfileFragment)) {
                    WindowUtils.setStatusBarColor(host, ResourceUtils.getColor(host, R.color.astronaut_blue_to_swamp))
                }
            }
            is PostAdvertActivity -> {

                // Under PostAdvertActivity, PostAdvertStepFragment is excluded as well.
                if (!(this is AdvertDetailsFragment || this is AdvertDetailsMapFragment || this is ProfileFragment || this is PostAdvertStepFragment)) {
                    WindowUtils.setStatusBarColor(host, ResourceUtils.getColor(host, R.color.astronaut_blue_to_swamp))
                }
            }
            else -> { /* no-op */ }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // This writes the mode captured in onCreate, not the mode current at save time.
        outState.putInt("uiMode", uiMode)
    }

    /**
     * Registers [onBackPressedAction] on the host activity, bound to this fragment's view lifecycle.
     *
     * @param onBackPressedAction Custom logic to execute when the back button is pressed.
     */
    fun addBackPressCallback(onBackPressedAction: (() -> Unit)) {

        // viewLifecycleOwner throws when the fragment has no view, so call this only between
        // onCreateView and onDestroyView.
        hostActivity.registerBackPressCallback(viewLifecycleOwner, onBackPressedAction)
    }

    /**
     * Retrieve the color that this fragment's host activity is currently applying based on if it's in
     * light or night mode. Passed in colors need to be valid color resources ([R.color.*][R.color]).
     *
     * @param resource The int for the color resources. Must be a valid color resource ([R.color.*][R.color]).
     * @return The resolved color.
     */
    fun getColor(@ColorRes resource: Int): Int = ResourceUtils.getColor(hostActivity, resource)

    /**
     * Returns the value of the requested dimension resource.
     *
     * @param id The resource identifier of the desired dimension ([R.dimen.*][R.dimen]).
     * @return The dimension corresponding to the [id].
     */
    fun getDimensionPixelSize2(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

    /**
     * This fragment's [Activity] host activity.
     */
    val hostActivity: Activity
        get() = activity as Activity

    /**
     * Hides the keyboard for [view], or for the focused or root view of the activity if [view] is null.
     */
    fun hideKeyboard(view: View?) {

        val activity = activity

        // The target is chosen in this order: the given view, then the focused view, then the root
        // of the activity content.
        val target = view ?: activity?.currentFocus ?: activity?.findViewById<View>(android.R.id.content)?.rootView

        // With no window token, for example a detached view, the keyboard is left alone but focus
        // is still cleared.
        target?.windowToken?.let { windowToken ->

            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            imm?.hideSoftInputFromWindow(windowToken, 0)
        }

        target?.clearFocus()
    }

    /**
     * Determine whether this screen is using a COMPACT ui mode.
     */
    fun isCompactScreen(): Boolean = ResourceUtils.isUiModeCompact(this, false)

    /**
     * Determine whether this screen is using an EXPANDED ui mode.
     */
    fun isExpandedScreen(): Boolean = ResourceUtils.isUiModeCompact(this, true)

    /**
     * Launches [block] as a new coroutine in this fragment's lifecycle scope.
     *
     * @param block The suspended code the coroutine should execute.
     */
    fun launchCoroutine(block: Function2<*, *, *>): CoroutineJob =
        CoroutineUtils.lifecycleScopeOf(this).launch { @Suppress("UNCHECKED_CAST") (block as suspend CoroutineScope.() -> Unit)(this) }

    @JvmName("launchSuspendBlock")
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): CoroutineJob = CoroutineUtils.lifecycleScopeOf(this).launch(block = block)

    /**
     * Retrieve the [NavigationController] for the given [mode].
     *
     * @return The [NavigationController], or null if it could not be found.
     */
    fun findNavController(mode: NavControllerSource) : NavigationController? = runCatching {
        // Any exception while looking up the controller gives null.
        when (mode) {
            is ActivityNavSource -> activity?.let { ActivityNavigation.findNavController(it) }
            is FragmentNavSource -> NavHostFragment.findNavController(this)
        }
    }.getOrNull()

    /**
     * Will navigate away from this [BaseFragment2] using the provided [resourceId] to get the correct
     * screen to send the user to.
     *
     * @param resourceId The [R.id*][R.id] associated with the [BaseFragment2] being sent to.
     * @param argument Any arguments to be sent to the [BaseFragment2].
     */

     open fun navigate(
        @IdRes resourceId : Int,
        argument : (Any)?
    ) {

        try {

            val bundle : Bundle? =

                if (null != argument) {

                    // A non-null argument goes under the key "args". A null argument sends no
                    // bundle at all.
                    bundleOf("args" to argument)

                } else {

                    null
                }

            NavHostFragment.findNavController(this).navigate(resourceId, bundle, null)

        } catch (exception : Exception) {

            // Navigation failures are reported to viewModel rather than thrown.
            viewModel.logNavigationIssue()
        }
    }

    /**
     * Will navigate away from this [BaseFragment2] using the provided [resourceId] to get the correct
     * screen to send the user to.
     *
     * @param resourceId The [R.id*][R.id] associated with the [BaseFragment2] being sent to.
     * @param argument Any arguments to be sent to the [BaseFragment2].
     * @param navController The controller to navigate with, or null to use this fragment's one.
     * @param navOptions The navigation options.
     */
    fun navigateWith(
        @IdRes resourceId: Int,
        argument: (Any)?,
        navController: NavigationController?,
        navOptions: NavigationOptions?,
    ) {
        // Unlike navigate, this always builds a bundle, even when argument is null.
        try {
            (navController ?: NavHostFragment.findNavController(this))
                .navigate(resourceId, bundleOf("args" to argument), navOptions)
        } catch (exception: Exception) {
            viewModel.logNavigationIssue()
        }
    }

    /**
     * Calls the host activity's onBackPressedDispatcher to go back.
     */
    fun onBackPressed() {

        val componentActivity: ComponentActivity = hostActivity
        // Failures while dispatching back are swallowed.
        runCatching { componentActivity.onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Navigates up with this fragment's navigation controller.
     */
    fun navigateUp() {

        // Unlike navigate, this lets a missing controller throw.
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Format a string placeholder with the given parameters
     *
     * @param key The string resource key, i.e. [R.string.some_string].
     * @param args The string format arguments.
     * @return The string to set as the content.
     */
    fun getFormattedString(@StringRes key: Int, vararg args: Any?): String = StringResolver.resolve(requireContext(), key, *args)

    fun stringResource(@StringRes id: Int): String = getString(id)

    /**
     * Sets up a [MaterialToolbar] with the specified title, navigation icon, and menu.
     *
     * @param rootView The root [View] containing the [MaterialToolbar].
     * @param title The title to display in the toolbar.
     * @param showNavigationIcon Whether to display a navigation icon.
     * @param navigationIcon The drawable resource for the navigation icon.
     * @param menuResource The menu resource to inflate.
     * @param onMenuItemClick Callback for menu item selections.
     * @param subtitle The subtitle to display in the toolbar.
     * @param navigationAction The action for the navigation icon click.
     */
    @JvmOverloads
    fun setupToolbar(
        rootView: View?,
        title: String = "",
        showNavigationIcon: Boolean = true,
        @DrawableRes navigationIcon: Int = R.drawable.ic_back,
        @MenuRes menuResource: Int = -1,
        onMenuItemClick: (MenuItem) -> Boolean = { false },
        subtitle: String? = null,
        navigationAction: BackPressedLeaf? = null,
        onDrawerClicked: (() -> Unit)? = null
    ) {
        rootView?.findViewById<MaterialToolbar>(R.id.toolbar)?.apply {
            this.title = title
            this.subtitle = subtitle

            if (showNavigationIcon) {
                setupNavigation(navigationIcon, navigationAction)
            }

            // -1 means no menu. Clearing first stops repeated setup calls from adding the items
            // twice.
            if (menuResource != -1) { // Inflate menu only if a valid resource is provided
                menu.clear()
                inflateMenu(menuResource)
            }

            // The click listener is installed even when no menu was inflated.
            setOnMenuItemClickListener(MenuItemClickHandler(this@BaseFragment2, 10, onMenuItemClick))
            if (onDrawerClicked != null) setNavigationOnClickListener { onDrawerClicked() }
        }
    }

    /**
     * Sets up the navigation icon and its click behavior for the toolbar.
     *
     * @param navigationIcon The drawable resource for the navigation icon.
     * @param navigationAction The action for the navigation icon click.
     */
    private fun MaterialToolbar.setupNavigation(@DrawableRes navigationIcon: Int, navigationAction: BackPressedLeaf?) {
        setNavigationOnClickListener(NavigationClickHandler(navigationAction, 4, this@BaseFragment2))
        setNavigationIcon(navigationIcon)
    }

    companion object {

        @JvmStatic
        fun applyInsetsToViewGroup(view: ViewGroup) {

            view.applyInsets(ViewInsetsHandler(22))
        }

        @JvmStatic
        fun applyStatusBarInsets(view: View) {

            view.applyInsets(ViewInsetsHandler(21))
        }

        @JvmStatic
        fun applySystemBarInsets(view: View) {

            view.applyInsets(ViewInsetsHandler(19))
        }

        @JvmStatic
        fun getDrawable(fragment: BaseFragment2, resId: Int) : Drawable? =
            ResourceUtils.getDrawable(resId, fragment.hostActivity, null)

        @JvmStatic
        fun showKeyboard(editText: TextInputEditText?) {
            editText?.apply {
                // The field takes focus first so the soft keyboard is shown for it.
                requestFocus() // Focus the EditText
                // Show the keyboard
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    this,
                    0
                )
            }
        }
    }
}
