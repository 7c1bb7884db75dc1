package com.ralletix.ui.screen

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ralletix.spareroomuk.R
import unnamed.ConversationViewModel3 as ConversationViewModel
import unnamed.delete
import unnamed.AlertDialogBuilder
import unnamed.BaseDialogFragment

/**
 * Displays a warning that a conversation will be deleted.
 */
class DeleteConversationDialog : BaseDialogFragment() {

    /** The conversation screen's view model, so deleting acts on the conversation it has loaded. */
    private val viewModel: ConversationViewModel by viewModels({ requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialogBuilder(baseActivity).apply {
            setTitle(R.string.confirm)
            setMessage(R.string.dialog_tvDeleteMessage)
            // The alert dialog dismisses itself after either button, so the positive branch only
            // has to start the deletion.
            setPositiveButton(R.string.delete) { _, _ ->
                viewModel.interactor.delete()
            }
            setNegativeButton(R.string.cancel) { _, _ ->
                dismiss()
            }
        }.create()
    }
}
