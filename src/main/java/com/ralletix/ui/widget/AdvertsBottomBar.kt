/*
 * A compound bottom bar that inflates its children from AdvertsBottomBarBinding into itself at
 * construction and exposes them through binding.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.AdvertsBottomBarBinding

class AdvertsBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    val binding: AdvertsBottomBarBinding = AdvertsBottomBarBinding
        .inflate(LayoutInflater.from(context), this)
}
