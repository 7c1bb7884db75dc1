package unnamed

/** Loads the open conversation again, in the view model's scope. */
fun ConversationViewModel.getConversation() = launchInScope { openConversation() }
