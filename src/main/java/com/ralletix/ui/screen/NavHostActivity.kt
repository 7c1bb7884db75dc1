/*
 * Hosts a NavHostFragment and chooses its navigation graph from the Serializable args extra in the
 * launching intent. The args are read with the call that suits the API level, rewrapped under the
 * same args key, and passed as the start destination's arguments.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.spareroomuk.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import unnamed.ActivityNavHostBinding
import unnamed.AndroidUtils
import unnamed.BaseActivity
import unnamed.InterestsArgs
import unnamed.OnboardingArgs
import unnamed.PlaceAdvertArgs
import unnamed.RegistrationData
import unnamed.SerializableCompat
import unnamed.UpgradeArgs

@AndroidEntryPoint
public final class NavHostActivity : BaseActivity() {

  public companion object { const val DEFAULT_TAB = 0 }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Called before super.onCreate() so the theme is in effect when the activity's views are
    // created.
    setTheme(R.style.MaterialDesignTheme)
    super.onCreate(savedInstanceState)
    val inflated = ActivityNavHostBinding.inflate(layoutInflater)
    setContentView(bindView(inflated))
    val navController = (binding as ActivityNavHostBinding).navHost.getFragment<NavHostFragment>().navController
    // Any exception during reading, including a type mismatch, gives null, and null matches no
    // branch below.
    val args: Serializable? = runCatching {
      if (AndroidUtils.isTiramisuOrLater()) {
        SerializableCompat.getArgs(intent)
      } else {
        intent.getSerializableExtra("args")
      }
    }.getOrNull()

    // Destinations receive the args object under the same args key the intent used.
    val bundle = if (args != null) bundleOf("args" to args) else null

    // The type of the arguments selects the navigation graph; if no branch matches, no graph is
    // set.
    when (args) {
      is PlaceAdvertArgs -> navController.setGraph(R.navigation.areas_nav_graph, bundle)
      is InterestsArgs -> navController.setGraph(navController.navInflater.inflate(R.navigation.interests_nav_graph), bundle)
      is RegistrationData -> navController.setGraph(R.navigation.registration_nav_graph, bundle)
      is OnboardingArgs -> navController.setGraph(R.navigation.onboarding_nav_graph, bundle)
      is UpgradeArgs -> navController.setGraph(R.navigation.upgrade_nav_graph, bundle)
    }
  }
}
