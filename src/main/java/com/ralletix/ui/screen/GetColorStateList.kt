package com.ralletix.ui.screen

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The colour state list of [id], as this fragment's context resolves it. */
fun Fragment.getColorStateList(@ColorRes id: Int): ColorStateList = ContextCompat.getColorStateList(requireContext(), id)!!
