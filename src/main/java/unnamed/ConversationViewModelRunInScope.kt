package unnamed

fun ConversationViewModel.runInScope(block: suspend () -> Unit) = launchInScope(block)
