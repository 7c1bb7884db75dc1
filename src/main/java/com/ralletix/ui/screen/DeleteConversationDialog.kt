package com.ralletix.ui.screen

import android.app.Dialog
import android.os.Bundle
import androidx.navigation.navGraphViewModels
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.ConversationViewModel
import unnamed.AlertDialogBuilder
import unnamed.BaseDialogFragment

/**
 * Displays a warning that a conversation will be deleted.
 */
class DeleteConversationDialog : BaseDialogFragment() {

    /**
     * Scoped to the conversation nav graph so this dialog shares one ConversationViewModel
     * instance with the other destinations in that graph, and deleting acts on the conversation
     * they have loaded.
     */
    private val viewModel: ConversationViewModel by navGraphViewModels(R.id.conversation_nav_graph) {
        defaultViewModelProviderFactory
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialogBuilder(baseActivity).apply {
            setTitle(R.string.confirm)
            setMessage(R.string.dialog_tvDeleteMessage)
            // The alert dialog dismisses itself after either button, so the positive branch only
            // has to start the deletion.
            setPositiveButton(R.string.delete) { _, _ ->
                viewModel.messageLoader.deleteConversation()
            }
            setNegativeButton(R.string.cancel) { _, _ ->
                dismiss()
            }
        }.create()
    }
}
