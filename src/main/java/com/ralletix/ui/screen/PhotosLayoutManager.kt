/*
 * Lays photos out horizontally and, after every layout pass, has the fragment recompute its page
 * counter from the first visible photo.
 */
package com.ralletix.ui.screen

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PhotosLayoutManager(context: Context, private val parentFragment: AdvertDetailsFragment) : LinearLayoutManager(
    context, HORIZONTAL, false
) {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        parentFragment.updatePageNumber(RecyclerView.NO_POSITION)
    }
}
