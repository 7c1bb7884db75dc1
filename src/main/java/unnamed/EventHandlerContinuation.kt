/*
 * Routes UI events to a DraftEditor, which serves as both the state holder and the sink for
 * tracking and emitted effects. The draft's checked-conversation set works as a selection mode:
 * while it is non-empty, send and open events go to updateThread instead of their usual action.
 * Most branches record a tracking value first, then mutate the draft, emit an effect or screen
 * args, or call a view-model operation. Events of unrecognized types are ignored in both handlers.
 */
package unnamed

private suspend fun handleEvent(viewModel: DraftEditor, event: Any) {
  when (event) {
    is SendMessageEvent -> {
      val text = event.text
      viewModel.track(SendMessageAction)
      // With any conversation checked, the text goes to updateThread instead of becoming the sort
      // key and triggering a reload.
      if (viewModel.draft.checkedConversations.isNotEmpty()) {
        viewModel.updateThread(text)
      } else {
        viewModel.draft.sortKey = text
        viewModel.dispatch(ThreadIdKey(text))
        viewModel.reloadItems()
      }
    }
    is OpenConversationEvent -> {
      val threadId = event.threadId
      viewModel.track(OpenConversationAction)
      // With no conversations checked, a tap opens the conversation
      if (viewModel.draft.checkedConversations.isEmpty()) {
        // If no item has this threadId, nothing is emitted.
        viewModel.items.firstOrNull { it.threadId == threadId }?.let { item ->
          val intent = ConversationIntent(
            item.otherUserUuid,
            item.otherUserAvatarUrl,
            "Conversations list",
            null
          )
          viewModel.emit(ScreenArgsWrapper(intent))
        }
      } else {
        viewModel.updateThread(threadId)
      }
    }
    is SubmitAttachmentEvent -> {
      viewModel.track(SortMode.SORT)
      val attachment = FileAttachment
      // Both attachment branches snapshot the current filters and user labels into the session
      // args and differ only in attachment kind and tracked value.
      val filterState = FilterState(viewModel.draft.filters, viewModel.draft.userLabels)
      val sessionArgs = SessionArgs(attachment, filterState)
      viewModel.emit(SessionArgsHolder(sessionArgs))
    }
    is SubmitPhotoEvent -> {
      viewModel.track(SubmitPhotoAction)
      val attachment = PhotoAttachment
      val filterState = FilterState(viewModel.draft.filters, viewModel.draft.userLabels)
      val sessionArgs = SessionArgs(attachment, filterState)
      viewModel.emit(SessionArgsHolder(sessionArgs))
    }
    is ClearDraftEvent -> {
      viewModel.track(ClearDraftAction)
      viewModel.emit(HideKeyboardEffect)
    }
    is MuteEvent -> {
      viewModel.track(MuteAction)
      viewModel.emit(ScrollToBottomEffect)
    }
    is PinEvent -> {
      viewModel.track(PinAction)
      viewModel.emit(ShowToastEffect)
    }
    is ArchiveEvent -> {
      viewModel.track(ArchiveAction)
      viewModel.archiveSelected()
    }
    is DeleteConversationEvent -> {
      val threadId = event.threadId
      viewModel.updateThread(threadId)
    }
    is SyncDraftEvent -> {
      // Comparing only sizes makes this a select-all toggle: 5 items with 2 checked becomes all 5
      // checked, while 5 with 5 clears the set.
      if (viewModel.items.size != viewModel.draft.checkedConversations.size) {
        viewModel.draft.checkedConversations.clear()
        viewModel.draft.checkedConversations.addAll(viewModel.items.map { it.threadId })
        viewModel.track(SyncDraftAction)
      } else {
        viewModel.track(ClearSelectionAction)
        viewModel.draft.checkedConversations.clear()
      }
      // Reloading runs in both branches.
      viewModel.reloadItems()
    }
    is LoadHistoryEvent -> viewModel.loadHistory()
    is RefreshConversationsEvent -> viewModel.refreshConversations()
    is DismissEvent -> viewModel.dismiss()
    else -> {}
  }
}

/**
 * Forwards each event's payload to the matching DraftEditor call.
 */
private suspend fun handleNavigation(viewModel: DraftEditor, event: Any) {
  when (event) {
    is AttachmentEvent -> {
      viewModel.attachFile(event.attachment)
    }
    is InfoWrapper -> {
      viewModel.showInfo(event.info)
    }
    is SearchToggleEvent -> {
      viewModel.setSearchEnabled(event.enabled)
    }
    else -> {}
  }
}
