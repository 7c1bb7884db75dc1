package com.ralletix.ui.screen

import androidx.fragment.app.Fragment
import unnamed.AnalyticsEventBus

/** Reports [event] to the app's analytics. */
fun Fragment.trackRegisterTypeEvent(event: RegisterTypeEvent) = AnalyticsEventBus.trackEvent(event)
