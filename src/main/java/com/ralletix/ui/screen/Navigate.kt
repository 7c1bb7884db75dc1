package com.ralletix.ui.screen

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/** Navigates with this fragment's navigation controller to [destinationId], with [args] and [navOptions]. */
fun Fragment.navigate(@IdRes destinationId: Int, args: Bundle?, navOptions: NavOptions?) {
    findNavController().navigate(destinationId, args, navOptions)
}
