/*
 * Asks the user to confirm deleting a label, in a bottom sheet that reuses the info sheet layout
 * and fills in its toolbar, description and action button in onViewCreated. The close and delete
 * handlers are separate listener objects that are given this sheet. onDestroyView clears the
 * action button's listener before the base class tears down the view.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.ralletix.spareroomuk.R
import unnamed.BaseBottomSheet
import unnamed.DeleteLabelBottomSheetArgs
import unnamed.DeleteLabelClickListener
import unnamed.DeleteLabelCloseListener
import unnamed.InfoBottomSheetBinding
import unnamed.setIcon
import unnamed.setOnCloseListener
import unnamed.setTitle
import unnamed.stringOf

class DeleteLabelBottomSheet : BaseBottomSheet<InfoBottomSheetBinding>() {

    private val args: DeleteLabelBottomSheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return setupBinding(InfoBottomSheetBinding.inflate(inflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setTitle(stringOf(R.string.confirm))
            toolbar.setOnCloseListener(DeleteLabelCloseListener(this@DeleteLabelBottomSheet))

            txtDescription.setText(R.string.delete_label_confirmation)

            btnAction.setTitle(stringOf(R.string.delete_label))
            btnAction.setIcon(R.drawable.ic_delete_outline)
            btnAction.setOnClickListener(DeleteLabelClickListener(this@DeleteLabelBottomSheet))
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // Drops the listener so the button no longer refers to this sheet once its view is
            // gone.
            btnAction.setOnClickListener(null)
            super.onDestroyView()
        }
    }
}
