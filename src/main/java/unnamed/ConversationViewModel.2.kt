package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.coroutineScope

internal class ConversationViewModel(
    private val notificationUtils: NotificationUtils,
    private val conversationListDao: ConversationDao,
    private val userDao: UserDao,
    private val messageDao: ConversationDao,
    private val sessionManager: SessionManager,
    private val builder: ConversationListUiBuilder,
    private val app: Application,
    scope: ViewModelScope,
    savedStateHandle: SavedStateHolder,
    mediatorLiveData: UiStateMediator = UiStateMediator(
        ConversationListStateChanged(
            ConversationListUiState(
                TopBarFactory.create(
                    TopBarNavigation.DRAWER,
                    TextValue.fromRes(builder.titleRes()),
                    DefaultTopBarActions,
                ),
                builder.initialContent(),
            )
        )
    ),
) : BaseViewModel2(mediatorLiveData, scope = scope) {
    lateinit var draft: ConversationListDraft
    private val screenTag = "ConversationListHandler"

    private val conversations = ArrayList<Conversation>()
    private val pagedList = PagedList(conversations, 100, true) { conversation: Conversation -> conversation.id }

    init {
        launchTask {
            // draft is set inside a launched coroutine, so it stays uninitialised until restore
            // finishes; reading it earlier throws UninitializedPropertyAccessException.
            draft = ConversationListDraft.restore(savedStateHandle, mediatorLiveData)
        }
    }

    suspend fun applyFilter(filter: ConversationFilter) {
        draft.selectedIds.clear()
        draft.filter = filter
        saveMode()
        showLoading()
        loadConversations(true)
    }

    suspend fun bulkReply() {
        trackEvent(BulkReplyClicked)
        // A single conversation is selected implicitly
        if (conversations.size == 1) {
            draft.selectedIds.add(conversations.first().id)
            render()
        }
        val selected = conversations.filter { draft.selectedIds.contains(it.id) }
        if (selected.isEmpty()) {
            showMessage(builder.getString(R.string.select_messages))
            return
        }
        when {
            // Fully replied selections are cleared, but fully closed ones keep their selection;
            // mixes of replied and closed are treated like replied.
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
                // Templates are requested per selected conversation's templateKey, in the same
                // order as selected; the same list is passed on as the ids in BulkReplyArgs.
                val ids = selected.map { it.templateKey }
                // The loading flag is set only long enough for one render to show it, then reset
                // at once, so later renders drop the indicator.
                draft.isBulkReplyLoading = true
                render()
                draft.isBulkReplyLoading = false
                runCatching { messageDao.getTemplates(ids).get() }
                    .onSuccess { templates ->
                        render()
                        sendEvent(NavigationEvent(NavigationTarget(BulkReplyRoute(BulkReplyArgs(templates, ids, InboxOrigin)), null)))
                    }
                    .onFailure { throwable ->
                        render()
                        val fallback = builder.getString(R.string.failed_to_load_auto_reply_templates)
                        showMessage(builder.errorHandler.toMessage(throwable, fallback).text)
                    }
            }
        }
    }

    suspend fun onBulkReplyResult(closed: Boolean) {
        draft.isBulkReplyLoading = true
        render()
        draft.isBulkReplyLoading = false
        val message = builder.bulkReplyMessage(draft.selectedIds.size, closed)
        val openConversationId = draft.openConversationId
        // On a tablet the detail pane still shows the open conversation; if it was part of the
        // bulk reply it is replaced before the selection is cleared, because the check reads
        // selectedIds.
        if (openConversationId != null && DeviceUtils.isTablet(app) && draft.selectedIds.any { it == openConversationId }) {
            updateDetailPane(RemovedConversationPane(openConversationId))
        }
        // Selection is cleared before reloading, so the list that comes back starts with nothing
        // selected.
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
        trackEvent(DeleteClicked)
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
        // When every selected conversation is undeletable, navigation goes to a dedicated screen
        // instead of a message; a mixed selection deletes just the deletable ones.
        if (selected.none { it.isDeletable }) {
            sendEvent(NavigationEvent(NavigationTarget(DeleteNotAllowedRoute(InboxOrigin), null)))
            return
        }
        val deletable = selected.filter { it.isDeletable }
        // If deleteConversations throws, the outer handler runs and neither the tracking event nor
        // the reload happens; the inner runCatching keeps a reload failure from being reported as
        // a delete failure.
        runCatching {
            draft.isDeleting = true
            render()
            draft.isDeleting = false
            // Conversations are deleted by a "userId_advertId" key, not by their id; for example
            // userId 42 and advertId 7 give "42_7".
            conversationListDao.deleteConversations(deletable.map { "${it.userId}_${it.advertId}" })
            trackEvent(ConversationsDeleted)
            val deletedIds = deletable.map { it.id }
            // Only deletable conversations are dropped from the selection; selected ones that
            // could not be deleted stay selected.
            draft.selectedIds.removeIf { deletedIds.contains(it) }
            runCatching { loadPage(true) }
                .onSuccess {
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
        trackEvent(UndeleteClicked)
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
            conversationListDao.undeleteConversations(selected.map { "${it.userId}_${it.advertId}" })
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
        // Results from the detail screen are ignored unless the list is showing content, so a
        // loading, empty or error screen is not replaced.
        if (draft.mode !is ContentMode) {
            return
        }
        showLoading()
        if (result.clearSelection) {
            // Only the open conversation is removed from the selection; the other selected ids are
            // kept.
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
                // A cancelled load is not shown as an error screen, for example when the scope
                // ends while loading.
                if (throwable !is CancellationException) {
                    showError(throwable)
                }
            }
    }

    suspend fun loadPage(refresh: Boolean) {
        // coroutineScope makes the call wait until every child coroutine started by the load
        // finishes, and sends their failures to the caller's runCatching.
        coroutineScope {
            pagedList.load(refresh)
        }
    }

    suspend fun loadConversations(refresh: Boolean) {
        runCatching { loadPage(refresh) }
            .onSuccess {
                draft.isRefreshing = false
                if (refresh) {
                    // Only a refresh scrolls back to the top; loading more keeps the position.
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
        draft.mode = ReloadingMode
        render()
        // The mode is saved after it is set to ReloadingMode, so handleLoadError sees
        // ReloadingMode and shows the full error screen instead of going back.
        saveMode()
        loadConversations(true)
    }

    fun updateDetailPane(pane: DetailPane) {
        val isTablet = DeviceUtils.isTablet(app)
        sendEvent(DetailPaneEvent(DetailPaneUpdate(pane, isTablet, draft.filter.listType)))
    }

    suspend fun render() {
        val state = builder.buildUiState(draft, conversations)
        setState(ConversationListStateChanged(state))
        // pendingScroll is used for one render only and then dropped, so later renders do not
        // scroll again.
        draft.pendingScroll = null
    }

    fun saveMode() {
        // previousMode is the mode that handleLoadError goes back to when a load fails.
        draft.previousMode = draft.mode
    }

    suspend fun showResult() {
        when (conversations.isEmpty()) {
            true -> showEmpty()
            false -> showContent()
        }
    }

    suspend fun showEmpty() {
        draft.mode = EmptyMode
        render()
        // On a tablet with no open conversation the detail pane shows the empty-inbox state; an
        // open conversation stays in place.
        if (draft.openConversationId == null && DeviceUtils.isTablet(app)) {
            updateDetailPane(EmptyInboxPane)
        }
    }

    suspend fun showError(throwable: Throwable) {
        draft.mode = ErrorMode(builder.errorHandler.toErrorState(throwable))
        // The list is emptied so the error screen is not drawn over old rows.
        conversations.clear()
        render()
    }

    suspend fun showLoading() {
        draft.mode = LoadingMode
        draft.isRefreshing = true
        render()
    }

    fun showMessage(text: String) {
        sendEvent(ShowMessageEvent(text))
    }

    suspend fun showContent() {
        draft.mode = ContentMode
        render()
        if (draft.openConversationId == null && DeviceUtils.isTablet(app)) {
            updateDetailPane(NoSelectionPane)
        }
    }

    override fun logTag(): String = screenTag

    suspend fun toggleSelection(id: String) {
        // removeIf returns false when the id was not selected, so one call switches the selection
        // on or off.
        if (!draft.selectedIds.removeIf { it == id }) {
            draft.selectedIds.add(id)
        }
        render()
    }

    fun launchTask(block: suspend () -> Unit) {
        launch(block = { block() })
    }

    suspend fun handleLoadError(throwable: Throwable) {
        // A logged-out session takes priority over every other failure handling and empties the
        // list.
        if (!sessionManager.isLoggedIn()) {
            draft.mode = LoggedOutMode
            conversations.clear()
            render()
            return
        }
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
