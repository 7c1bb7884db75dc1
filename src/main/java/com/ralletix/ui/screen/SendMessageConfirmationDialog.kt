/*
 * Asks the user to confirm sending a conversation message, showing a warning built from the
 * recipient's username in the navigation arguments. Choosing send dispatches a send input with
 * ignoreAdditionalContactMethods set to true. Choosing edit or cancelling sends a dismiss event on
 * the report state instead. The view model is scoped to the conversation navigation graph, so the
 * dialog shares that instance with the other destinations of the graph.
 */
package com.ralletix.ui.screen

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.ConversationViewModel
import unnamed.AlertDialogBuilder
import unnamed.BaseDialogFragment
import unnamed.ConversationArgs
import unnamed.ReportDismissEvent
import unnamed.contentView

class SendMessageConfirmationDialog : BaseDialogFragment() {

    companion object {
        const val initialState = 0
    }

    private val viewModel by navGraphViewModels<ConversationViewModel>(R.id.conversation_nav_graph) {
        defaultViewModelProviderFactory
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The message view is found inside the builder's content view and filled in before the
        // dialog is created.
        val builder = AlertDialogBuilder(baseActivity)
        builder.setTitle(R.string.confirm)

        val args by navArgs<ConversationArgs>()
        val message = getString(R.string.fragmentConversation_externalLinksWarning, args.username)

        builder.contentView.findViewById<TextView>(R.id.txtMessage).text = message
        // The method references fit the (DialogInterface, Int) signature of the button listeners.
        builder.setPositiveButton(R.string.send_anyway, ::onClickPositiveButton)
        builder.setNegativeButton(R.string.edit, ::onClickNegativeButton)
        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because the dialog is cancelable, back or an outside tap goes through onCancel and
        // counts the same as edit.
        isCancelable = true
    }

    private fun onClickPositiveButton(dialog: DialogInterface, which: Int) {
        // The dialog is dismissed before the send input is dispatched to the shared view model.
        dismiss()
        viewModel.dispatch(ReportInput.SendReport(ignoreAdditionalContactMethods = true))
    }

    private fun onClickNegativeButton(dialog: DialogInterface, which: Int) {
        dismissConfirmation()
    }

    override fun onCancel(dialog: DialogInterface) {
        dismissConfirmation()
    }

    /**
     * The edit button and cancellation both end here, so the view model is told the dialog closed
     * without a send.
     */
    fun dismissConfirmation() {
        viewModel.reportState.events.send(ReportDismissEvent())
        dismiss()
    }
}
