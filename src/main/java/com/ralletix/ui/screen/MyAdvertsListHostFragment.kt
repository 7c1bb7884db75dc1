/*
 * Shows the user's adverts as tabbed pages. A ViewPager2 holding AdvertsPagerAdapter is linked to
 * a TabLayout by a TabLayoutMediator whose titles come from TabTitleProvider. Optional OpenArgs in
 * the fragment arguments can open the second tab directly, and onDestroyView undoes the pager and
 * mediator setup.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.ralletix.spareroomuk.R
import unnamed.AdvertsPagerAdapter
import unnamed.AndroidUtils
import unnamed.BindingFragment as HostBindingFragment
import unnamed.MyAdvertsHostBinding
import unnamed.OpenArgs
import unnamed.SerializableCompat
import unnamed.TabTitleProvider
import unnamed.applyInsets
import unnamed.setupToolbar

public final class MyAdvertsListHostFragment : HostBindingFragment<MyAdvertsHostBinding>() {
  private var tabLayoutMediator: TabLayoutMediator? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val inflated = MyAdvertsHostBinding.inflate(inflater, container, false)
    return bindView(inflated)
  }

  override fun onDestroyView() {
    binding.viewPager.adapter = null
    tabLayoutMediator?.detach()
    tabLayoutMediator = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.viewPager.adapter = AdvertsPagerAdapter(1, this)
    // Keeps one page on each side of the current one created offscreen.
    binding.viewPager.offscreenPageLimit = 1
    tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleProvider(28, this)).apply {
      attach()
    }

    // Any failure while reading or casting the args yields null, so a missing or malformed bundle
    // leaves the first tab selected.
    val openArgs = arguments?.let { bundle ->
      runCatching {
        if (AndroidUtils.isTiramisuOrLater()) {
          SerializableCompat.getArgs(bundle)
        } else {
          bundle.getSerializable("args") as? OpenArgs
        }
      }.getOrNull()
    } as OpenArgs?
    if (openArgs != null && openArgs.selectSecondTab) {
      // Runs after the adapter is set, and false jumps to the page without the smooth scroll
      // animation.
      binding.viewPager.setCurrentItem(1, false)
    }

    setupToolbar(view, getString(R.string.my_adverts))
    applyInsets(binding.root)
  }
}
