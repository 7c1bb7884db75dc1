package com.ralletix.ui.screen

import unnamed.hide
import unnamed.show

/** Shows the state step's loading indicator until the states arrive. */
fun RegisterStateFragment.showLoading() = binding.progressBar.show()

fun RegisterStateFragment.hideLoading() = binding.progressBar.hide()
