/*
 * Shows the room-wanted areas Compose screen with a fragment-scoped view model. The view model
 * loads areas once the view exists. Navigation events then navigate up.
 */
package com.ralletix.ui.roomWantedAreas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import unnamed.contentView
import unnamed.observeNavigation
import unnamed.BaseFragment as BaseRoomWantedAreasFragment
import com.ralletix.ui.roomWantedAreas.RoomWantedAreasViewModel

class RoomWantedAreasFragment : BaseRoomWantedAreasFragment() {

    private val viewModel: RoomWantedAreasViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return contentView(requireContext()) {
            RoomWantedAreasScreen(viewModel = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on each view creation, including returns from the back stack, so the areas are
        // requested again every time.
        viewModel.loadAreas(null)
        observeNavigation { findNavController().navigateUp() }
    }
}
