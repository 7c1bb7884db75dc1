/*
 * Shows the onboarding screen as Compose content and styles the host window around it. The window
 * is switched to edge-to-edge and its bar colours are set in onCreate, before any view exists.
 * onCreateView returns a ComposeView whose content is built from ScreenContentLambda bound to this
 * fragment.
 */
package com.ralletix.ui.screen

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.spareroomuk.R
import unnamed.AndroidUtils
import unnamed.ColorViewModel
import unnamed.ComposableBlock
import unnamed.ContentWrappers as ComposeDefaults
import unnamed.ComposeFragment
import unnamed.ComposeViewContent
import com.ralletix.viewmodel.OnboardingViewModel
import unnamed.ScreenContentLambda

public final class OnboardingFragment : ComposeFragment() {
  public val onboardingViewModel: OnboardingViewModel by viewModels()

  public val colorViewModel: ColorViewModel by activityViewModels()

  /**
   * Interpolates between two ARGB colour ints for a given fraction.
   */
  public val colorEvaluator: ArgbEvaluator = ArgbEvaluator()

  public fun setWindowColors(statusBarColor: Int) {
    val activity = requireActivity()
    // Only the status bar colour varies per call, and the navigation bar takes this resource
    // colour on every call.
    val navigationBarColor = AndroidUtils.resolveColor(activity, R.color.orient_to_swamp)
    val window = activity.window
    if (window != null) {
      WindowCompat.setDecorFitsSystemWindows(window, false)
      window.statusBarColor = statusBarColor
      window.navigationBarColor = navigationBarColor
      // The divider and contrast properties need newer API levels, so they are set only on Android
      // Q and later. A false isAppearanceLightNavigationBars asks for light navigation icons, and
      // a divider colour of 0 is fully transparent.
      if (AndroidUtils.isAndroidQOrLater()) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = false
        window.navigationBarDividerColor = 0
        window.isNavigationBarContrastEnforced = false
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setWindowColors(getColor(R.color.black_10))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val context = requireContext()
    val content = ComposableBlock(1874017763, true, ScreenContentLambda(25, this))
    val composeView = ComposeView(context)
    ComposeViewContent.setTrackedContent(-1927036967, true, ComposeViewContent.wrapContent(composeView, ComposeDefaults.DEFAULT, content), composeView)
    return composeView
  }
}
