/*
 * Drives two inbox screens: one open conversation thread, and the paged conversation list. Each
 * keeps a mutable draft object that its actions change before a builder turns it into screen
 * state. In the thread model, actions such as send, delete, undelete and label removal set a draft
 * flag, render once, call a data access object, then re-render or report through toasts and
 * emitted events. The list model fills a PagedList in pages of 100, tracks selected ids, and moves
 * between loading, content, empty, error, logged-out and reloading modes. It keeps previousMode so
 * that a failed load can fall back to it.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralletix.spareroomuk.R
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import kotlinx.coroutines.coroutineScope
import com.ralletix.model.business.Conversation
import com.ralletix.model.business.OtherError as GenericErrorState

/**
 * Holds the state of one open conversation. Every coroutine action ends in one of two render
 * paths: buildDraftState when the thread is loaded, or updateScreenState for the loading,
 * signed-out, failed and no-selection screens.
 */
class ConversationViewModel(
    savedStateHandle: SavedStateHandle,
    private val builder: ConversationScreenBuilder,
    val conversationDao: AccountDao,
    private val conversationsListDao: ConversationMessageApi,
    val advertsDao: AccountDao,
    val singleAdvertDao: DependencyHolder,
    val userDao: ConfigReader,
    val sessionManager: SessionManager2,
    private val emailUtils: FeatureManager,
    val messageDao: ConversationMessageApi,
    private val notificationsPermission: PermissionRequest,
    private val eventsDao: FeatureManager,
    val remoteConfig: RemoteConfigReader,
    scope: ViewModelScope,
    mediatorLiveData: ErrorHandlerFactory = ErrorHandlerFactory(ScreenUpdate(FlagResolver.newScaffold(FeatureFlagProvider.createActionsState("")))),
) : BaseViewModel2(mediatorLiveData, scope = scope) {
    override val logTag = "ConversationHandler"

    companion object {
        /** Marks the message field [submitted] (an empty send) and redraws when [render]; [mask] marks defaulted arguments. */
        fun updateDraft(viewModel: ConversationViewModel, sending: Boolean = false, submitted: Boolean = false, render: Boolean = true, mask: Int = 0) {
            if (sending) viewModel.draft.isSending = true
            // Passes submitted to withError on every call, not only when it is true.
            viewModel.draft.messageInput = viewModel.draft.messageInput.withError(submitted)
            if (render) {
                // ThreadIdKey means a loaded thread, which only buildDraftState can draw, so that
                // case is rebuilt in a coroutine. Every other state goes through
                // updateScreenState, which throws for ThreadIdKey.
                if (viewModel.draft.state is ThreadIdKey) viewModel.launchInScope { viewModel.buildDraftState() } else viewModel.updateScreenState()
            }
        }
    }

    /**
     * Both lateinit properties are read by almost every action, so an action that runs before they
     * are assigned throws UninitializedPropertyAccessException.
     */
    lateinit var conversation: Conversation3
    lateinit var draft: ConversationDraft
    /**
     * Its contents are replaced wholesale by updateConversationData and never appended to.
     */
    val messageItems: ArrayList<Any> = arrayListOf()
    /**
     * The thread's labels. removeLabel edits this list and writes it back to the conversation, and
     * buildScreen receives it on every render.
     */
    val labels: ArrayList<String> = arrayListOf()
    /**
     * Carries the advert that runSuspended loads, passed to buildScreen on each render.
     */
    var filterState: FilterState4 = FilterState4()
    /** The photos picked for an attachment that are not sent yet. */
    val pendingAttachments: MutableList<android.net.Uri> = mutableListOf()

    /** Drops the photos picked on [screen] that are not sent yet. */
    fun cancelPhotoSelection(screen: PhotoSelectionScreen) {
        pendingAttachments.clear()
    }

    init {
        // Restoring saved state runs as a coroutine, so it may finish after construction returns.
        launchInScope { SavedStateExtensions(savedStateHandle).restore(this, mediatorLiveData) }
    }

    /**
     * Every action started from outside goes through this wrapper around the base model's launch.
     */
    fun launchInScope(block: suspend () -> Unit) {
        launch { block() }
    }

    /** Loads the open conversation again. */
    fun getConversation() = launchInScope { openConversation() }

    // region Coroutine actions
    suspend fun openConversation() {
        // The spinner screen is drawn before the refresh starts. Any failure in refresh, build or
        // flag update goes to showError. With two or more adverts the render scrolls to
        // ScrollTarget2; with one or none there is no scroll target.
        draft.state = Loading2
        updateScreenState()
        runCatching {
            runSuspended()
            buildDraftState(scrollTarget = if (conversation.adverts.size > 1) ScrollTarget2 else null)
            updateFlags()
        }.onFailure { showError(it) }
    }

    /**
     * Copies the incoming messages and labels into the existing lists before rendering, so
     * references held elsewhere stay valid.
     */
    suspend fun updateConversationData(data: ConversationData) {
        messageItems.clear()
        messageItems.addAll(data.messages)
        labels.clear()
        labels.addAll(data.labels)

        buildDraftState()
        updateFlags()
    }

    /**
     * Send flow: validate, mark sending, send, then branch on the result. Each return inside
     * runCatching leaves sendMessage itself, so only thrown exceptions reach the error block after
     * it.
     */
    suspend fun sendMessage(isReply: Boolean) {
        val result = runCatching {
            val text = draft.messageInput.text
            // Null or blank text marks the input with an error and makes no send call.
            if (text.isNullOrBlank()) {
                draft.messageInput = draft.messageInput.withError(true)
                buildDraftState()
                return
            }
            // With no advert there is nothing to send against, so the method returns without
            // rendering.
            val advertId = conversation.advert?.id ?: return
            // The sending flag is drawn before the network call so the screen shows progress while
            // it waits.
            draft.isSending = true
            buildDraftState()
            val sendResult = messageDao.sendMessage(advertId, text, isReply)
            // Logs "1" on success; otherwise logs the result's messageId, or an empty string when
            // there is none.
            analyticsTracker.logManualMessageSent(if (sendResult.isSuccess) "1" else sendResult.messageId ?: "")
            if (sendResult.isEmpty) {
                showToast(builder.getString(R.string.enter_message))
                draft.isSending = false
                buildDraftState()
                return
            }
            // A blocked send clears the sending state first, so the screen underneath the dialog
            // is no longer busy.
            if (sendResult.isBlocked) {
                draft.isSending = false
                buildDraftState()
                emit(OpenDialog(DialogMessage(builder.blockedMessage(conversation))))
                return
            }
            // Any other unsuccessful result becomes an exception, which lands in the
            // translated-error toast below.
            if (!sendResult.isSuccess) throw Exception()
            // The notifications prompt appears at most while the shown flag is unset. It needs a
            // signed-in user without the permission, and it records the prompt as shown before the
            // event is emitted.
            if (sessionManager.isSignedIn() && !notificationsPermission.isGranted() && !eventsDao.events.notificationsPromptShown) {
                eventsDao.markShown(AppPrompt.NOTIFICATIONS)
                emit(ShowPermissionPrompt(PermissionPrompt(NotificationsPrompt)))
            }
            draft.messageSent = true
            draft.isSending = false
            // A fresh input marked isSent replaces the typed text. The following refresh and
            // render then scroll to the newest message.
            draft.messageInput = MessageInputState(isSent = true)
            runSuspended()
            buildDraftState(scrollTarget = ScrollTarget2)
            updateFlags()
        }
        // The success path and the early returns end here, since only a thrown exception gives a
        // non-null value.
        val sendError = result.exceptionOrNull() ?: return
        // A failure while signed out shows the signed-out screen instead of a toast.
        if (!sessionManager.isSignedIn()) {
            draft.state = SignedOut
            updateScreenState()
            return
        }
        draft.isSending = false
        buildDraftState()
        val error = builder.translateError(sendError)
        val displayMessage = builder.getString(R.string.failedToSend)
        // A generic error uses the localized failedToSend text; any other translated error shows
        // its own message.
        showToast(if (error is GenericErrorState) displayMessage else error.message)
    }

    suspend fun undeleteConversation() {
        val result = runCatching {
            // The flag is drawn for exactly one render and reset before the call, because
            // buildDraftState has already used it.
            draft.isUndeleting = true
            buildDraftState()
            draft.isUndeleting = false
            // The list keys a thread by the other user's id joined to the advert id with an
            // underscore. A null advert gives the text "null" in the key.
            conversationsListDao.undeleteMessages(listOf(conversation.userId + "_" + conversation.advert?.id))
            updateFlags(isUndeleted = true, isDeleteState = true)
        }
        if (result.isSuccess) {
            // When the active view is the deleted folder, the restored thread no longer belongs
            // there, so the empty state is shown. Otherwise the thread is refreshed and redrawn.
            if (draft.isActive && draft.folder is FolderTypeDeleted) {
                showEmptyState()
            } else {
                runCatching {
                    runSuspended()
                    buildDraftState()
                }.onSuccess {
                    showToast(builder.getString(R.string.conversation_undeleted))
                }.onFailure {
                    // The undelete itself succeeded, so the toast is still shown when only the
                    // refresh fails.
                    showToast(builder.getString(R.string.conversation_undeleted))
                    showError(it)
                }
            }
        }
        result.exceptionOrNull()?.let {
            val error = builder.translateError(it)
            val displayMessage = builder.getString(R.string.failed_to_undelete_conversation)
            showToast(if (error is GenericErrorState) displayMessage else error.message)
            buildDraftState()
        }
    }

    suspend fun loadAutoReplyTemplates() {
        // Needs conversation.advert to be set. The !! sits outside runCatching, so a missing
        // advert throws to the caller instead of reaching the toast path.
        val ownerAdId = listOf(conversation.advert!!.id)
        val result = runCatching {
            // The loading flag is drawn for one render and reset before the templates request.
            draft.isLoadingTemplates = true
            buildDraftState()
            draft.isLoadingTemplates = false
            messageDao.getTemplates(ownerAdId).templates
        }
        result.exceptionOrNull()?.let {
            buildDraftState()
            val error = builder.translateError(it)
            val displayMessage = builder.getString(R.string.failed_to_load_auto_reply_templates)
            showToast(if (error is GenericErrorState) displayMessage else error.message)
        }
        // On failure the toast above has already been shown, so the method returns here.
        val templatesList = result.getOrElse { return }
        buildDraftState()
        // Opens the auto-reply sheet with the fetched templates and the advert id they were
        // requested for.
        emit(SessionArgsHolder(SheetRequest(ScreenArgsWrapper4(Payload(templatesList, ownerAdId, ScreenDefaults)), null)))
    }

    /**
     * Runs after an auto reply has been sent: it reports flags, shows a busy render, then
     * refreshes the thread.
     */
    suspend fun sendAutoReply(isConversationDeleted: Boolean) {
        updateFlags()
        draft.isLoadingTemplates = true
        buildDraftState()
        draft.isLoadingTemplates = false
        // The toast text is chosen before the refresh, so it is shown whichever way the refresh
        // ends.
        val successMessage = if (isConversationDeleted) {
            builder.getString(R.string.auto_reply_sent_conversation_deleted)
        } else {
            builder.getString(R.string.auto_reply_sent)
        }
        runCatching {
            runSuspended()
            buildDraftState(scrollTarget = ScrollTarget2)
        }.onSuccess {
            showToast(successMessage)
        }.onFailure {
            showToast(successMessage)
            showError(it)
        }
    }

    suspend fun removeLabel(label: String) {
        try {
            // The first render marks the label as being removed. The local list changes only after
            // the server call returns.
            buildDraftState(removingLabel = label)
            // The server call is wrapped in runWithMinimumDelay with 500 ms.
            runWithMinimumDelay(500L) { conversationDao.removeLabel(conversation, label) }
            labels.removeIf { it == label }
            conversation.setLabels(labels)
            updateFlags()
        } catch (e: Exception) {
            val error = builder.translateError(e)
            val displayMessage = builder.getString(R.string.failed_to_remove_label)
            showToast(if (error is GenericErrorState) displayMessage else error.message)
        }
        // Runs after both success and failure, so the removal marker is always cleared.
        buildDraftState()
    }

    suspend fun deleteConversation() {
        val result = runCatching {
            // Without a usable advert the delete sheet is shown instead of deleting
            if (conversation.adverts.all { it.isArchived }) {
                val advert = conversation.advert
                // In the all-archived case, deletion goes ahead only when the current advert
                // exists, is the user's own and is archived. In every other case the sheet opens,
                // and the return skips the result handling below.
                if (advert == null || !advert.isOwn || conversation.advert?.isArchived != true) {
                    emit(SessionArgsHolder(SheetRequest(ContextWrapper2(ScreenDefaults), null)))
                    return
                }
            }
            draft.isDeleting = true
            buildDraftState()
            draft.isDeleting = false
            // The list's key of a thread: the other user's id and the advert's.
            conversationsListDao.deleteMessages(listOf(conversation.userId + "_" + conversation.advert?.id))
            // Back navigation is emitted before the deletion flags.
            navigate(NavigateBack)
            updateFlags(isDeleted = true, isDeleteState = true)
        }
        if (result.isSuccess) {
            // Mirrors undelete. Deleting from any non-deleted folder while active leaves nothing
            // to show, so the empty state replaces the thread.
            if (draft.isActive && draft.folder !is FolderTypeDeleted) {
                showEmptyState()
            } else {
                runCatching {
                    runSuspended()
                    buildDraftState()
                }.onSuccess {
                    showToast(builder.getString(R.string.conversation_deleted))
                }.onFailure {
                    // The deletion succeeded, so its toast is shown even when the refresh fails.
                    showToast(builder.getString(R.string.conversation_deleted))
                    showError(it)
                }
            }
        }
        result.exceptionOrNull()?.let {
            val error = builder.translateError(it)
            val displayMessage = builder.getString(R.string.failed_to_delete_conversation)
            showToast(if (error is GenericErrorState) displayMessage else error.message)
            buildDraftState()
        }
    }
    // endregion

    // region Core ViewModel operations
    suspend fun runSuspended() = coroutineScope {
        conversationDao.refresh(conversation)
        // The advert shown beside the conversation: the offered advert the thread is about.
        filterState.advert = conversation.advert?.let { advert ->
            kotlinx.coroutines.withContext(CoroutineDispatchers.background) { runCatching { singleAdvertDao.loadOffered(advert.id).getAdvert() }.getOrNull() }
        }
    }

    /**
     * The signed-out check comes before translation, so a signed-out user never sees an error
     * screen.
     */
    fun showError(error: Throwable) {
        draft.state = if (!sessionManager.isSignedIn()) {
            SignedOut
        } else {
            Failed(builder.translateError(error))
        }
        updateScreenState()
    }

    /**
     * Marks the draft as a loaded thread, builds the full screen from the draft, conversation,
     * advert and labels, and publishes it.
     */
    suspend fun buildDraftState(removingLabel: String? = null, scrollTarget: MessageTarget? = null) {
        draft.state = ThreadIdKey(conversation.threadId)
        val screen = builder.buildScreen(draft, draft.isActive, conversation, filterState, labels, removingLabel, scrollTarget)
        updateState(screenState = ScreenUpdate(screen))
        // After publishing, the input is replaced by its consumed() form and messageSent is reset.
        // One-shot markers such as "just sent" therefore appear in a single render only.
        draft.messageInput = draft.messageInput.consumed()
        draft.messageSent = false
    }

    /**
     * Builds a scaffold for each state that is not a loaded thread. ThreadIdKey throws here, so
     * callers use buildDraftState for that state.
     */
    fun updateScreenState() {
        updateState(
            screenState = ScreenUpdate(
                when (val state = draft.state) {
                    // The same blank scaffold the constructor uses as its default screen.
                    Initial -> FlagResolver.newScaffold(FeatureFlagProvider.createActionsState(""))
                    is Loading2 -> FlagResolver.newScaffold(
                        builder.buildTopBar(draft.isActive),
                        listOf(CircularProgressItem(R.color.orient_to_tower_gray, StrokeWidths.standard, CornerSizes.large, true, false, 16))
                    )
                    is SignedOut -> FlagResolver.newScaffold(
                        builder.buildTopBar(draft.isActive),
                        listOf(
                            Backoff.emptyState(
                                R.drawable.ic_messages,
                                builder.getString(R.string.make_app_your_own),
                                builder.getString(R.string.create_account_description),
                                isFullScreen = true,
                                onActionPressed = Buttons.primary(
                                    builder.getString(R.string.register),
                                    AdvertViewModelBase.wrapValue(RegisterClicked)
                                ),
                                onSecondaryActionPressed = Buttons.secondary(
                                    builder.getString(R.string.log_in),
                                    onClick = AdvertViewModelBase.wrapValue(LogInClicked)
                                )
                            )
                        )
                    )
                    is Failed -> with(state.error) {
                        // The failed screen takes its icon, title and message from the translated
                        // error and offers Retry.
                        FlagResolver.newScaffold(
                            builder.buildTopBar(draft.isActive),
                            listOf(
                                Backoff.emptyState(
                                    icon,
                                    title,
                                    message,
                                    isFullScreen = true,
                                    onActionPressed = Buttons.primary(
                                        builder.getString(R.string.retry),
                                        AdvertViewModelBase.wrapValue(RetryClicked)
                                    )
                                )
                            )
                        )
                    }
                    is NoSelection -> FlagResolver.newScaffold(
                        FeatureFlagProvider.createActionsState(""),
                        listOf(
                            Backoff.emptyState(
                                R.drawable.ic_list,
                                builder.getString(R.string.nothing_selected),
                                builder.getString(R.string.choose_conversation_info),
                                isFullScreen = true
                            )
                        )
                    )
                    is ThreadIdKey -> throw NotImplementedError()
                }
            )
        )
    }

    /**
     * Used when the active view no longer contains this thread after a delete or undelete.
     */
    fun showEmptyState() {
        draft.state = NoSelection
        updateScreenState()
    }

    fun showToast(message: String) {
        emit(ShowToast(message))
    }

    /**
     * Only these three booleans leave the model as flags; every argument defaults to false, so a
     * plain call reports no change.
     */
    private fun updateFlags(isDeleted: Boolean = false, isUndeleted: Boolean = false, isDeleteState: Boolean = false) {
        emit(FlagsUpdate(UiFlags(isDeleted, isUndeleted, isDeleteState)))
    }
    // endregion

}

/**
 * Handles the conversation list: paging, filter, selection, and bulk reply, delete and undelete.
 * Each action sets draft fields, calls render, and reports through sendEvent messages or
 * detail-pane updates.
 */
class ConversationDelegate(
    private val notificationUtils: NotificationUtils,
    private val conversationListDao: ConversationDao,
    private val userDao: UserDao,
    private val messageDao: ConversationDao,
    private val sessionManager: SessionManager,
    private val builder: ConversationListUiBuilder,
    private val app: Application,
    scope: ViewModelScope,
    savedStateHandle: SavedStateHandle,
    mediatorLiveData: UiStateMediator = UiStateMediator(
        ConversationListStateChanged(
            ConversationListUiState(
                TopBarFactory.create(
                    TopBarNavigation.DRAWER,
                    TextValue3.fromRes(builder.titleRes()),
                    DefaultTopBarActions,
                ),
                builder.initialContent(),
            )
        )
    ),
) : BaseViewModel2(mediatorLiveData, scope = scope) {
    /**
     * Restored inside a launched task in init, so any method that reads it before that task
     * finishes throws.
     */
    lateinit var draft: ConversationListDraft
    private val screenTag = "ConversationListHandler"

    /** The list request's defaults, service and client. */
    val api get() = conversationListDao.listApi

    /**
     * The backing list that pagedList fills. render, the selection checks and showResult all read
     * it directly.
     */
    private val conversations = ArrayList<Conversation4>()
    /**
     * Pages of 100 rows, identified by conversation id.
     */
    private val pagedList = PagedList(conversations, 100, true) { conversation: Conversation4 -> conversation.id }

    init {
        // Maps a page offset to a request run on the background dispatcher. The page size 100
        // matches the PagedList.
        pagedList.source = { offset ->
            kotlinx.coroutines.withContext(CoroutineDispatchers.background) {
                conversationListDao.conversationsOf(ViewTextChangeHandler(3, this@ConversationDelegate).invoke(offset, 100) as com.ralletix.model.business.ConversationListRestResponse)
            }
        }
        launchTask {
            draft = ConversationListDraft.restore(savedStateHandle, mediatorLiveData)
        }
    }

    /**
     * Clears the selection and saves the current mode as previousMode before switching to loading,
     * so a failed load can restore the screen that was showing.
     */
    suspend fun applyFilter(filter: ConversationFilter) {
        draft.selectedIds.clear()
        draft.filter = filter
        saveMode()
        showLoading()
        loadConversations(true)
    }

    suspend fun bulkReply() {
        handleEvent(BulkReplyClicked)
        // A single conversation is selected implicitly
        if (conversations.size == 1) {
            draft.selectedIds.add(conversations.first().id)
            render()
        }
        // Only ids that match loaded rows count, so stale ids in selectedIds are ignored here. The
        // messages below still use selectedIds.size.
        val selected = conversations.filter { draft.selectedIds.contains(it.id) }
        if (selected.isEmpty()) {
            showMessage(builder.getString(R.string.select_messages))
            return
        }
        when {
            // Branch order matters. All replied comes first, then all closed, then any mix of the
            // two. For example, one replied and one closed row reaches the third branch, gets a
            // message for 2 and clears the selection. The closed branch keeps the selection.
            selected.all { it.isReplied } -> {
                showMessage(builder.bulkReplyMessage(draft.selectedIds.size, false))
                draft.selectedIds.clear()
                render()
            }
            selected.all { it.isClosed } -> {
                val message = if (draft.selectedIds.size == 1) {
                    builder.getString(R.string.conversation_already_closed)
                } else {
                    builder.getString(R.string.conversations_already_closed)
                }
                showMessage(message)
                render()
            }
            selected.all { it.isReplied || it.isClosed } -> {
                showMessage(builder.bulkReplyMessage(draft.selectedIds.size, false))
                draft.selectedIds.clear()
                render()
            }
            else -> {
                // Templates are requested with each row's templateKey, and the same keys go to the
                // bulk reply route.
                val ids = selected.map { it.templateKey }
                draft.isBulkReplyLoading = true
                render()
                draft.isBulkReplyLoading = false
                runCatching { messageDao.getTemplates(ids).get() }
                    .onSuccess { templates ->
                        render()
                        sendEvent(NavigationEvent2(NavigationTarget(BulkReplyRoute(BulkReplyArgs(templates, ids, InboxOrigin)), null)))
                    }
                    .onFailure { throwable ->
                        render()
                        val fallback = builder.getString(R.string.failed_to_load_auto_reply_templates)
                        showMessage(builder.errorHandler.toMessage(throwable, fallback).text)
                    }
            }
        }
    }

    /**
     * The message is built before the selection is cleared because its count comes from
     * selectedIds.size.
     */
    suspend fun onBulkReplyResult(closed: Boolean) {
        draft.isBulkReplyLoading = true
        render()
        draft.isBulkReplyLoading = false
        val message = builder.bulkReplyMessage(draft.selectedIds.size, closed)
        val openConversationId = draft.openConversationId
        // On a tablet, if the open conversation was among the selected ones, the detail pane
        // switches to the removed pane.
        if (openConversationId != null && DeviceUtils.isTablet(app) && draft.selectedIds.any { it == openConversationId }) {
            updateDetailPane(RemovedConversationPane(openConversationId))
        }
        draft.selectedIds.clear()
        runCatching { loadPage(true) }
            .onSuccess {
                showMessage(message)
                showResult()
            }
            .onFailure { throwable ->
                showMessage(message)
                showError(throwable)
            }
    }

    suspend fun deleteSelected() {
        handleEvent(DeleteClicked)
        // A single conversation is selected implicitly
        if (conversations.size == 1) {
            draft.selectedIds.add(conversations.first().id)
            render()
        }
        val selected = conversations.filter { draft.selectedIds.contains(it.id) }
        if (selected.isEmpty()) {
            showMessage(builder.formatString(R.string.select_messages))
            return
        }
        // If no selected row is deletable, a route explaining that is opened and nothing is
        // deleted.
        if (selected.none { it.isDeletable }) {
            sendEvent(NavigationEvent2(NavigationTarget(DeleteNotAllowedRoute(InboxOrigin), null)))
            return
        }
        val deletable = selected.filter { it.isDeletable }
        runCatching {
            draft.isDeleting = true
            render()
            draft.isDeleting = false
            // Only deletable rows are sent, keyed as userId_advertId.
            conversationListDao.deleteMessages(deletable.map { "${it.userId}_${it.advertId}" })
            handleEvent(ConversationsDeleted)
            val deletedIds = deletable.map { it.id }
            // Only the deleted ids leave the selection, so non-deletable rows stay selected.
            draft.selectedIds.removeIf { deletedIds.contains(it) }
            runCatching { loadPage(true) }
                .onSuccess {
                    // The deletion succeeded, so the count message is shown whether or not the
                    // reload works.
                    showMessage(builder.deletedMessage(deletable.size))
                    showResult()
                }
                .onFailure { throwable ->
                    showMessage(builder.deletedMessage(deletable.size))
                    showError(throwable)
                }
        }.onFailure { throwable ->
            val message = if (deletable.size == 1) {
                builder.errorHandler.toMessage(throwable, builder.getString(R.string.failed_to_delete_conversation)).text
            } else {
                builder.errorHandler.toMessage(throwable, builder.getString(R.string.failed_to_delete_conversations)).text
            }
            showMessage(message)
            render()
        }
    }

    suspend fun undeleteSelected() {
        handleEvent(UndeleteClicked)
        // A single conversation is selected implicitly
        if (conversations.size == 1) {
            draft.selectedIds.add(conversations.first().id)
            render()
        }
        val selected = conversations.filter { draft.selectedIds.contains(it.id) }
        if (selected.isEmpty()) {
            showMessage(builder.formatString(R.string.select_messages))
            return
        }
        runCatching {
            draft.isUndeleting = true
            render()
            draft.isUndeleting = false
            // Every selected row is sent; there is no deletable-style filter here, and the whole
            // selection is cleared afterwards.
            conversationListDao.undeleteMessages(selected.map { "${it.userId}_${it.advertId}" })
            draft.selectedIds.clear()
            runCatching { loadPage(true) }
                .onSuccess {
                    showMessage(builder.undeletedMessage(selected.size))
                    showResult()
                }
                .onFailure { throwable ->
                    showMessage(builder.undeletedMessage(selected.size))
                    showError(throwable)
                }
        }.onFailure { throwable ->
            val message = if (selected.size == 1) {
                builder.errorHandler.toMessage(throwable, builder.getString(R.string.failed_to_undelete_conversation)).text
            } else {
                builder.errorHandler.toMessage(throwable, builder.getString(R.string.failed_to_undelete_conversations)).text
            }
            showMessage(message)
            render()
        }
    }

    suspend fun onConversationResult(result: ConversationDetailResult) {
        // Results from the detail screen are applied only while the list shows content.
        if (draft.mode !is ContentMode) {
            return
        }
        showLoading()
        if (result.clearSelection) {
            // Drops the open conversation from the selection before forgetting it.
            draft.selectedIds.removeIf { it == draft.openConversationId }
            draft.openConversationId = null
        }
        if (result.wasDeleted) {
            showMessage(builder.getString(R.string.conversation_deleted))
        }
        runCatching { loadPage(true) }
            .onSuccess {
                draft.isRefreshing = false
                showResult()
            }
            .onFailure { throwable ->
                draft.isRefreshing = false
                // A cancelled load is not shown as an error screen.
                if (throwable !is CancellationException) {
                    showError(throwable)
                }
            }
    }

    suspend fun loadPage(refresh: Boolean) {
        // pagedList.load(refresh) runs inside coroutineScope.
        coroutineScope {
            pagedList.load(refresh)
        }
    }

    suspend fun loadConversations(refresh: Boolean) {
        runCatching { loadPage(refresh) }
            .onSuccess {
                draft.isRefreshing = false
                if (refresh) {
                    // A refresh sets a one-shot scroll to top, which render clears after its first
                    // use.
                    draft.pendingScroll = ScrollToTop
                }
                showResult()
            }
            .onFailure { throwable ->
                draft.isRefreshing = false
                draft.isLoadingMore = false
                handleLoadError(throwable)
            }
    }

    suspend fun reload() {
        // The mode is set to ReloadingMode before saveMode, so previousMode also becomes
        // ReloadingMode. A failed reload then reaches showError through handleLoadError.
        draft.mode = ReloadingMode
        render()
        saveMode()
        loadConversations(true)
    }

    fun updateDetailPane(pane: DetailPane) {
        val isTablet = DeviceUtils.isTablet(app)
        // The event carries the pane, whether the device is a tablet, and the current filter's
        // list type.
        sendEvent(DetailPaneEvent(DetailPaneUpdate(pane, isTablet, draft.filter.listType)))
    }

    suspend fun render() {
        val state = builder.buildUiState(draft, conversations)
        setState(ConversationListStateChanged(state))
        // pendingScroll is cleared after each render, so a scroll request applies once.
        draft.pendingScroll = null
    }

    fun saveMode() {
        draft.previousMode = draft.mode
    }

    suspend fun showResult() {
        // An empty backing list after loading picks the empty screen; any rows pick content.
        when (conversations.isEmpty()) {
            true -> showEmpty()
            false -> showContent()
        }
    }

    suspend fun showEmpty() {
        draft.mode = EmptyMode
        render()
        // On a tablet with no open conversation, the detail pane also shows the empty inbox.
        if (draft.openConversationId == null && DeviceUtils.isTablet(app)) {
            updateDetailPane(EmptyInboxPane)
        }
    }

    suspend fun showError(throwable: Throwable) {
        draft.mode = ErrorMode(builder.errorHandler.toErrorState(throwable))
        // The rows are cleared so the error screen is not drawn over stale data.
        conversations.clear()
        render()
    }

    suspend fun showLoading() {
        draft.mode = LoadingMode
        // Sets isRefreshing; the load callbacks reset it when the load ends.
        draft.isRefreshing = true
        render()
    }

    fun showMessage(text: String) {
        sendEvent(ShowMessageEvent(text))
    }

    suspend fun showContent() {
        draft.mode = ContentMode
        render()
        // On a tablet with nothing open, the detail pane shows the no-selection pane.
        if (draft.openConversationId == null && DeviceUtils.isTablet(app)) {
            updateDetailPane(NoSelectionPane)
        }
    }

    override val logTag: String get() = screenTag

    suspend fun toggleSelection(id: String) {
        // removeIf returns true when the id was present, so an unselected id is added instead;
        // each call toggles one id.
        if (!draft.selectedIds.removeIf { it == id }) {
            draft.selectedIds.add(id)
        }
        render()
    }

    fun launchTask(block: suspend () -> Unit) {
        launch(block = { block() })
    }

    suspend fun handleLoadError(throwable: Throwable) {
        // A logged-out session takes priority over every other failure and clears the rows.
        if (!sessionManager.isLoggedIn()) {
            draft.mode = LoggedOutMode
            conversations.clear()
            render()
            return
        }
        // A failed reload has no earlier screen to keep, so it shows the full error screen.
        if (draft.mode is ReloadingMode) {
            showError(throwable)
            return
        }
        // Keep the previous screen and only report the failure
        draft.mode = draft.previousMode
        render()
        val fallback = builder.getString(R.string.failed_to_load_conversations)
        showMessage(builder.errorHandler.toMessage(throwable, fallback).text)
    }
}
