package com.ralletix.ui.screen

import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment

/** Runs [block] once this fragment's view has been laid out. */
fun Fragment.addOnCreateListener(block: () -> Unit) {
    requireView().doOnLayout { block() }
}
