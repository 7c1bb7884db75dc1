/*
 * Hosts the conversation screen in Compose and carries out what it asks of its host: dialogs,
 * bottom sheets, toasts, navigation and other activities. The screen's events reach
 * onConversationEvent through an observer registered in onViewCreated. Navigation requests go
 * through onNavRequested, which picks the primary or secondary nav host from the ConversationArgs
 * stored under "args". Results from other screens come back through activity-scoped view models
 * and a fragment-result listener on the activity's fragment manager, all observed with the view's
 * lifecycle so they stop when the view is destroyed.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import com.ralletix.spareroomuk.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import unnamed.BaseNavFragment
import unnamed.BlockViewModel
import unnamed.ContactViewModel
import unnamed.ConversationArgs
import unnamed.ConversationScreen
import unnamed.ConversationViewModel3 as ConversationViewModel
import unnamed.InboxViewModel
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.PrimaryNavHost
import unnamed.ReportViewModel
import unnamed.SecondaryNavHost
import unnamed.SystemUtils
import unnamed.uploadPhotoAttachments
import android.content.Intent
import android.widget.Toast
import unnamed.ConversationOpenUrl
import unnamed.ConversationStartIntent
import unnamed.ErrorHandler2
import androidx.navigation.fragment.findNavController
import unnamed.AppViewModel4
import unnamed.DeleteKey
import unnamed.ItemKey
import unnamed.NavigateBack
import unnamed.ShowToast
import unnamed.ConversationConfirmSend
import unnamed.ConversationShowLabels
import unnamed.ConversationShowNotes
import unnamed.ExternalLinksDialog
import unnamed.FirstActionEvent
import unnamed.send
import unnamed.NotesBottomSheet
import unnamed.setArgs
import unnamed.show

class ConversationFragment : BaseNavFragment() {
    /**
     * Held as Lazy objects rather than delegated; each view model is only obtained when its value
     * is read.
     */
    val eventsViewModel = activityViewModels<unnamed.EventChannel>()
    internal val sessionViewModel = activityViewModels<unnamed.ObservableViewModel>()

    /**
     * Scoped to this fragment, unlike the others here, which come from the activity and are shared
     * with its other screens.
     */
    val conversationViewModel by viewModels<ConversationViewModel>()

    private val inboxViewModel by activityViewModels<InboxViewModel>()

    private val contactViewModel by activityViewModels<ContactViewModel>()

    private val reportViewModel by activityViewModels<ReportViewModel>()

    private val blockViewModel by activityViewModels<BlockViewModel>()

    /** What the options sheet opened from here hands back. */
    private val sheetActionsViewModel by activityViewModels<unnamed.SheetActionsViewModel>()

    /** Hands back the choice made on the external-links warning. */
    private val externalLinksViewModel by activityViewModels<AppViewModel4>()

    /**
     * The picker hands back an empty list when cancelled; whatever comes back goes to
     * uploadPhotoAttachments.
     */
    private val attachmentLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris -> conversationViewModel.uploadPhotoAttachments(uris) }

    /** Opens a link of the conversation in the in-app web view. */
    val webViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Needs arguments holding a ConversationArgs under "args". requireArguments throws
     * IllegalStateException when there are none, and args!! throws NullPointerException when the
     * entry is missing, unreadable or of another type, since runCatching maps failures to null.
     */
    fun resolveNavDestination(): NavController {
        val bundle = requireArguments()
        val args = runCatching {
            if (SystemUtils.isAndroidTiramisuOrLater()) {
                bundle.getSerializable("args", ConversationArgs::class.java)
            } else {
                bundle.getSerializable("args") as? ConversationArgs
            }
        }.getOrNull()

        return if (args!!.usePrimaryNavHost) getDestination(PrimaryNavHost) else getDestination(SecondaryNavHost)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ConversationScreen(
                uiConfig = uiConfig,
                conversationViewModel = conversationViewModel,
                inboxViewModel = inboxViewModel,
                contactViewModel = contactViewModel,
                reportViewModel = reportViewModel,
                blockViewModel = blockViewModel,
                attachmentLauncher = attachmentLauncher,
                onNavRequested = ::onNavRequested,
            )
        }
    }

    override fun onDestroyView() {
        // Clears the back-press handler before the base class tears the view down.
        setBackPressHandler(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back press finishes the whole activity instead of popping this screen.
        setupBackPress(onBackPressed = { activity?.finish() })

        // The flag is cleared before reloading so each time it is set triggers one reload: true
        // fetches the conversation and leaves the flag false, so a later view creation skips it
        // unless it is set again.
        val reload = shouldReload
        shouldReload = false
        if (reload) {
            conversationViewModel.interactor.getConversation()
        }
        conversationViewModel.interactor.observeInfo(viewLifecycleOwner, ::onConversationEvent)
        // "Send anyway" on the external-links warning sends the message as it stands.
        externalLinksViewModel.cache.observe(viewLifecycleOwner) { if (it == FirstActionEvent) conversationViewModel.interactor.send() }
        // An auto-reply sent from the options sheet.
        sheetActionsViewModel.actions.observe(viewLifecycleOwner) { action ->
            if (action is unnamed.AutoReplyEvent) conversationViewModel.interactor.launchInScope { conversationViewModel.interactor.sendAutoReply(action.enabled) }
        }
        // The notes sheet hands back the notes it saved.
        requireActivity().supportFragmentManager.setFragmentResultListener("notes_key", viewLifecycleOwner) { _, result ->
            conversationViewModel.interactor.conversation.notes = result.getString("notes")
        }
    }

    /** Does what the conversation screen asks of its host. */
    private fun onConversationEvent(event: Any?) {
        // There is no else branch, so events that match no case are ignored. ItemKey(DeleteKey)
        // matches by equality, not by type.
        when (event) {
            // Delete on the top bar asks first.
            ItemKey(DeleteKey) -> DeleteConversationDialog().show(childFragmentManager, "DeleteConversationDialog")
            // Pops the back stack of this fragment's own nav controller.
            NavigateBack -> findNavController().popBackStack()
            is ShowToast -> Toast.makeText(requireContext(), event.message.toString(), Toast.LENGTH_SHORT).show()
            is ConversationConfirmSend -> ExternalLinksDialog().setArgs(event.args, null).show(this, "ExternalLinksDialog")
            // The auto-reply templates open on the options sheet.
            is unnamed.SessionArgsHolder -> (event.args.attachment as? unnamed.ScreenArgsWrapper4)?.let {
                // Reached only when the attachment is a ScreenArgsWrapper4; otherwise the event
                // does nothing.
                unnamed.ConversationsOptionsBottomSheet().setArgs(it.args, null).show(this, "ConversationsOptionsBottomSheet")
            }
            is unnamed.ConversationOpenAdvert -> onNavRequested(R.id.advert_details_nav_graph, event.args)
            is unnamed.ConversationOpenProfile -> onNavRequested(R.id.profile_nav_graph, event.args)
            is ConversationShowLabels -> LabelsBottomSheet().setArgs(event.args, null).show(childFragmentManager, "LabelsBottomSheet")
            is ConversationShowNotes -> NotesBottomSheet().setArgs(event.args, null).apply {
                // Adds the thread id to the arguments setArgs gave the sheet; requireArguments
                // throws if it left none.
                requireArguments().putString("thread_id", conversationViewModel.interactor.conversation.threadId)
            }.show(this, "NotesBottomSheet")
            // A link of the site's own opens in the app's web view; any other starts its intent.
            is ConversationOpenUrl -> startActivity(Intent(requireContext(), SRWebViewActivity::class.java).putExtra("url", event.url))
            is ConversationStartIntent -> try {
                // Started on the context rather than through the fragment.
                requireContext().startActivity(event.intent)
            } catch (e: Exception) {
                // No activity to handle it: passed to the error handler instead of crashing.
                ErrorHandler2(1).invoke(e)
            }
        }
    }

    /** The host's options menu, which shows the conversation's actions; none while the screen is not attached. */
    fun optionsMenu(): OptionsMenu? = activity?.let(::OptionsMenu)

    /**
     * refresh makes the activity rebuild its options menu, so the menu callbacks run again.
     */
    class OptionsMenu(private val activity: android.app.Activity) {
        fun refresh() = activity.invalidateOptionsMenu()
    }

    override fun onNavRequested(destinationId: Int, args: Any?) {
        // The nav host is resolved on each request, so every navigation needs the ConversationArgs
        // that resolveNavDestination requires.
        navigate(destinationId, args, resolveNavDestination(), null)
    }
}
