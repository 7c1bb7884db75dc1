/*
 * Hosts a Compose screen that receives this fragment and exposes one integer of snapshot state to
 * it.
 */
package com.ralletix.ui.sfm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.BaseFragment
import unnamed.ComposableBlock
import unnamed.ComposeConstants
import unnamed.ComposeSupport
import unnamed.FragmentScreenContent
import androidx.compose.runtime.mutableIntStateOf

class SfmHostFragment : BaseFragment() {

    @JvmField
    val hostState = mutableIntStateOf(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        val content = FragmentScreenContent(6, this)
        val block = ComposableBlock(-320787459, content, true)
        val view = ComposeView(context)
        ComposeSupport.applyContent(
            -1927036967,
            true,
            ComposeSupport.createContent(view, ComposeConstants.defaultStrategy, block),
            view
        )
        return view
    }
}
