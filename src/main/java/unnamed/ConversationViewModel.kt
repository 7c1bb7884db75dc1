package unnamed

import com.ralletix.spareroomuk.R
import kotlinx.coroutines.coroutineScope

class ConversationViewModel(
    savedStateHandle: SavedStateHandle,
    private val builder: ConversationScreenBuilder,
    private val conversationDao: AccountDao,
    private val conversationsListDao: ConversationMessageApi,
    private val advertsDao: AccountDao,
    private val singleAdvertDao: DependencyHolder,
    private val userDao: ConfigReader,
    private val sessionManager: SessionManager2,
    private val emailUtils: FeatureManager,
    private val messageDao: ConversationMessageApi,
    private val notificationsPermission: PermissionRequest,
    private val eventsDao: FeatureManager,
    private val remoteConfig: RemoteConfigReader,
    scope: ViewModelScope,
    mediatorLiveData: ErrorHandlerFactory = ErrorHandlerFactory(ScreenUpdate(UiNode.KEY_FACTORY.newScaffold(FeatureFlagProvider.createActionsState()))),
) : BaseViewModel2<UiNode>(mediatorLiveData, scope = scope) {
    override val tag = "ConversationHandler"

    lateinit var conversation: Conversation
    lateinit var draft: ConversationDraft
    private val messageItems: ArrayList<Any> = arrayListOf()
    private val labels: ArrayList<String> = arrayListOf()
    private var filterState: FilterState = FilterState()

    init {
        launchInScope { SavedStateExtensions(savedStateHandle).restore(this, mediatorLiveData) }
    }

    fun launchInScope(block: suspend () -> Unit) {
        launch { block() }
    }

    // region Coroutine actions
    private suspend fun openConversation() {
        draft.state = Loading
        updateScreenState()
        runCatching {
            runSuspended()
            // The screen only scrolls to a target when the conversation has more than one advert.
            buildDraftState(scrollTarget = if (conversation.adverts.size > 1) ScrollTarget else null)
            updateFlags()
        }.onFailure { showError(it) }
    }

    private suspend fun updateConversationData(data: ConversationData) {
        messageItems.clear()
        messageItems.addAll(data.messages)
        labels.clear()
        labels.addAll(data.labels)

        buildDraftState()
        updateFlags()
    }

    private suspend fun sendMessage(isReply: Boolean) {
        val result = runCatching {
            val text = draft.messageInput.text
            if (text.isNullOrBlank()) {
                draft.messageInput = draft.messageInput.withError(true)
                buildDraftState()
                return
            }
            val advertId = conversation.advert?.id ?: return
            draft.isSending = true
            buildDraftState()
            val sendResult = messageDao.sendMessage(advertId, text, isReply)
            // The tracked value is "1" on success, otherwise the returned message id, falling back
            // to an empty string when there is none.
            analytics.trackMessageSent(if (sendResult.isSuccess) "1" else sendResult.messageId ?: "")
            // An empty result is checked before a blocked result, and both are checked before
            // success, so each of them returns early without the generic failure toast.
            if (sendResult.isEmpty) {
                showToast(builder.getString(R.string.enter_message))
                draft.isSending = false
                buildDraftState()
                return
            }
            if (sendResult.isBlocked) {
                draft.isSending = false
                buildDraftState()
                emit(OpenDialog(DialogMessage(builder.blockedMessage(conversation))))
                return
            }
            // Errors thrown inside runCatching land in the shared failure branch below, which
            // either shows the signed-out state or clears isSending and toasts a translated error.
            if (!sendResult.isSuccess) throw Exception()
            // The notifications prompt is shown at most once: it is marked shown before it is
            // emitted, and it only appears for signed-in users who have not granted the
            // permission.
            if (sessionManager.isSignedIn() && !notificationsPermission.isGranted() && !eventsDao.events.notificationsPromptShown) {
                eventsDao.markShown(AppPrompt.NOTIFICATIONS)
                emit(ShowPermissionPrompt(PermissionPrompt(NotificationsPrompt)))
            }
            draft.messageSent = true
            draft.isSending = false
            // The input is replaced with a fresh sent state so buildDraftState can consume it once
            // after the refresh.
            draft.messageInput = MessageInputState(isSent = true)
            runSuspended()
            buildDraftState(scrollTarget = ScrollTarget)
            updateFlags()
        }
        // A null exception means either success or an early return inside the block, and both
        // already left the screen in a final state.
        val sendError = result.exceptionOrNull() ?: return
        // A failure while signed out shows the signed-out screen instead of a toast, because the
        // send error is not useful to a user who must log in first.
        if (!sessionManager.isSignedIn()) {
            draft.state = SignedOut
            updateScreenState()
            return
        }
        draft.isSending = false
        buildDraftState()
        val error = builder.translateError(sendError)
        val displayMessage = builder.getString(R.string.failedToSend)
        showToast(if (error is GenericErrorState) displayMessage else error.message)
    }

    private suspend fun undeleteConversation() {
        val result = runCatching {
            draft.isUndeleting = true
            // buildDraftState runs while isUndeleting is true and the flag is reset straight
            // after, so only that one rendered frame shows the progress state.
            buildDraftState()
            draft.isUndeleting = false
            conversationsListDao.undeleteMessages(listOf(conversation.messageId + "_" + conversation.userId))
            updateFlags(isDeleteState = true)
        }
        if (result.isSuccess) {
            // An active draft viewing the deleted folder no longer holds this conversation after
            // an undelete, so the screen falls back to the no-selection state.
            if (draft.isActive && draft.folder is FolderTypeDeleted) {
                showEmptyState()
            } else {
                runCatching {
                    runSuspended()
                    buildDraftState()
                }.onSuccess {
                    showToast(builder.getString(R.string.conversation_undeleted))
                }.onFailure {
                    // The undelete already succeeded, so the confirmation toast is shown even when
                    // the follow-up refresh fails.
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

    private suspend fun loadAutoReplyTemplates() {
        // Throws when the conversation has no advert, before any loading state is shown.
        val ownerAdId = listOf(conversation.advert!!.id)
        val result = runCatching {
            draft.isLoadingTemplates = true
            buildDraftState()
            // The loading flag is reset right after one render; the next buildDraftState, on
            // failure or success, draws the screen without the spinner.
            draft.isLoadingTemplates = false
            messageDao.getTemplates(ownerAdId).templates
        }
        result.exceptionOrNull()?.let {
            buildDraftState()
            val error = builder.translateError(it)
            val displayMessage = builder.getString(R.string.failed_to_load_auto_reply_templates)
            showToast(if (error is GenericErrorState) displayMessage else error.message)
        }
        // On failure the error toast has already been shown above, so the function just returns
        // here.
        val templatesList = result.getOrElse { return }
        buildDraftState()
        emit(SessionArgsHolder(SheetRequest(ScreenArgsWrapper4(Payload(templatesList, ownerAdId, ScreenDefaults)), null)))
    }

    private suspend fun sendAutoReply(isConversationDeleted: Boolean) {
        updateFlags()
        draft.isLoadingTemplates = true
        buildDraftState()
        draft.isLoadingTemplates = false
        val successMessage = if (isConversationDeleted) {
            builder.getString(R.string.auto_reply_sent_conversation_deleted)
        } else {
            builder.getString(R.string.auto_reply_sent)
        }
        runCatching {
            runSuspended()
            buildDraftState(scrollTarget = ScrollTarget)
        }.onSuccess {
            showToast(successMessage)
        }.onFailure {
            showToast(successMessage)
            showError(it)
        }
    }

    private suspend fun removeLabel(label: String) {
        try {
            buildDraftState(removingLabel = label)
            // The label is removed locally only after the remote call succeeds, and the spinner
            // stays for at least 500 ms so it does not flicker.
            runWithMinDuration(500L) { conversationDao.removeLabel(conversation, label) }
            labels.removeIf { it == label }
            conversation.setLabels(labels)
            updateFlags()
        } catch (e: Exception) {
            val error = builder.translateError(e)
            val displayMessage = builder.getString(R.string.failed_to_remove_label)
            showToast(if (error is GenericErrorState) displayMessage else error.message)
        }
        // This always runs, on success or failure, to clear the removingLabel spinner.
        buildDraftState()
    }

    private suspend fun deleteConversation() {
        val result = runCatching {
            // Without a usable advert the delete sheet is shown instead of deleting
            if (conversation.adverts.all { it.isArchived }) {
                val advert = conversation.advert
                // The archived check reads conversation.advert again instead of using the local
                // advert value.
                if (advert == null || !advert.isOwn || conversation.advert?.isArchived != true) {
                    emit(SessionArgsHolder(SheetRequest(ContextWrapper2(ScreenDefaults), null)))
                    return
                }
            }
            draft.isDeleting = true
            buildDraftState()
            draft.isDeleting = false
            conversationsListDao.deleteMessages(listOf(conversation.messageId + "_" + conversation.userId))
            navigate(NavigateBack)
            // navigate runs before the flags are emitted, so listeners see the deleted flags after
            // the back navigation has been requested.
            updateFlags(isDeleted = true, isDeleteState = true)
        }
        if (result.isSuccess) {
            // Outside the deleted folder the conversation disappears after deletion, so an active
            // draft shows the no-selection state; otherwise the thread is refreshed in place.
            if (draft.isActive && draft.folder !is FolderTypeDeleted) {
                showEmptyState()
            } else {
                runCatching {
                    runSuspended()
                    buildDraftState()
                }.onSuccess {
                    showToast(builder.getString(R.string.conversation_deleted))
                }.onFailure {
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
    }

    fun showError(error: Throwable) {
        // A signed-out user sees the signed-out screen whatever the error was.
        draft.state = if (!sessionManager.isSignedIn()) {
            SignedOut
        } else {
            Failed(builder.translateError(error))
        }
        updateScreenState()
    }

    suspend fun buildDraftState(removingLabel: String? = null, scrollTarget: MessageTarget? = null) {
        // The draft is switched to the loaded thread state before rendering; updateScreenState
        // never handles this state and throws on it.
        draft.state = ThreadIdKey(conversation.threadId)
        val screen = builder.buildScreen(draft, draft.isActive, conversation, filterState, labels, removingLabel, scrollTarget)
        updateState(screenState = ScreenUpdate(screen))
        // The input and messageSent are one-shot: they are consumed after each render so later
        // renders do not repeat them.
        draft.messageInput = draft.messageInput.consumed()
        draft.messageSent = false
    }

    fun updateScreenState() {
        updateState(
            screenState = ScreenUpdate(
                when (val state = draft.state) {
                    // Initial shows an empty scaffold, the same one passed as the default initial
                    // state to the constructor.
                    Initial -> UiNode.KEY_FACTORY.newScaffold(FeatureFlagProvider.createActionsState())
                    is Loading -> UiNode.KEY_FACTORY.newScaffold(
                        builder.buildTopBar(draft.isActive),
                        listOf(CircularProgressItem(R.color.orient_to_tower_gray, ProgressSize.MEDIUM, ProgressGravity.CENTER, true))
                    )
                    is SignedOut -> UiNode.KEY_FACTORY.newScaffold(
                        builder.buildTopBar(draft.isActive),
                        listOf(
                            Backoff.emptyState(
                                R.drawable.ic_messages,
                                builder.getString(R.string.make_app_your_own),
                                builder.getString(R.string.create_account_description),
                                isFullScreen = true,
                                onActionPressed = Buttons.primary(
                                    builder.getString(R.string.register),
                                    BaseScreenBuilder.actionOf(RegisterClicked)
                                ),
                                onSecondaryActionPressed = Buttons.secondary(
                                    builder.getString(R.string.log_in),
                                    onClick = BaseScreenBuilder.actionOf(LogInClicked)
                                )
                            )
                        )
                    )
                    is Failed -> with(state.error) {
                        UiNode.KEY_FACTORY.newScaffold(
                            builder.buildTopBar(draft.isActive),
                            listOf(
                                Backoff.emptyState(
                                    icon,
                                    message,
                                    description,
                                    isFullScreen = true,
                                    onActionPressed = Buttons.primary(
                                        builder.getString(R.string.retry),
                                        BaseScreenBuilder.actionOf(RetryClicked)
                                    )
                                )
                            )
                        )
                    }
                    is NoSelection -> UiNode.KEY_FACTORY.newScaffold(
                        FeatureFlagProvider.createActionsState(),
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

    fun showEmptyState() {
        draft.state = NoSelection
        updateScreenState()
    }

    fun showToast(message: String) {
        emit(ShowToast(message))
    }

    private fun updateFlags(isDeleted: Boolean = false, isUndeleted: Boolean = false, isDeleteState: Boolean = false) {
        emit(FlagsUpdate(UiFlags(isDeleted, isUndeleted, isDeleteState)))
    }
    // endregion

}
