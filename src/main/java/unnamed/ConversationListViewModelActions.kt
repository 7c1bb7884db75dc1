package unnamed

import androidx.lifecycle.LiveData

/** The conversation list's screen state, as its handler posts it. */
val ConversationListViewModel.uiState: LiveData<Any?> get() = conversationDelegate.resultLiveData

/** A tap on an item of the list: the item's click key goes to the screen as an event. */
fun ConversationListViewModel.onClick(item: Any?) = conversationDelegate.postInfo(item)

/** The list keeps no position of its own; the renderer uses its default. */
val ConversationListViewModel.listState: Any? get() = null

/** Pull to refresh: loads the first page again. */
fun ConversationListViewModel.pullRefresh() = listLoader.load(true)

/** The end of the list was reached: the next page is loaded. */
fun ConversationListViewModel.loadMore() = conversationDelegate.launchTask { conversationDelegate.loadConversations(false) }

/** The list holds no picked photos, so there is no selection to cancel. */
@Suppress("UNUSED_PARAMETER")
fun ConversationListViewModel.cancelPhotoSelection(screen: PhotoSelectionScreen) = Unit
