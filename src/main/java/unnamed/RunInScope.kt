package unnamed

/** Runs [job] in the conversation's scope. */
fun ConversationViewModel.runInScope(job: suspend () -> Unit) = launchInScope(job)
