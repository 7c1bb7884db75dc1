/*
 * Shows an advert's position on a full-screen map under its toolbar, or an error view instead.
 * onCreateView gathers four required child views into a MapBinding, throwing with the name of the
 * first missing one. onViewCreated sets up the toolbar and lets the activity window draw behind
 * the system bars. It then observes mapsState of the fragment-scoped MapsViewModel, passing each
 * event through consume() and acting only on a non-null result.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.InfoViewItem
import javax.inject.Inject
import androidx.core.view.WindowInsetsControllerCompat
import unnamed.BindingFragment as BaseBindingFragment
import unnamed.MapBinding
import unnamed.MapController
import unnamed.AdvertPositionOnMap
import unnamed.MapReadyListener
import unnamed.MapUiState
import unnamed.MapsViewModel
import unnamed.SystemUtils
import unnamed.ToolbarBinding
import unnamed.ViewFinder
import unnamed.applyTopInsets
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowCompat
import unnamed.setupToolbar
import unnamed.show

class AdvertDetailsMapFragment : BaseBindingFragment<MapBinding>() {

    /**
     * Filled in by injection; reading it before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mapController: MapController

    private val viewModel by viewModels<MapsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.advert_details_map_fragment, container, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = R.id.appBarLayout
        val appBarLayout: View? = ViewFinder.findChildViewById(view, R.id.appBarLayout)
        // Each lookup runs only after the previous view was found, so missingId names the first
        // missing one when the exception below is thrown.
        if (appBarLayout != null) {
            val toolbarBinding = ToolbarBinding.bind(appBarLayout)
            missingId = R.id.errorView
            val errorView = ViewFinder.findChildViewById(view, R.id.errorView) as InfoViewItem?
            if (errorView != null) {
                missingId = R.id.gradient
                val gradient: View? = ViewFinder.findChildViewById(view, R.id.gradient)
                if (gradient != null) {
                    missingId = R.id.mapFragment
                    val mapFragment = ViewFinder.findChildViewById(view, R.id.mapFragment) as FragmentContainerView?
                    if (mapFragment != null) {
                        val binding = MapBinding(
                            view as ConstraintLayout,
                            toolbarBinding,
                            errorView,
                            gradient,
                            mapFragment,
                        )
                        return bindRoot(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(
            binding.appBar.toolbar,
            navigationIcon = R.drawable.ic_close_white_with_shadow,
        )

        // The window is set below to draw behind the status bar, so the toolbar takes the top
        // inset to stay clear of it.
        binding.appBar.toolbar.applyTopInsets()

        val activity: Activity = requireActivity()
        // On Android Q and later the navigation bar becomes fully transparent (color 0); on older
        // versions it gets the black_40 color instead.
        val navigationBarColor = if (SystemUtils.isAndroidQOrLater()) {
            0
        } else {
            SystemUtils.getColor(activity, R.color.black_40)
        }

        // True outside dark mode; passed to setAppearanceLightStatusBars, where true asks for dark
        // status-bar icons over a light background.
        val enableLightIcons = !SystemUtils.isDarkMode(activity)

        val window: Window? = activity.window
        if (window != null) {
            // With this off, content is laid out behind the status and navigation bars, so the map
            // fills the whole window beneath the transparent or tinted bars.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = 0
            window.navigationBarColor = navigationBarColor

            // The divider color and contrast settings need API 28 and 29, so they sit inside the Q
            // check along with the status-bar appearance; a null window skips all of this styling.
            if (SystemUtils.isAndroidQOrLater()) {
                val decorView = window.decorView
                val keyboardController = SoftwareKeyboardControllerCompat(decorView)

                val insetsController: WindowInsetsControllerCompat = if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsControllerCompat(window, decorView)
                } else {
                    WindowInsetsControllerCompat(window, decorView)
                }
                insetsController.setAppearanceLightStatusBars(enableLightIcons)

                window.navigationBarDividerColor = 0
                window.isNavigationBarContrastEnforced = false
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // binding isn't touched afterward.
        viewModel
            .mapsState
            .observe(viewLifecycleOwner) { event ->
                event.consume()?.let {
                    // ShowError shows the error view; ShowPosition hands the advert's position to the map once it is ready.
                    when (it) {
                        is MapUiState.ShowError -> binding.errorView.show()
                        is MapUiState.ShowPosition -> MapReadyListener(binding.mapFragment.getFragment(), AdvertPositionOnMap(it.location))
                        else -> {}
                    }
                }
            }
    }
}
