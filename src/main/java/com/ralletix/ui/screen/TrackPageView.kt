package com.ralletix.ui.screen

import androidx.fragment.app.Fragment
import unnamed.AnalyticsEventBus

/** Reports this screen as viewed to the app's analytics. */
fun Fragment.trackPageView() = AnalyticsEventBus.trackFragmentScreen(this)
