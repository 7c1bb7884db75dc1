/*
 * Hosts a NavHostFragment running the picture gallery graph, with the intent extras passed
 * straight through as the start destination's arguments, which may be null.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.spareroomuk.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityNavHostBinding
import unnamed.BaseActivity
import unnamed.InjectionListener

@AndroidEntryPoint
public final class PictureGalleryActivity : BaseActivity() {

  public companion object {}

  init {
    // Context-available listeners fire before onCreate(), so this runs before the graph is set.
    addOnContextAvailableListener(InjectionListener(this, 2))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val inflated = ActivityNavHostBinding.inflate(layoutInflater)
    setContentView(bindView(inflated))
    (binding as ActivityNavHostBinding).navHost.getFragment<NavHostFragment>().navController
      .setGraph(R.navigation.picture_gallery_nav_graph, intent.extras)
  }
}
